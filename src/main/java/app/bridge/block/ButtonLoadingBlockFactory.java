/*
 * Builds one of two block views, chosen by which constructor made the factory: a themed button for
 * a button block, or a static loading placeholder for any other block. createView reads the fixed
 * kind flag and dispatches on it. The button path inflates its layout under a button style and
 * checks for the required child view. It then styles the button from theme attributes and wires a
 * click listener only when the block carries a link. Theme dimensions come through
 * getThemeDimension, which recycles its TypedArray before returning.
 */
package app.bridge.block;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import bridge.article.HomeButtonClickListener;

import com.google.android.material.button.MaterialButton;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import app.core.CommonUtils2;

import dotlayout.ViewUtils;

import uk.co.tallevel.fli.birmingham.R;

public final class ButtonLoadingBlockFactory implements BlockViewFactory {

    /**
     * The block to render; the button path casts it to ButtonBlock, which only holds when the
     * button constructor set it.
     */
    public final ContentBlock block;
    // 0 renders a button block, anything else a loading placeholder
    public final int kind;

    /**
     * Java picks this overload only when the argument's static type is ButtonBlock, so a button
     * block passed through a plain ContentBlock variable lands in the loading constructor instead.
     */
    public ButtonLoadingBlockFactory(ContentBlock.ButtonBlock buttonBlock) {
        this.kind = 0;
        this.block = buttonBlock;
    }

    public ButtonLoadingBlockFactory(ContentBlock loadingBlock) {
        this.kind = 1;
        this.block = loadingBlock;
    }

    @Override
    public View createView(ViewGroup parent) {
        switch (kind) {
            case 0:
                return createButtonBlockView(parent);
            default:
                return createLoadingBlockView(parent);
        }
    }

    private View createButtonBlockView(ViewGroup parent) {
        // Wrapping the parent context in the button style makes the layout's attributes, and the
        // buttonBlockButtonStyle lookup below, resolve against that style.
        View view = LayoutInflater.from(
            new ContextThemeWrapper(
                parent.getContext(),
                R.style.Bridge_ButtonBlock_Style
            )
        ).inflate(R.layout.bridge_button_block, parent, false);

        MaterialButton button = (MaterialButton) view.findViewById(R.id.buttonBlockButton);
        // Fails fast with the resource name of the missing id instead of letting a later call hit
        // a null button.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.buttonBlockButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;

        button.setText(((ContentBlock.ButtonBlock) block).getTitle());

        int[] attrs = new int[]{ R.attr.buttonBlockButtonStyle };
        TypedArray array = root.getContext().obtainStyledAttributes(attrs);

        // An unset attribute yields 0, which falls into the default branch; 2 gives an outlined
        // button and 3 a pill-shaped one.
        int style = array.getInt(0, 0);
        array.recycle();
        switch (style) {
            // Solid button: background and text colors come from the theme, falling back to light
            // grey and black, and the corner radius defaults to square (0).
            default:
                Context c = button.getContext();
                int bg = CommonUtils2.getThemeColor(c, R.attr.buttonBlockButtonBackgroundColor, Color.LTGRAY);
                button.setBackgroundColor(bg);

                button.setTextColor(
                    CommonUtils2.getThemeColor(
                        button.getContext(),
                        R.attr.buttonBlockButtonTextColor,
                        Color.BLACK
                    )
                );

                button.setCornerRadius(
                    (int) getThemeDimension(
                        button.getContext(),
                        R.attr.buttonBlockButtonRadius,
                        0.0f
                    )
                );
                break;
            // Outlined button: the stroke reuses the text color, with an 8dp radius and a 1dp
            // stroke width unless the theme sets them.
            case 2:
                int bg2 = CommonUtils2.getThemeColor(button.getContext(), R.attr.buttonBlockButtonBackgroundColor, Color.LTGRAY);

                button.setBackgroundColor(bg2);

                button.setCornerRadius(
                    (int) getThemeDimension(
                        button.getContext(),
                        R.attr.buttonBlockButtonRadius,
                        ViewUtils.dpToPx(8)
                    )
                );

                button.setTextColor(
                    CommonUtils2.getThemeColor(
                        button.getContext(),
                        R.attr.buttonBlockButtonTextColor,
                        Color.BLACK
                    )
                );

                button.setStrokeColor(
                    ColorStateList.valueOf(
                        CommonUtils2.getThemeColor(
                            button.getContext(),
                            R.attr.buttonBlockButtonTextColor,
                            Color.BLACK
                        )
                    )
                );

                button.setStrokeWidth(
                    (int) getThemeDimension(
                        button.getContext(),
                        R.attr.buttonBlockButtonBorderWidth,
                        ViewUtils.dpToPx(1)
                    )
                );
                break;
            case 3:
                int bg3 = CommonUtils2.getThemeColor(button.getContext(), R.attr.buttonBlockButtonBackgroundColor, Color.LTGRAY);

                button.setBackgroundColor(bg3);

                button.setTextColor(
                    CommonUtils2.getThemeColor(
                        button.getContext(),
                        R.attr.buttonBlockButtonTextColor,
                        Color.BLACK
                    )
                );

                // The height is still 0 before layout, so the radius is set once the button has
                // been measured; a 96px-high button gets a 48px radius, which rounds both ends
                // fully.
                button.post(
                    () -> button.setCornerRadius(button.getHeight() / 2)
                );
                break;
        }

        // A click listener is attached when either the link or the deep link is non-empty; with
        // both null or empty the button has no listener.
        if (!(((ContentBlock.ButtonBlock) block).getLink() == null ||
                ((ContentBlock.ButtonBlock) block).getLink().length() == 0) ||
               !(((ContentBlock.ButtonBlock) block).getDeepLink() == null ||
                ((ContentBlock.ButtonBlock) block).getDeepLink().length() == 0)) {
            button.setOnClickListener(
                new HomeButtonClickListener(this, 1)
            );
        }

        return root;
    }

    private View createLoadingBlockView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridge_loading_block, parent, false);
        // Only checks that the placeholder view exists; the block itself is not read on this path.
        if (view.findViewById(R.id.loadingBlock) == null) {
            String resourceName = view.getResources().getResourceName(R.id.loadingBlock);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;

        return layout;
    }

    // A dimension attribute of the current theme, or the default when the theme leaves it unset.
    private static float getThemeDimension(Context context, int attr, float defaultValue) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        float value = array.getDimension(0, defaultValue);
        array.recycle();
        return value;
    }
}
