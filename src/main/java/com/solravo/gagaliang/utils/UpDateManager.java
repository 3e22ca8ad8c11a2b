/*
 * Downloads and installs an app update through the appupdate library's DownloadManager.
 * startUpdate first deletes a stale installer at the download path, then builds the dialog and
 * download settings and starts the download. An old file is deleted only when its version code is
 * not higher than the installed app's.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.solravo.gagaliang.R;

import java.io.File;

public class UpDateManager {

    private DownloadManager manager;
    private Context context;

    public UpDateManager(Context context) {
        this.context = context;
        // Fetches the library's DownloadManager for the given context.
        if (manager == null) {
            manager = DownloadManager.getInstance(context);
        }
    }

    public void startUpdate(String apkName,String apkUrl, int versionCode,String versionName,String description,boolean forcedUpgrade,boolean showNewerToast){

        // 删除已下载的旧版安装包
        deleteOldApk(context,manager.getDownloadPath());

        // 展示 下载 更新
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)

                .setBreakpointDownload(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                .setForcedUpgrade(forcedUpgrade);

        String apkFileName ="";
        // Adds ".apk" only when the name does not contain it anywhere. For example, "app" becomes
        // "app.apk", while "app.apk" and "app.apk.bak" stay as they are.
        if (!apkName.contains(".apk")){
            apkFileName = apkName +".apk";
        }else {
            apkFileName = apkName;
        }

        // download() starts the process with every value set earlier in this chain, so all setters
        // must come before it.
        manager.setApkName(apkFileName)
                .setApkUrl(apkUrl)
                .setSmallIcon(R.drawable.icon_logo)
                .setShowNewerToast(showNewerToast)
                .setConfiguration(configuration)
                //设置新包版本号
                .setApkVersionCode(versionCode)
                .setApkVersionName(versionName)
                .setAuthorities(context.getPackageName())
                .setApkDescription(description)
                .download();
    }

    private int getVersionCodeByPath(Context context,String apkPath){
        // getPackageArchiveInfo returns null for a file that is not a readable package, which
        // makes this line throw; deleteOldApk catches that.
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES).versionCode;
    }

    /**
     * 删除下载后的旧版安装包
     *
     * @param context     上下文
     * @return {@code true}: 已删除<br>{@code false}: 未删除
     */
    private boolean deleteOldApk(Context context, String apkPath) {
        boolean isDelete = false;
        // Installed version code, compared below with the archive's.
        int appVersionCode = ApkUtils.getAppVersionCode(context);
        try {
            // If the archive's version code is 10, the file is deleted when the installed code is
            // 10 or 11 and kept when it is 9. If reading the archive throws, the exception is
            // caught and nothing is deleted.
            File apkFile = new File(apkPath);
            //文件存在且版本不高于当前应用时删除
            if (apkFile.exists() && appVersionCode >= getVersionCodeByPath(context, apkPath)) {
                isDelete = apkFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDelete;
    }
}
