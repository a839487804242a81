package com.bumptech.glide;

import android.content.Context;
import android.os.Process;

/**
 * Permission check: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public final class c_2 {
    private c_2() {
    }

    public static int i(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
