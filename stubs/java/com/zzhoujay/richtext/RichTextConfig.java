// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): the source of one rendering, built by RichText.from(..).
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    final String source;

    private RichTextConfig(String source) {
        this.source = source;
    }

    public static final class RichTextConfigBuild {

        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /**
         * 绑定到tag（一般为Activity），RichText.clear(tag)时释放
         */
        public RichTextConfigBuild bind(Object tag) {
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
