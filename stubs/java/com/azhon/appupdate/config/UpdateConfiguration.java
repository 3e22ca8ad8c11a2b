// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate.config.UpdateConfiguration), not served on Maven Central.
package com.azhon.appupdate.config;

/**
 * How DownloadManager goes about an update. The stand-in shows no dialog and no notification, so
 * it ignores the dialog colours, forcedUpgrade and showNotification.
 */
public class UpdateConfiguration {

    public boolean enableLog;
    public boolean jumpInstallPage;
    public boolean breakpointDownload;
    public boolean showBgdToast;

    public UpdateConfiguration setEnableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    /** Opens Android's installer on the downloaded apk. */
    public UpdateConfiguration setJumpInstallPage(boolean jump) {
        jumpInstallPage = jump;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int color) {
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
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

    public UpdateConfiguration setForcedUpgrade(boolean forced) {
        return this;
    }
}
