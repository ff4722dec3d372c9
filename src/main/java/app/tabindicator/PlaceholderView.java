/*
 * A plain View with only the Context-and-AttributeSet constructor, so it can be inflated from XML
 * but not built from a Context alone.
 */
package app.tabindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PlaceholderView extends View {
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
