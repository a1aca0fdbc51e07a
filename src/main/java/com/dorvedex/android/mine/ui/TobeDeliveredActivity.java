/*
 * Shows the activity_tobedelivered layout with the base activity's setup, and binds no views and
 * loads no data.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

public class TobeDeliveredActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobedelivered);
    }
}
