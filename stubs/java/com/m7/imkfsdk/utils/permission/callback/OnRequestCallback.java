// Stand-in for the 7moor kefu UI's permission callback.
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {
    void requestSuccess();
}
