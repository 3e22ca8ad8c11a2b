/*
 * Response page of timed activities with a total count. Each IndexActivityInfo row holds the
 * server's remaining seconds together with the server time of the answer, text and media fields,
 * product counts, and a countDownString that only the phone sets. ProductDTOBean sits two levels
 * down as a product row with its sale state.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of timed activities (promotions).
 */
public class IndexActivityPageDataBean extends BaseData {
    /**
     * count is taken as sent; nothing here checks it against the size of bussData.
     */
    private int count;
    private List<IndexActivityInfo> bussData;

    public int getCount() {
        return count;
    }

    public List<IndexActivityInfo> getBussData() {
        return bussData;
    }

    public static class IndexActivityInfo implements Serializable {
        private long id;
        private String title;
        /**
         * isDeleted is a string flag taken as sent; nothing in this class reads its value.
         */
        private String isDeleted;
        /**
         * Seconds left, as the server counted them.
         */
        private long restSeconds;
        /**
         * The server's time of the answer, in epoch milliseconds.
         */
        private long time;
        /**
         * endTime is kept as a string next to restSeconds; neither is derived from the other here.
         */
        private String endTime;
        private String introduceAbove;
        private String introduceBelow;
        private String videoUrl;
        /**
         * productCount and restProductCount both come from the server; restProductCount is not
         * computed here.
         */
        private int productCount;
        private int restProductCount;
        private String coverImgaeUrl;
        /**
         * Kept on the phone: "00:00:00" once the countdown has ended.
         */
        private String countDownString = "";

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public long getRestSeconds() {
            return restSeconds;
        }

        public long getTime() {
            return time;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntroduceAbove() {
            return introduceAbove;
        }

        public String getIntroduceBelow() {
            return introduceBelow;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getProductCount() {
            return productCount;
        }

        public int getRestProductCount() {
            return restProductCount;
        }

        public String getCoverImgaeUrl() {
            return coverImgaeUrl;
        }

        public String getCountDownString() {
            return countDownString;
        }

        /**
         * This is the row's only setter, so the countdown text can change on the phone while the
         * server fields stay as received; it starts as an empty string, never null.
         */
        public void setCountDownString(String countDownString) {
            this.countDownString = countDownString;
        }

        /**
         * ActivityProductsBean has no fields of its own and only holds ProductDTOBean.
         */
        public static class ActivityProductsBean implements Serializable {

            /**
             * A read-only product row inside an activity: id, name, cover, price, labels and sale
             * state.
             */
            public static class ProductDTOBean implements Serializable {
                private long id;
                private String productName;
                private String coverImageUrl;
                private int salePrice;
                private List<String> labelList;
                /**
                 * "y" on sale, "n" off sale, "s" sold out.
                 */
                private String isSale;

                public long getId() {
                    return id;
                }

                public String getProductName() {
                    return productName;
                }

                public String getCoverImageUrl() {
                    return coverImageUrl;
                }

                public int getSalePrice() {
                    return salePrice;
                }

                public List<String> getLabelList() {
                    return labelList;
                }

                public String getIsSale() {
                    return isSale;
                }
            }
        }
    }
}
