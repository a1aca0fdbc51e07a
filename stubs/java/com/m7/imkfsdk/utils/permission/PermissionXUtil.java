// Stand-in for the 7moor kefu UI's permission helper: shows no dialog; the user grants at once unless system property stub.kf.permissions is "denied" (then no callback).
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {

    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        if (!"denied".equals(System.getProperty("stub.kf.permissions", "granted"))) {
            callback.requestSuccess();
        }
    }
}
