/*
 * Response page of reviews: pageCount and a list of EvaluateInfo rows. Each row holds the writer,
 * the order and product, the text, the creation time as a string, extra image addresses and the
 * like state. Only the like fields have setters, so they can change after parsing while everything
 * else stays as received.
 */
package com.solravo.gagaliang.evaluate.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * One page of reviews (order comments).
 */
public class EvaluateListDataBean extends BaseData {
    private int pageCount;
    private List<EvaluateInfo> bussData;

    public int getPageCount() {
        return pageCount;
    }

    public List<EvaluateInfo> getBussData() {
        return bussData;
    }

    /**
     * Unlike most of the row types here, EvaluateInfo does not implement Serializable.
     */
    public static class EvaluateInfo {
        private long id;
        private String orderCode;
        private String productName;
        private String avatarUrl;
        private String userName;
        /**
         * userName and username are separate fields with separate getters; nothing here picks one
         * over the other or merges them.
         */
        private String username;
        private String comment;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String gmtCreated;
        private List<String> extraImagesUrl;
        /**
         * Whether the signed-in user likes it.
         */
        private boolean like;
        /**
         * likeCount and praiseCount are separate counters, and setLike changes neither, so a
         * caller that toggles like must update a count itself.
         */
        private int likeCount;
        private int praiseCount;

        public long getId() {
            return id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUsername() {
            return username;
        }

        public String getComment() {
            return comment;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public List<String> getExtraImagesUrl() {
            return extraImagesUrl;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
