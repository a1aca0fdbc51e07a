/*
 * Declares an activity with no behaviour beyond what BaseAppCompatActivity provides.
 */
package com.dorvedex.android.home.ui;

import com.dorvedex.android.base.BaseAppCompatActivity;

public class RichtextActivity extends BaseAppCompatActivity {
}
