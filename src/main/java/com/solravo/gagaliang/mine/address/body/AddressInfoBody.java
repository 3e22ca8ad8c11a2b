/*
 * Holds the fields of one delivery address, which AddressDao.savaAddress sends as the request body
 * of the save call. It can be built from separate values or copied from an AddressInfo returned by
 * the server. The three region fields are plain ints, and id is a long.
 */
package com.solravo.gagaliang.mine.address.body;

import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean;

public class AddressInfoBody {
    /**
     * cityCode : 0
     * contactName : string
     * detailedAddress : string
     * districtCode : 0
     * id : 0
     * isDefault : string
     * provinceCode : 0
     * telNumber : string
     */

    private int cityCode;
    private String contactName;
    private String detailedAddress;
    private int districtCode;
    private long id;
    /**
     * Only instances from the no-argument constructor keep "n". Both other constructors overwrite
     * it, even with null.
     */
    private String isDefault = "n";
    private int provinceCode;
    private String telNumber;

    public AddressInfoBody(){

    }

    /**
     * There is no id parameter, so the body's id stays 0.
     */
    public AddressInfoBody(int cityCode, String contactName, String detailedAddress, int districtCode, String isDefault, int provinceCode, String telNumber){
        this.cityCode = cityCode;
        this.contactName = contactName;
        this.detailedAddress = detailedAddress;
        this.districtCode = districtCode;
        this.id = id;
        this.isDefault = isDefault;
        this.provinceCode = provinceCode;
        this.telNumber = telNumber;
    }

    /**
     * Copies every field, including id, so a save sent from this body carries the existing
     * record's id. A null addressInfo throws NullPointerException.
     */
    public AddressInfoBody(AddressInfoDataBean.AddressInfo addressInfo){
        this.cityCode = addressInfo.getCityCode();
        this.contactName = addressInfo.getContactName();
        this.detailedAddress = addressInfo.getDetailedAddress();
        this.districtCode = addressInfo.getDistrictCode();
        this.id = addressInfo.getId();
        this.isDefault = addressInfo.getIsDefault();
        this.provinceCode = addressInfo.getProvinceCode();
        this.telNumber = addressInfo.getTelNumber();
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }
}
