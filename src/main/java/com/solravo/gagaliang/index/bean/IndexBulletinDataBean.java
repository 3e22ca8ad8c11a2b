/*
 * Holds the home bulletin list as the payload of a BaseData response; each entry carries only a
 * title, read through its getter.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * The home bulletins.
 */
public class IndexBulletinDataBean extends BaseData {
    private List<BulletinData> bussData;

    public List<BulletinData> getBussData() {
        return bussData;
    }

    public static class BulletinData {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
