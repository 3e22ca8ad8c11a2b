package com.solravo.gagaliang.mine.body;

/**
 * Profile change: only the fields set are sent, the others stay as they are.
 */
public class UserInfoBody {

    private String avatarKey;
    private String userName;

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
