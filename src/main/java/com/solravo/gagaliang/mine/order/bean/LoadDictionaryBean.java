/*
 * Holds a list of key and value string pairs as a BaseData payload.
 */
package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * Entries of GET base/admin/loadDictionary/{codeType}; key is a numeric id, value its label.
 */
public class LoadDictionaryBean extends BaseData {

    private List<BussDataBean> bussData;

    public List<BussDataBean> getBussData() {
        return bussData;
    }

    public static class BussDataBean {
        private String key;
        private String value;

        /**
         * A public constructor lets code build entries as well as receive them; both fields stay
         * fixed because they have no setters.
         */
        public BussDataBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
