package com.solravo.gagaliang.mine.body;

import com.solravo.gagaliang.net.body.VerifyCodeBody;

/**
 * SMS code request: account and code type, plus the image captcha answer and its token.
 */
public class VerificationCodeBody extends VerifyCodeBody {

    private String imgCode;
    private String imgToken;

    public VerificationCodeBody() {
        super(null, null);
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setImgToken(String imgToken) {
        this.imgToken = imgToken;
    }
}
