// Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext, not on Maven Central): the options of one rendering.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public final class RichTextConfig {

    public static final class RichTextConfigBuild {
        final String source;
        /** Images are scaled to the TextView's width. */
        boolean autoFix = true;
        /** Images take their own size instead of the placeholder's. */
        boolean resetSize;
        /** 1 clickable, -1 not, 0 clickable once a click listener is set. */
        int clickable;
        OnImageClickListener onImageClickListener;
        Callback callback;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            this.resetSize = resetSize;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable ? 1 : -1;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener onImageClickListener) {
            this.onImageClickListener = onImageClickListener;
            return this;
        }

        public RichTextConfigBuild done(Callback callback) {
            this.callback = callback;
            return this;
        }

        public RichText into(TextView textView) {
            return RichText.render(this, textView);
        }
    }
}
