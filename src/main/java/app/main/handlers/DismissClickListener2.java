/*
 * Dialog button listener that only dismisses the dialog. It holds no state, so one shared INSTANCE
 * serves every caller.
 */
package app.main.handlers;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
