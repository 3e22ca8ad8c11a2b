/*
 * Holds the parsed order preview answer: bussData carries the order total and one price per
 * product. Fields have no setters and are filled when the JSON response is read.
 */
package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * Prices of POST app/order/preview: the order total and each product's price to pay.
 */
public class OrderPreviewDataBean extends BaseData {

    private OrderPreview bussData;

    public OrderPreview getBussData() {
        return bussData;
    }

    public static class OrderPreview {
        private int totalPrice;
        private List<ProductListBean> productList;

        public int getTotalPrice() {
            return totalPrice;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * productId ties each price back to the product line sent in the preview request.
         */
        public static class ProductListBean {
            private long productId;
            private int price;

            public long getProductId() {
                return productId;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
