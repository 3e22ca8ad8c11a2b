/*
 * Holds one BussDataBean payload, the nested type from ClassifyPhoneListDataBean, on top of
 * whatever BaseData carries, and is marked Serializable for Java serialization.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;

public class ClassifyPhoneDataBean extends BaseData implements Serializable {
    private ClassifyPhoneListDataBean.BussDataBean bussData;

    public ClassifyPhoneListDataBean.BussDataBean getBussData() {
        return bussData;
    }

    public void setBussData(ClassifyPhoneListDataBean.BussDataBean bussData) {
        this.bussData = bussData;
    }
}
