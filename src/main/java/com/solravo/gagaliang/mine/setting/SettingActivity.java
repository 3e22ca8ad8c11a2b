/*
 * Settings screen that shows the app version name and the current cache size, and opens account
 * security, cache clearing and the privacy text. The cache size is read in onCreate and read again
 * when the clear-cache dialog is confirmed. Opening account security requires UserUtils.isLogin to
 * return true.
 */
package com.solravo.gagaliang.mine.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.setting.dialog.ClearCacheDialog;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.gagaliang.utils.CleanCacheUtil;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_setting);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting_title);
        // The version label is the setting_version string, a space, and the package's version
        // name, for example "Version 1.2.0" when the name is 1.2.0.
        tvVersion.setText(getString(R.string.setting_version) + " " + getVersionCode());

        // A failure while measuring the cache is printed and the size text is left as the layout
        // set it.
        try {
            //缓存大小
            tvCache.setText(CleanCacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tvVersion is registered for clicks but has no case below, so clicking it does nothing.
     */
    @OnClick({R.id.ivBack, R.id.rlAccount, R.id.rlCache, R.id.rlPrivacy, R.id.tvVersion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.rlAccount://账号安全
                // When isLogin returns false, nothing is opened.
                if (!UserUtils.isLogin(this)) {
                    return;
                }
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.rlCache://清除缓存
                // The confirm listener only reads the cache size again and shows it; it does not
                // delete anything itself.
                new ClearCacheDialog(this).setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //缓存大小
                            tvCache.setText(CleanCacheUtil.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
                break;
            case R.id.rlPrivacy://隐私
                // Opens the privacy text with its title and the relative path app/privacypolicy.
                RichTextActivity.goToRichTextUrl(mContext, getString(R.string.setting_privacy), "app/privacypolicy", true);
                break;
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersionCode() {
        // Despite the method name it returns versionName; if the package lookup fails the result
        // is "".
        String version = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


}
