/*
 * Swaps a URLSpan for a LongClickableURLSpan over the same range, carrying its URL and the
 * options' click listener.
 */
package app.text.link;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.Objects;

import app.text.rich.LinkTarget;
import app.text.rich.SpanOptions;

public class LinkSpanReplacer {

    public static class EmptyHolder {
    }

    public final void replaceWithLongClick(SpannableStringBuilder spanned, SpanOptions spanOptions, URLSpan urlSpan) {
        // Bounds are read before removeSpan, after which getSpanStart would return -1.
        int start = spanned.getSpanStart(urlSpan);
        int end = spanned.getSpanEnd(urlSpan);
        spanned.removeSpan(urlSpan);
        LinkTarget linkTarget = new LinkTarget(urlSpan.getURL());
        // The null check comes after removal, so null options leave the range with no link span.
        Objects.requireNonNull(spanOptions);
        LongClickableURLSpan span = new LongClickableURLSpan(linkTarget, spanOptions.urlClickListener, null);
        spanned.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
