/*
 * Applies theme models to text views and Material buttons: fonts loaded by file name from
 * MelveVia's files directory, sizes in sp, and colours parsed through
 * BridgeUtils.parseColorOrNull. A null theme value leaves that attribute unchanged, and so does an
 * unparseable colour. A font file that cannot be loaded instead sets a null typeface, after
 * logging its name.
 */
package bridge.ui;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.cysanix.bridge.core.domain.models.BridgeButtonTheme;
import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgeThemeFont;

import dotlayout.ViewUtils;

import java.io.File;


import logging.CrashLogger;

import melvevia.MelveVia;

import theming.ThemeRunnable;

public final class ThemeBinder {

    public static final void applyTextTheme(TextView view, BridgeThemeFont font, String colorString, Integer defaultColor) {
        if (font != null) {
            // The size is set before the font file is loaded, so it still applies when loading
            // fails.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
            String name = font.getName();
            Typeface typeface;
            try {
                // The font name is a file name inside getFilesDir(). On failure, a null typeface
                // is passed on, which gives the platform default.
                typeface = Typeface.createFromFile(new File(MelveVia.INSTANCE.getFilesDir() + "/" + name));
            } catch (Exception e) {
                CrashLogger.d("Could not load font - " + name);
                typeface = null;
            }
            view.setTypeface(typeface);
        }

        // A parsed theme colour overrides defaultColor. If both are null, the text colour is left
        // as it was.
        Integer color = BridgeUtils.parseColorOrNull(colorString);

        if (color != null) {
            defaultColor = color;
        }
        if (defaultColor != null) {
            view.setTextColor(defaultColor.intValue());
        }
    }

    public static final void applyButtonTheme(MaterialButton button, BridgeButtonTheme theme) {
        ViewUtils.setVisible(button, true, false);

        BridgeThemeFont buttonFont = theme.getButtonFont();
        if (buttonFont != null) {
            String name = buttonFont.getName();
            Typeface typeface;
            try {
                typeface = Typeface.createFromFile(new File(MelveVia.INSTANCE.getFilesDir() + "/" + name));
            } catch (Exception e) {
                CrashLogger.d("Could not load font - " + name);
                typeface = null;
            }
            button.setTypeface(typeface);
        }

        Integer borderColor = BridgeUtils.parseColorOrNull(theme.getButtonBorderColor());
        // A border colour gives a 1dp stroke. Otherwise the width is set to 0, which clears any
        // stroke from an earlier binding.
        if (borderColor != null) {
            button.setStrokeColor(ColorStateList.valueOf(borderColor.intValue()));
            button.setStrokeWidth(ViewUtils.dpToPx(1));
        } else {
            button.setStrokeWidth(0);
        }

        // The rest of the theme is posted to the button's message queue, so it runs after this
        // method returns rather than inline.
        button.post(new ThemeRunnable(theme, button, 1));
    }

    public static final void applyPollButtonTheme(MaterialButton button, boolean enabled, BridgePollTheme theme) {
        // The enabled state is set even when theme is null.
        button.setEnabled(enabled);
        if (theme != null) {
            String buttonFontColor = theme.getButtonFontColor();
            if (buttonFontColor != null) {
                Integer fontColor = BridgeUtils.parseColorOrNull(buttonFontColor);
                if (fontColor != null) {
                    button.setTextColor(fontColor.intValue());
                }
            }
            String buttonBackgroundColor = theme.getButtonBackgroundColor();
            if (buttonBackgroundColor != null) {
                // The disabled state gives the colour an alpha of 0x61.
                Integer backgroundColor = BridgeUtils.parseColorOrNull(buttonBackgroundColor);
                if (backgroundColor != null) {
                    // For example, 0xFF2196F3 stays as it is when enabled, and becomes 0x612196F3
                    // when disabled: the RGB is kept and the alpha is 97/255, about 38%.
                    button.setBackgroundColor(enabled ? backgroundColor.intValue()
                            : (backgroundColor.intValue() & 0x00FFFFFF) | 0x61000000);
                }
            }
        }
    }
}
