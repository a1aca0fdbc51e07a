/*
 * Details screen that only inflates activity_bargainckxq; it reads no intent extras and binds no
 * views.
 */
package com.dorvedex.android.home.ui;

import android.os.Bundle;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

/**
 * 查看详情
 */
public class BargainCkxqActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargainckxq);
    }
}
