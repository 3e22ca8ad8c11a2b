/*
 * Adds no code; WeChat callbacks go through the inherited Umeng WXCallbackActivity.
 */
package com.solravo.gagaliang_new.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
