/*
 * Wraps one shipping address as a BaseData payload. The address record is Serializable, so it can
 * travel in an Intent or Bundle, and the same record type is reused by AddressListDataBean for its
 * lists. Each administrative level has both a name and an int code. After parsing, only the
 * complete address text and the default flag can be changed.
 */
package com.solravo.gagaliang.mine.address.bean;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;

/**
 * One shipping address of the user.
 */
public class AddressInfoDataBean extends BaseData {

    private AddressInfo bussData;

    public AddressInfo getBussData() {
        return bussData;
    }

    /**
     * Holds only primitive and String fields, so the whole record serializes with no extra work.
     */
    public static class AddressInfo implements Serializable {
        private long id;
        private String contactName;
        private String telNumber;
        private String provinceName;
        private String cityName;
        private String districtName;
        private int provinceCode;
        private int cityCode;
        private int districtCode;
        private String detailedAddress;
        private String completeAddress;
        /**
         * The default flag is text, not a boolean; a record built by its constructor starts at "n"
         * instead of null.
         */
        private String isDefault = "n";

        public long getId() {
            return id;
        }

        public String getContactName() {
            return contactName;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public int getCityCode() {
            return cityCode;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getCompleteAddress() {
            return completeAddress;
        }

        /**
         * One of two setters on the record: the full address text can be replaced without touching
         * the name and code fields it is made from.
         */
        public void setCompleteAddress(String completeAddress) {
            this.completeAddress = completeAddress;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
