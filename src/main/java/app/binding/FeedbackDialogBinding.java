/*
 * Binds the feedback dialog layout. bind looks up five child views by ID in a fixed order and, if
 * all exist, keeps the root LinearLayout and the two option TextViews. The header and the two
 * border views are only checked for presence, so a layout lacking any of them still fails to bind.
 * A missing view ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.birmingham.R;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedbackOptionApp;

  @NonNull
  public final TextView feedbackOptionStream;

  public FeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackOptionApp, @NonNull TextView feedbackOptionStream) {
    this.rootView = rootView;
    this.feedbackOptionApp = feedbackOptionApp;
    this.feedbackOptionStream = feedbackOptionStream;
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the first view that was not
    // found. For example, if feedbackOptionApp is absent, the message names that ID and the stream
    // option is never looked up.
    int id;
    missingId: {
      id = R.id.feedbackDialogHeader;
      TextView feedbackDialogHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogHeader == null) {
        break missingId;
      }

      id = R.id.feedbackDialogHeaderBottomBorder;
      View feedbackDialogHeaderBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogHeaderBottomBorder == null) {
        break missingId;
      }

      id = R.id.feedbackOptionApp;
      TextView feedbackOptionApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionApp == null) {
        break missingId;
      }

      id = R.id.feedbackOptionStream;
      TextView feedbackOptionStream = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionStream == null) {
        break missingId;
      }

      id = R.id.feedbackOptionStreamBottomBorder;
      View feedbackOptionStreamBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionStreamBottomBorder == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FeedbackDialogBinding((LinearLayout) rootView, feedbackOptionApp,
          feedbackOptionStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
