/*
 * Request body carrying the product id to collect, with a setter that returns the body so calls
 * can be chained.
 */
package com.solravo.gagaliang.mine.collection.body;

public class CollectionBody {

        private long productId;

    public CollectionBody(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
            return productId;
        }

        public CollectionBody setProductId(long productId) {
            this.productId = productId;
            return this;
        }
    }
