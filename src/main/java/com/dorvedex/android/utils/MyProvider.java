/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.dorvedex.android.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
