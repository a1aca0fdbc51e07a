// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): renders an HTML string into a TextView with android.text.Html (images are not loaded).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /**
     * 释放与tag绑定的资源；此处渲染是同步完成的，不持有任何资源，所以无事可做
     */
    public static void clear(Object tag) {
    }

    void generateAndSet() {
        String source = config.source == null ? "" : config.source;
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
    }
}
