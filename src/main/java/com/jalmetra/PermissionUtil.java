package com.jalmetra;

import android.app.Activity;

public class PermissionUtil {

    // The answer comes back in the activity's onRequestPermissionsResult.
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
