// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): base of the library's dialogs (here a real android.app.Dialog).
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }
}
