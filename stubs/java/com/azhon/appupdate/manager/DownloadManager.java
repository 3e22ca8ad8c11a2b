// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate.manager.DownloadManager), not served on Maven Central.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Records the update it is asked for and, when its version code is above the installed app's,
 * asks first in a dialog on the screen of the last getInstance (version name, description, an
 * update button and, unless forcedUpgrade, a way to close it). Updating downloads the apk over
 * HTTP into getDownloadPath() on a background thread, then (with jumpInstallPage) opens Android's
 * installer on it through the FileProvider of setAuthorities. It shows no notification.
 */
public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;
    private final Context context;
    private Context screen;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String authorities;
    private String apkDescription;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        instance.screen = context;
        return instance;
    }

    /** The folder the apk is downloaded into. */
    public String getDownloadPath() {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public DownloadManager setApkName(String name) {
        apkName = name;
        return this;
    }

    public DownloadManager setApkUrl(String url) {
        apkUrl = url;
        return this;
    }

    /**
     * The icon is dropped here; in AppUpdate it is the small icon of the download notification,
     * which this stub never shows.
     */
    public DownloadManager setSmallIcon(int icon) {
        return this;
    }

    /** Toasts "already the newest version" when the offered version is not newer. */
    public DownloadManager setShowNewerToast(boolean show) {
        showNewerToast = show;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration config) {
        configuration = config;
        return this;
    }

    public DownloadManager setApkVersionCode(int versionCode) {
        apkVersionCode = versionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String versionName) {
        apkVersionName = versionName;
        return this;
    }

    public DownloadManager setAuthorities(String authority) {
        authorities = authority;
        return this;
    }

    public DownloadManager setApkDescription(String description) {
        apkDescription = description;
        return this;
    }

    public void download() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        if (apkVersionCode <= installed) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder prompt = new AlertDialog.Builder(screen)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.forcedUpgrade)
                .setPositiveButton("立即更新", (dialog, which) -> startDownload());
        if (!configuration.forcedUpgrade) {
            prompt.setNegativeButton("以后再说", null);
        }
        Button update = prompt.show().getButton(DialogInterface.BUTTON_POSITIVE);
        update.setBackgroundColor(configuration.dialogButtonColor);
        update.setTextColor(configuration.dialogButtonTextColor);
    }

    private void startDownload() {
        if (configuration.showBgdToast) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        final File apk = new File(getDownloadPath(), apkName);
        final String url = apkUrl;
        new Thread(() -> {
            try {
                fetch(url, apk);
                log("downloaded " + apkVersionName + " (" + apkVersionCode + ") from " + url + " to " + apk);
                if (configuration.jumpInstallPage) {
                    main.post(() -> install(apk));
                }
            } catch (Exception e) {
                Log.e(TAG, "download of " + url + " failed", e);
            }
        }, "apk-download").start();
    }

    private void fetch(String url, File apk) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        long have = configuration.breakpointDownload && apk.exists() ? apk.length() : 0;
        if (have > 0) {
            connection.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            throw new IllegalStateException("HTTP " + code);
        }
        boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk, append)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, authorities, apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (IllegalArgumentException e) {
            // FileProvider throws this when the manifest declares no provider for the authority.
            Log.e(TAG, "no FileProvider for " + authorities, e);
        }
    }

    private void log(String message) {
        if (configuration.enableLog) {
            Log.d(TAG, message);
        }
    }
}
