/*
 * Response bean that adds a string bussData, with a getter and setter, to what BaseData holds.
 */
package com.solravo.gagaliang.launch;

import com.solravo.gagaliang.net.BaseData;

public class VersionBean extends BaseData {

    private String bussData;

    public String getBussData() {
        return bussData;
    }

    public void setBussData(String bussData) {
        this.bussData = bussData;
    }

}
