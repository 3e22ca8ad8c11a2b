package com.solravo.gagaliang.mine.bean;

import com.solravo.gagaliang.net.BaseData;

import java.io.Serializable;

/**
 * Result of a WeChat or Alipay login: the session when the identity is bound to a phone account,
 * otherwise the identity to bind.
 */
public class OtherLoginDataBean extends BaseData {

    private OtherLoginData bussData;

    public OtherLoginData getBussData() {
        return bussData;
    }

    public static class OtherLoginData implements Serializable {
        private boolean isBound;
        private String sessionId;
        private String accountType;
        private String account;
        private String password;

        public boolean isIsBound() {
            return isBound;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }
    }
}
