package com.solravo.gagaliang.mine.order.body;

import java.util.List;

/**
 * Body of POST app/order/preview (no address) and app/order/create (with the address id).
 */
public class CreateOrderBody {
    private Long addressId;
    private List<ProductParamsBean> productParams;

    public CreateOrderBody(List<ProductParamsBean> productParams) {
        this.productParams = productParams;
    }

    public CreateOrderBody(long addressId, List<ProductParamsBean> productParams) {
        this.addressId = addressId;
        this.productParams = productParams;
    }

    /**
     * One product line; userCouponId is null when no coupon is used on it.
     */
    public static class ProductParamsBean {
        private int count;
        private long productId;
        private Long userCouponId;

        public ProductParamsBean(int count, long productId, Long userCouponId) {
            this.count = count;
            this.productId = productId;
            this.userCouponId = userCouponId;
        }
    }
}
