/*
 * Derives ripple colors from a ColorStateList: the result has a selected entry and a catch-all
 * entry, taking the source's selected+pressed and pressed colors with alpha doubled. A null list
 * falls back to transparent, and validation warns on API 27 and below when the default color is
 * transparent but the enabled+pressed color is not.
 */
package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public final class StateColors {
   public static final String TAG = StateColors.class.getSimpleName();
   public static final int[] PRESSED_STATE;
   public static final int[] SELECTED_PRESSED_STATE;
   public static final int[] SELECTED_STATE;
   public static final int[] ENABLED_PRESSED_STATE;

   public static ColorStateList createRippleColorStateList(ColorStateList list) {
      // ColorStateList picks the first matching state set, so SELECTED_STATE must precede
      // StateSet.NOTHING, which matches any state.
      int[][] states = new int[][]{SELECTED_STATE, StateSet.NOTHING};
      int[] colors = new int[]{resolveStateColor(list, SELECTED_PRESSED_STATE), resolveStateColor(list, PRESSED_STATE)};
      return new ColorStateList(states, colors);
   }

   public static int resolveStateColor(ColorStateList list, int[] state) {
      int color;
      if (list != null) {
         // Alpha 64 becomes 128, alpha 160 becomes 320 and is capped at 255; a null list gives 0,
         // which stays 0.
         color = list.getColorForState(state, list.getDefaultColor());
      } else {
         color = 0;
      }

      // Doubles the alpha, capped at fully opaque.
      return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
   }

   public static ColorStateList validateColorStateList(ColorStateList list) {
      if (list != null) {
         if (Build.VERSION.SDK_INT <= 27 && Color.alpha(list.getDefaultColor()) == 0 && Color.alpha(list.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
         }

         return list;
      } else {
         return ColorStateList.valueOf(0);
      }
   }

   public static boolean isEnabledAndActive(int[] stateSet) {
      // Both flags may come from different entries: {enabled, pressed} gives true, {pressed} alone
      // gives false.
      boolean enabled = false;
      boolean active = false;

      for (int index = 0; index < stateSet.length; ++index) {
         int state = stateSet[index];
         // state_enabled
         if (state == 16842910) {
            enabled = true;
         // state_focused, state_pressed, state_hovered
         } else if (state == 16842908 || state == 16842919 || state == 16843623) {
            active = true;
         }
      }

      return enabled && active;
   }

   // Values of android.R.attr: state_pressed, state_selected, state_enabled.
   static {
      PRESSED_STATE = new int[]{16842919};
      SELECTED_PRESSED_STATE = new int[]{16842913, 16842919};
      SELECTED_STATE = new int[]{16842913};
      ENABLED_PRESSED_STATE = new int[]{16842910, 16842919};
   }
}
