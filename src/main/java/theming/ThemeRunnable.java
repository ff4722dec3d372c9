package theming;

import android.content.res.ColorStateList;

import com.cysanix.bridge.core.domain.models.BridgeButtonTheme;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;
import com.google.android.material.button.MaterialButton;

import bridge.ui.BridgeUtils;

import dotlayout.ViewUtils;

/**
 * Posted by ThemeBinder.applyButtonTheme (kind 1): once the button is laid out, gives it the
 * theme's corner radius (SHARP none, SMOOTH 4 dp, PILL half its height) and colours.
 */
public final class ThemeRunnable implements Runnable {
    public final Object theme;
    public final MaterialButton button;
    public final int kind;

    public ThemeRunnable(Object theme, MaterialButton button, int kind) {
        this.theme = theme;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BridgeButtonTheme buttonTheme = (BridgeButtonTheme) this.theme;
        BridgeThemeRadius radius = buttonTheme.getButtonRadius();
        if (radius != null) {
            switch (radius) {
                case SHARP:
                    button.setCornerRadius(0);
                    break;
                case SMOOTH:
                    button.setCornerRadius(ViewUtils.dpToPx(4));
                    break;
                case PILL:
                    button.setCornerRadius(button.getHeight() / 2);
                    break;
            }
        }
        Integer background = BridgeUtils.parseColorOrNull(buttonTheme.getButtonBackgroundColor());
        if (background != null) {
            // Disabled keeps the theme colour at the 0x61 alpha ThemeBinder.applyPollButtonTheme gives it
            int disabled = (background.intValue() & 0x00FFFFFF) | 0x61000000;
            button.setBackgroundTintList(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
                    new int[] {disabled, background.intValue()}));
            // the shape inside the background may still hold an empty state, which reads as disabled: hand it the button's
            button.getBackground().setState(new int[0]);
            button.refreshDrawableState();
        }
        Integer textColor = BridgeUtils.parseColorOrNull(buttonTheme.getButtonFontColor());
        if (textColor != null) {
            button.setTextColor(textColor.intValue());
        }
    }
}
