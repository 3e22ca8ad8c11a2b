/*
 * Response model for one page of products, with count and pageCount beside the rows. Each
 * BussDataBean row carries a product's list fields, carousel images, quality inspection and
 * configuration groups. It also carries the order fields that order screens fill through setters.
 * getTotalMoney and getUserCouponId derive values from those order fields. All nested types
 * implement Serializable, so a row with its inspection and configuration can travel whole through
 * Java serialization.
 */
package com.solravo.gagaliang.classify.bean.response;

import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of products. BussDataBean is also the row model of the order screens.
 */
public class ClassifyPhoneListDataBean extends BaseData {
    /**
     * count and pageCount are both taken as sent; neither is derived from the other or from
     * bussData here.
     */
    private int count;
    private int pageCount;
    private List<BussDataBean> bussData;

    public int getCount() {
        return count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<BussDataBean> getBussData() {
        return bussData;
    }

    /**
     * A product row that is also reused on order screens. That is why most product fields are
     * read-only, while prices, quantity, coupon, logistics and item list have setters.
     */
    public static class BussDataBean implements Serializable {
        private long id;
        private String productName;
        /**
         * "PHONE" or "FITTING".
         */
        private String productType;
        private String productCode;
        private String coverImageUrl;
        /**
         * Prices are ints in the server's unit; nothing here converts or formats them.
         */
        private int salePrice;
        private int oldPrice;
        private List<String> labelList;
        private String graphicDetail;
        private String serialNumberIMEI;
        /**
         * The getter is named isIsCollected, keeping the field's own "is" prefix.
         */
        private boolean isCollected;
        private int categoryId;
        private int categoryParentId;
        private String categoryName;
        private String categoryParentName;
        /**
         * carouselImageUrlList, qualityInspectionDTO and configGroups are returned as parsed and
         * may be null when the server leaves them out.
         */
        private List<CarouselImageUrlListBean> carouselImageUrlList;
        private QualityInspectionDTOBean qualityInspectionDTO;
        private List<ConfigGroups> configGroups;
        // order screens only
        private int purchaseQuantity;
        /**
         * payPrice and discountPrice are only stored; neither is computed from getTotalMoney here.
         */
        private int payPrice;
        private int discountPrice;
        private String logisticsCompany;
        /**
         * Serializing a row also needs the coupon and the order items, when they are set, to be
         * Serializable themselves.
         */
        private CouponListDataBean.CouponData couponData;
        private List<OrderInfoItemListBean> orderInfoItemList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(int oldPrice) {
            this.oldPrice = oldPrice;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public String getGraphicDetail() {
            return graphicDetail;
        }

        public String getSerialNumberIMEI() {
            return serialNumberIMEI;
        }

        public boolean isIsCollected() {
            return isCollected;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getCategoryParentId() {
            return categoryParentId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryParentName() {
            return categoryParentName;
        }

        public void setCategoryParentName(String categoryParentName) {
            this.categoryParentName = categoryParentName;
        }

        public List<CarouselImageUrlListBean> getCarouselImageUrlList() {
            return carouselImageUrlList;
        }

        public QualityInspectionDTOBean getQualityInspectionDTO() {
            return qualityInspectionDTO;
        }

        public List<ConfigGroups> getConfigGroups() {
            return configGroups;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(int payPrice) {
            this.payPrice = payPrice;
        }

        /**
         * The line's price before coupons: sale price times quantity.
         */
        public int getTotalMoney() {
            // A plain int product with no overflow check: salePrice 1999 with purchaseQuantity 3
            // gives 5997, and a row never given a quantity gives 0.
            return salePrice * purchaseQuantity;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public CouponListDataBean.CouponData getCouponData() {
            return couponData;
        }

        public void setCouponData(CouponListDataBean.CouponData couponData) {
            this.couponData = couponData;
        }

        /**
         * The id of the chosen coupon, or null without one.
         */
        public Long getUserCouponId() {
            // Returns a boxed Long so that the no-coupon case stays null rather than 0.
            return couponData == null ? null : couponData.getId();
        }

        public List<OrderInfoItemListBean> getOrderInfoItemList() {
            return orderInfoItemList;
        }

        public void setOrderInfoItemList(List<OrderInfoItemListBean> orderInfoItemList) {
            this.orderInfoItemList = orderInfoItemList;
        }

        public static class CarouselImageUrlListBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }

        /**
         * Inspection report: item lists for base parameters and packing, function items grouped
         * under keys, text results, inspector details, a satisfaction score and pass and fail
         * counts.
         */
        public static class QualityInspectionDTOBean implements Serializable {
            /**
             * baseParamList and packParamList are flat item lists, while functionItemGroups nests
             * its items under keys.
             */
            private List<CheckItemsBean> baseParamList;
            private List<CheckItemsBean> packParamList;
            private List<CheckItemGroupsBean> functionItemGroups;
            private String checkResult;
            private String functionCheck;
            private String inspectorImageUrl;
            private String inspectorName;
            private String inspectorIntroduction;
            /**
             * The counts are ints taken as sent; they are not counted from the item lists here.
             */
            private double satisfaction;
            private int checkCount;
            private int functionPass;
            private int functionNotPass;
            private int packPass;
            private int packNotPass;

            public List<CheckItemsBean> getBaseParamList() {
                return baseParamList;
            }

            public List<CheckItemsBean> getPackParamList() {
                return packParamList;
            }

            public List<CheckItemGroupsBean> getFunctionItemGroups() {
                return functionItemGroups;
            }

            public String getCheckResult() {
                return checkResult;
            }

            public String getFunctionCheck() {
                return functionCheck;
            }

            public String getInspectorImageUrl() {
                return inspectorImageUrl;
            }

            public String getInspectorName() {
                return inspectorName;
            }

            public String getInspectorIntroduction() {
                return inspectorIntroduction;
            }

            public double getSatisfaction() {
                return satisfaction;
            }

            public int getCheckCount() {
                return checkCount;
            }

            public int getFunctionPass() {
                return functionPass;
            }

            public int getFunctionNotPass() {
                return functionNotPass;
            }

            public int getPackPass() {
                return packPass;
            }

            public int getPackNotPass() {
                return packNotPass;
            }

            /**
             * One function group: a key with its CheckItemsBean rows.
             */
            public static class CheckItemGroupsBean implements Serializable {
                private String key;
                private List<CheckItemsBean> values;

                public String getKey() {
                    return key;
                }

                public List<CheckItemsBean> getValues() {
                    return values;
                }
            }
        }

        /**
         * One configuration group, shown by DetailsConfigDialog as one table: a key and its name
         * and description rows.
         */
        public static class ConfigGroups implements Serializable {
            private String key;
            private List<ValuesBean> values;

            public String getKey() {
                return key;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            /**
             * One row of a configuration group: a name and its description text.
             */
            public static class ValuesBean implements Serializable {
                private String configurationName;
                private String description;

                public String getConfigurationName() {
                    return configurationName;
                }

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
