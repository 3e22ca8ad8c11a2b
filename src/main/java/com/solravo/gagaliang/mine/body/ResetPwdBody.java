package com.solravo.gagaliang.mine.body;

/**
 * Reset-password body: the same four fields as UpdUserPwdBody, filled through its setters.
 */
public class ResetPwdBody extends UpdUserPwdBody {

    public ResetPwdBody() {
        super(null, null, null, null);
    }
}
