// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate.config.UpdateConfiguration), not served on Maven Central.
package com.azhon.appupdate.config;

/**
 * How DownloadManager goes about an update. The stand-in shows no notification, so it ignores
 * showNotification.
 */
public class UpdateConfiguration {

    public boolean enableLog;
    public boolean jumpInstallPage;
    public boolean breakpointDownload;
    public boolean showBgdToast;
    public boolean forcedUpgrade;
    public int dialogButtonColor;
    public int dialogButtonTextColor;

    public UpdateConfiguration setEnableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    /** Opens Android's installer on the downloaded apk. */
    public UpdateConfiguration setJumpInstallPage(boolean jump) {
        jumpInstallPage = jump;
        return this;
    }

    /** The update button's colour in the prompt. */
    public UpdateConfiguration setDialogButtonColor(int color) {
        dialogButtonColor = color;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        dialogButtonTextColor = color;
        return this;
    }

    /** Resumes a partly downloaded apk instead of starting over. */
    public UpdateConfiguration setBreakpointDownload(boolean breakpoint) {
        breakpointDownload = breakpoint;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean show) {
        return this;
    }

    /** Toasts that the download goes on in the background. */
    public UpdateConfiguration setShowBgdToast(boolean show) {
        showBgdToast = show;
        return this;
    }

    /** The prompt can't be closed without updating. */
    public UpdateConfiguration setForcedUpgrade(boolean forced) {
        forcedUpgrade = forced;
        return this;
    }
}
