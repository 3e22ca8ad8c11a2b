/*
 * Holds one page of orders and the page count as a BaseData payload. Each order is Serializable
 * together with its line items, so a whole order can be handed to another screen in one piece.
 * Every field is read-only except refundAction, which code can set after parsing. The status,
 * refund, comment and pay type fields are strings, not enums.
 */
package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of POST app/order/page.
 */
public class OrderInfoListDataBaen extends BaseData {

    private List<OrderInfoData> bussData;
    private int pageCount;

    public List<OrderInfoData> getBussData() {
        return bussData;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * An order. orderStatus is WAIT_PAY, WAIT_SEND, WAIT_GET, EVALUATION, COMPLETED,
     * ORDER_STATE_RETURN or one of the CANCEL states; times are "yyyy-MM-dd HH:mm:ss" text.
     */
    public static class OrderInfoData implements Serializable {
        private long id;
        private String orderCode;
        private String headOrderCode;
        private long userId;
        private String orderStatus;
        /**
         * Refund, comment and order states are separate strings, so an order can carry a refund
         * state alongside any orderStatus.
         */
        private String refundStatus;
        private String commentStatus;
        private String refundAction;
        /**
         * One int discount for the whole order, beside the per-line prices in its items.
         */
        private int discountPrice;
        /**
         * The element type OrderInfoItemListBean is Serializable too, so the line items do not
         * stop an order from being serialized.
         */
        private List<OrderInfoItemListBean> orderInfoItemList;
        private String logisticsCompany;
        private String logisticsNumber;
        private String telNumber;
        private String contactName;
        private String address;
        private String detailedAddress;
        private String payType;
        /**
         * Times are kept as text; because the pattern is fixed width, comparing two such strings
         * orders them by time without parsing.
         */
        private String gmtCreated;
        private String payTime;
        private String dispatchTime;

        public long getId() {
            return id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getHeadOrderCode() {
            return headOrderCode;
        }

        public long getUserId() {
            return userId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getRefundAction() {
            return refundAction;
        }

        /**
         * The only setter on an order: refundAction can be changed on a parsed order, and the
         * change travels with the order when it is serialized.
         */
        public void setRefundAction(String refundAction) {
            this.refundAction = refundAction;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public List<OrderInfoItemListBean> getOrderInfoItemList() {
            return orderInfoItemList;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public String getContactName() {
            return contactName;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getPayType() {
            return payType;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }
    }
}
