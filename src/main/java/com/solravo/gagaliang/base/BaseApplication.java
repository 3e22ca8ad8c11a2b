/*
 * Sets up the process before any screen opens. Attaching installs MultiDex, and onCreate then
 * starts crash reporting, stores the application context in the static mContext, initializes the
 * toast, image and user helpers, and starts X5 web-core preloading. Analytics, WeChat sharing and
 * JPush push are configured last. Crash uploads come only from the process whose name matches the
 * package, or whose name cannot be read.
 */
package com.solravo.gagaliang.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.service.PreLoadX5Service;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class BaseApplication extends Application {
    /**
     * Static handle that other code can use without a Context of its own. It is null until
     * onCreate runs.
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so failures in the later init steps happen after crash reporting is set up.
        // It reads getApplicationContext and does not depend on mContext.
        initBugly();
        mContext = this;
        ToastUtil.init(mContext);
        GlideManager.init(mContext);
        UserUtils.init(mContext);
        // Must come after mContext is assigned, because the preload Intent is built from it.
        initX5WebCore();

        //友盟统计SDK初始化
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "蒲公英", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //分享平台配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Keeps the analytics library from capturing uncaught exceptions itself.
        MobclickAgent.setCatchUncaughtExceptions(false);
        //极光推送
        /***初始化SDK********/
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initX5WebCore() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        // The TBS settings map is applied before the preload service starts.
        QbSdk.initTbsSettings(map);
        Intent intent = new Intent(mContext, PreLoadX5Service.class);
        // SDK 26 and above take the foreground path; older versions use startService. The
        // service must call startForeground promptly after startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads: its name equals the package name, so a process named with
        // a ":suffix" does not upload. An unreadable name (null) is treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments with no newline, so readLine
            // returns the whole content. trim() strips the trailing NULs, since they are below
            // U+0020. Example: "com.solravo.gagaliang_new\0" becomes "com.solravo.gagaliang_new".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading failed; the caller counts null as the main process.
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files resolve during
        // startup on platforms without native multidex.
        MultiDex.install(this);
    }
}
