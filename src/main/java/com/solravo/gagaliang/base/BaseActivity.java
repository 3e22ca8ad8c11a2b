/*
 * Base class for the app's activities. Its onCreate sets the status bar color, registers the
 * activity with AppManager, hides the action bar and stores mContext. Touch dispatch hides the
 * soft keyboard when a press lands outside the focused EditText. It also has helpers that
 * configure and fill X5 WebViews, build android.resource URIs and lay an empty-state view over a
 * container.
 */
package com.solravo.gagaliang.base;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.githang.statusbar.StatusBarCompat;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.AppManager;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.SystemUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned at the end of onCreate, so it stays null until super.onCreate has run;
     * initNotDataView inflates with it.
     */
    protected Context mContext; //上下文引用，所有子类都可以访问
    protected String TAG = "GAGALIANG_TAG"; //log标识
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    protected Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatus();
        AppManager.getAppManager().addActivity(this);
        if (null != getSupportActionBar())
            getSupportActionBar().hide();//隐藏标题栏
        // Assigned last, so the setup steps above must use this rather than mContext.
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            // For a press outside the focused EditText, isShouldHideInput also clears that field's
            // focus before the keyboard is hidden. The press itself still goes on to super either
            // way.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        try {
            // Other actions go straight to the window's view hierarchy. If no view consumes the
            // event, or that dispatch throws, the activity's own onTouchEvent decides the result.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle.
     * Example: a field at (40, 200) sized 300x80 spans x 40–340 and y 200–280, so a touch at (100,
     * 250) gives false and a touch at (100, 300) gives true. A null or non-EditText view always
     * gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                ((EditText) v).clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Uses a gray bar on devices whose brand string contains lowercase "vivo" and that run below
     * API 23. Every other device gets white.
     */
    private void initStatus() {
        if (SystemUtils.getDeviceBrand().contains("vivo") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.gray));
        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Turns on JavaScript, a wide viewport and single-column layout, and lets scripts open windows
     * on their own. Call it before loading content so the settings apply.
     */
    public void initX5WebSetting(com.tencent.smtt.sdk.WebView lockWebView) {
        com.tencent.smtt.sdk.WebSettings mWebSettings = lockWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        mWebSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许js自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 加载数据
     *
     * @param data 数据
     * @param type 是否是Url
     */
    public void loadWebViewData(com.tencent.smtt.sdk.WebView webView, String data, boolean type) {
        // When StringUtilis.isEmpty reports the data empty, nothing is loaded and the WebView
        // keeps what it already shows.
        if (StringUtilis.isEmpty(data))
            return;
        if (!type) {
            // Drops a line break that sits right before a paragraph close, e.g. "<p>Hi<br></p>"
            // becomes "<p>Hi</p>". The pattern has no regex metacharacters, so it matches
            // literally.
            if (data.contains("<br></p>")) data = data.replaceAll("<br></p>", "</p>");
            String imgStr = getHtmlData(data);
            imgStr = "" + imgStr;
            // With a null base URL, relative links and image paths in the HTML have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, imgStr, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(data);
        }
    }

    /**
     * Wraps a body fragment in a page with a device-width, non-zoomable viewport, images capped at
     * the screen width, and a body with no margin or padding.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100%; height:auto;!important;}</style></head><body style='margin:0;padding:0'>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    public String getResourcesUri(@DrawableRes int id) {
        Resources resources = getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * Inflates without attaching, then adds the view to parentView at full width and height so it
     * covers the container. The returned view lets the caller hide or remove it later.
     */
    protected View initNotDataView(ViewGroup parentView, @DrawableRes int resId, int tipId) {
        View mNotDataView = LayoutInflater.from(mContext).inflate(R.layout.not_data_layout, parentView, false);
        ImageView ivIc = mNotDataView.findViewById(R.id.iv_not_data_ic);
        ivIc.setImageResource(resId);
        // A tipId of zero or less keeps the tip text that the layout already defines.
        if (tipId > 0) {
            TextView tvTip = mNotDataView.findViewById(R.id.tv_not_data_tip);
            tvTip.setText(tipId);
        }
        parentView.addView(mNotDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mNotDataView;
    }
}
