/*
 * Holds the views found in the login layout, and bind builds that set. bind looks up thirteen
 * child IDs in a fixed order and stops at the first one missing, throwing with that ID's resource
 * name. When all of them exist, it keeps the root and six of the views in the binding.
 */
package app.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.tallevel.fli.birmingham.R;

public final class LoginBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final TextView descriptionTextView;

  public final TextInputEditText emailEditText;

  public final Group errorGroup;

  public final TextView forgottenPasswordLink;

  public final Button loginButton;

  public final TextInputEditText passwordEditText;

  /**
   * Takes views that have already been found; bind is the path that checks they exist.
   */
  public LoginBinding(NestedScrollView rootView, TextView descriptionTextView,
      TextInputEditText emailEditText, Group errorGroup,
      TextView forgottenPasswordLink, Button loginButton,
      TextInputEditText passwordEditText) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.errorGroup = errorGroup;
    this.forgottenPasswordLink = forgottenPasswordLink;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
  }

  /**
   * Returns the NestedScrollView that the layout was bound to.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedScrollView; the final cast throws ClassCastException otherwise, but
   * only after all thirteen lookups succeed.
   */
  public static LoginBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // remaining lookups; for example, if loginButton is absent, the lookups from passwordEditText
    // onward never run.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      // emailInputLayout, emailLabelTextView, errorImageView, errorTextView, passwordInputLayout,
      // passwordLabelTextView and titleTextView are only checked for presence and are not stored
      // in the binding.
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailLabelTextView;
      TextView emailLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTextView == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordLink;
      TextView forgottenPasswordLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordLink == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLabelTextView;
      TextView passwordLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LoginBinding((NestedScrollView) rootView, descriptionTextView, emailEditText,
          errorGroup, forgottenPasswordLink, loginButton, passwordEditText);
    }
    // Turns the numeric ID into its resource name, such as package:id/loginButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers get a failed bind rather
    // than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
