// Stand-in for RichText's Callback (com.zzhoujay.richtext, not on Maven Central): told when the text and its images are in.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadDone);
}
