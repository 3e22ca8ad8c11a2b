/*
 * Wraps the user's profile as a BaseData payload: avatar key, user name and mobile number, all
 * read-only strings.
 */
package com.solravo.gagaliang.mine.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * Current user's profile (GET app/user).
 */
public class UserInfoBean extends BaseData {

    private UserInfo bussData;

    public UserInfo getBussData() {
        return bussData;
    }

    public static class UserInfo {
        /**
         * A key, not an image address; UserInfoBody sends the same kind of key when the profile
         * changes.
         */
        private String avatarKey;
        private String userName;
        private String mobile;

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
