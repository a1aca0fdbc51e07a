/*
 * Bargaining screen that only inflates activity_bargaindoing; it reads no intent extras, binds no
 * views and loads no data.
 */
package com.dorvedex.android.home.ui;

import android.os.Bundle;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

/**
 * 立即砍价
 */
public class BargainDoingActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaindoing);
    }
}
