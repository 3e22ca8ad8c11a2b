package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * The parts given with a phone: a title and a rich-text content.
 */
public class GivePartsDataBean extends BaseData {
    private GiveParts bussData;

    public GiveParts getBussData() {
        return bussData;
    }

    public static class GiveParts {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
