/*
 * Turns a string into styled text; SpannedTextProvider does it by parsing for a TextView.
 */
package app.text.link;

import android.text.Spanned;

public interface SpannedConverter {

    Spanned convert(String text);

}
