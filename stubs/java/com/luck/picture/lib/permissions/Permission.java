// Stand-in for PictureSelector 2.x (com.luck.picture.lib.permissions.Permission); no served version has it.
package com.luck.picture.lib.permissions;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
