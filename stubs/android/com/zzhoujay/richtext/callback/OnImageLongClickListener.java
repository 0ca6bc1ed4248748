// Stand-in for RichText's OnImageLongClickListener (com.zzhoujay.richtext, not on Maven Central).
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageLongClickListener {
    boolean imageLongClicked(List<String> imageUrls, int position);
}
