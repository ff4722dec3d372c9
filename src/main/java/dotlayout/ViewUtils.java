package dotlayout;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Small view helpers shared by the screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A hidden view is GONE, or INVISIBLE when keepSpace is true.
     */
    public static void setVisible(View view, boolean visible, boolean keepSpace) {
        view.setVisibility(visible ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
    }

    /**
     * Shows shown and hides every other view of the list.
     */
    public static void showOnly(List<? extends View> views, View shown) {
        for (View view : views) {
            setVisible(view, view == shown, false);
        }
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The snackbar hangs from anchor, or from the fragment's view when anchor is null.
     */
    public static void showSnackbar(Fragment fragment, String message, View anchor) {
        Snackbar.make(anchor != null ? anchor : fragment.requireView(), message, Snackbar.LENGTH_LONG).show();
    }
}
