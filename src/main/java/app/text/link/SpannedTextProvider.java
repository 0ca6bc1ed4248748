/*
 * Parses markup text into a Spannable, using a span handler bound to the held TextView.
 */
package app.text.link;

import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.io.IOException;

import app.text.html.SpannableParser;
import app.text.html.handler.TextViewSpanHandler;

public class SpannedTextProvider implements SpannedConverter {
    public TextView textView;

    public SpannedTextProvider(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Spanned convert(String text) {
        // A new handler and parser are built on each call, so no parse state carries over between
        // calls.
        TextViewSpanHandler spanHandler = new TextViewSpanHandler(textView, null);
        SpannableParser parser = new SpannableParser(text, spanHandler);
        Spannable spannable;
        try {
            spannable = parser.parse();
        } catch (IOException e) {
            e.printStackTrace();
            spannable = null;
        }
        return spannable;
    }
}
