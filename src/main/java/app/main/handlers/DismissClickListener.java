/*
 * Dialog button listener that only dismisses its dialog; the stateless shared INSTANCE serves
 * every dialog.
 */
package app.main.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  public static final DismissClickListener INSTANCE = new DismissClickListener();

  @Override
  public void onClick(final DialogInterface dialog, final int pos) {
    dialog.dismiss();
  }
}
