/*
 * Wraps one address as a BaseData payload: a contact text and an address text, both read-only,
 * with no codes or id, unlike AddressInfoDataBean.
 */
package com.solravo.gagaliang.mine.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * The merchant's return (shipping) address.
 */
public class AddressBean extends BaseData {

    private ShippingAddress bussData;

    public ShippingAddress getBussData() {
        return bussData;
    }

    public static class ShippingAddress {
        private String contact;
        private String address;

        public String getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }
    }
}
