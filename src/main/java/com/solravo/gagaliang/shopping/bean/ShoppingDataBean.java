package com.solravo.gagaliang.shopping.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * Cart rows of GET app/shopping/cart/items.
 */
public class ShoppingDataBean extends BaseData {

    private List<ShoppingInfo> bussData;

    public List<ShoppingInfo> getBussData() {
        return bussData;
    }

    /**
     * One cart row. id is the cart row's own id (used to delete it); isSale "n" means the product
     * is off sale. select is the row's check mark on the phone only.
     */
    public static class ShoppingInfo {
        private long id;
        private long productId;
        private String productName;
        private String productImage;
        private String productType;
        private int productPrice;
        private int count;
        private String isSale;
        private transient boolean select;

        public long getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductType() {
            return productType;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getIsSale() {
            return isSale;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
