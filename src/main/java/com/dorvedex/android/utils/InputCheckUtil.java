/*
 * Attaches an input filter to an EditText that drops any typed or pasted text containing
 * characters in the emoji ranges and shows a short toast.
 */
package com.dorvedex.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

public class InputCheckUtil {

    /**
     * Rejects emoji typed or pasted into the field.
     */
    public static void filterEmoji(EditText et, final Context ctx) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Emoji are supplementary characters (surrogate pairs) or in the symbol block.
                if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                    Toast.makeText(ctx, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    // Returning an empty string discards the whole inserted source, so a paste
                    // with one emoji is rejected entirely; returning null keeps the input
                    // unchanged.
                    return "";
                }
            }
            return null;
        };
        // The filter is appended to the existing ones, so any length limits already set keep
        // working.
        InputFilter[] old = et.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        et.setFilters(filters);
    }
}
