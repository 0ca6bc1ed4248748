/*
 * Click and long-click callbacks that ClickableImageSpan answers by calling its listeners.
 */
package app.text.image;

import android.view.View;

public interface ImageClickHandler {

    void onClick(View widget);

    boolean onLongClick(View v);
}
