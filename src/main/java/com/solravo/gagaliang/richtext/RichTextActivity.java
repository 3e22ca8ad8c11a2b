/*
 * Shows a titled screen whose body is a WebView, filled by loading a URL, by rendering a content
 * string from the intent, or by fetching that string over the network with GET or POST. Each
 * static goTo method puts a title and exactly one content extra into the intent. onCreate binds
 * the views, initViews builds and inserts the WebView, and initDatas then acts on the first
 * content extra it finds. mGet and mUrl carry the chosen request method and address from initDatas
 * to getRichText. Network replies come back through onSuccess and onError: a successful body goes
 * to setRichText, and a failure is only logged.
 */
package com.solravo.gagaliang.richtext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.richtext.net.RichTextDao;
import com.solravo.gagaliang.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class RichTextActivity extends BaseActivity implements RxNetCallback<CommonNetBean<String>> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.viewTop)
    View viewTop;

    private WebView mWebView;

    private boolean mGet = true;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout includes a list and a refresh container; this screen hides the list and puts
        // the WebView in its place.
        setContentView(R.layout.currency_title_banner_recycler_view_layout);

        // Binding must come before initViews, because initViews uses the @BindView fields and they
        // stay null until bound.
        ButterKnife.bind(this);
        initViews();
        // This runs after initViews because every branch of initDatas uses mWebView.
        initDatas();
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        if (getIntent().hasExtra("TITLE")) {
            tvTitle.setText(getIntent().getStringExtra("TITLE"));
        }

        // MATCH_PARENT on both sides lets the WebView fill llContent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rlvContent.setVisibility(View.GONE);
        mWebView = new WebView(mContext);
        mWebView.setFocusableInTouchMode(false);
        llContent.addView(mWebView, params);

        // With both refresh and load-more off, pulling on the container triggers nothing.
        srlRegresh.setEnableLoadMore(false);
        srlRegresh.setEnableRefresh(false);
    }

    private void initDatas() {
        // The checks run in a fixed order: a direct URL first, then a GET address, then a POST
        // address, then inline content. If no extra is present, the WebView stays empty.
        if(getIntent().hasExtra("RICH_TEXT_URL")) {
            loadWebViewData(mWebView, getIntent().getStringExtra("RICH_TEXT_URL"), true);
        } else if(getIntent().hasExtra("RICH_TEXT_GET_URL")) {
            // mGet already starts as true; setting it here keeps this branch correct on its own.
            mGet = true;
            mUrl = getIntent().getStringExtra("RICH_TEXT_GET_URL");
            getRichText();
        } else if(getIntent().hasExtra("RICH_TEXT_POST_URL")) {
            mGet = false;
            mUrl = getIntent().getStringExtra("RICH_TEXT_POST_URL");
            getRichText();
        } else if(getIntent().hasExtra("RICH_TEXT_CONTENT")) {
            setRichText(getIntent().getStringExtra("RICH_TEXT_CONTENT"));
        }
    }

    /**
     * This passes false, where initDatas passes true for a direct URL, so the string is handed
     * over as content.
     */
    private void setRichText(String content) {
        loadWebViewData(mWebView, content, false);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    public static void goToRichText(Context context, String title, String content) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("RICH_TEXT_CONTENT", content);
        context.startActivity(intent);
    }

    public static void goToRichTextUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("RICH_TEXT_URL", url);
        context.startActivity(intent);
    }

    /**
     * When get is true, the URL goes under RICH_TEXT_GET_URL; when false, under
     * RICH_TEXT_POST_URL. initDatas reads the value back and sets mGet to match.
     */
    public static void goToRichTextUrl(Context context, String title, String url, boolean get) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("TITLE", title);
        if(get) {
            intent.putExtra("RICH_TEXT_GET_URL", url);
        } else {
            intent.putExtra("RICH_TEXT_POST_URL", url);
        }
        context.startActivity(intent);
    }

    /**
     * If the extra was present but held null, no request is sent. Passing this as the callback
     * routes the reply to onSuccess or onError.
     */
    private void getRichText() {
        if(mUrl == null) {
            return;
        }
        if(mGet) {
            RichTextDao.getInstance().getRichText(mContext, mUrl, this);
        } else {
            RichTextDao.getInstance().postRichText(mContext, mUrl, this);
        }
    }

    @Override
    public void onSuccess(CommonNetBean<String> data) {
        // Only resultCode 200 renders the body. Any other code logs errMsg and leaves the WebView
        // unchanged.
        if(200 == data.getResultCode()) {
            setRichText(data.getBussData());
        } else {
            // Appending "" turns a null message into the text "null", so the log call always gets
            // a string.
            LogUtils.i(TAG, data.getErrMsg() + "");
        }
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.e(TAG, e.getMessage() + "");
    }
}
