package com.solravo.gagaliang.shopping.body;

/**
 * Body of POST app/shopping/cart/add: how many of which product go into the cart.
 */
public class ShoppingBody {
    private int count;
    private long productId;

    public ShoppingBody(int count, long productId) {
        this.count = count;
        this.productId = productId;
    }
}
