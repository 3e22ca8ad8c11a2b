/*
 * Carries a single rich text, not a list, inside a BaseData response: the HTML content string and
 * the address of its cover image, both read-only.
 */
package com.solravo.gagaliang.index.details.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * A rich text (HTML) with its cover image.
 */
public class RichTextDataBean extends BaseData {
    private RichText bussData;

    public RichText getBussData() {
        return bussData;
    }

    public static class RichText {
        private String content;
        private String coverImg;

        public String getContent() {
            return content;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
