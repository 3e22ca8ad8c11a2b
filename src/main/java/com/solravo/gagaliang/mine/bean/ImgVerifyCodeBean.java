package com.solravo.gagaliang.mine.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * Image captcha: the image address and the token that pairs the typed answer with it.
 */
public class ImgVerifyCodeBean extends BaseData {

    private ImgVerifyCode bussData;

    public ImgVerifyCode getBussData() {
        return bussData;
    }

    public static class ImgVerifyCode {
        private String codeUrl;
        private String token;

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getToken() {
            return token;
        }
    }
}
