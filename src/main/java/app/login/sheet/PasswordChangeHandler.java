/*
 * Callback for changes to the password field. It passes false to ViewUtils.setVisible for the
 * sheet's error group, so a failure message clears as soon as the user edits the password.
 */
package app.login.sheet;

import androidx.constraintlayout.widget.Group;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dotlayout.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordChangeHandler extends Lambda implements Function1 {
    public final GenericLoginBottomSheet sheet;

    public PasswordChangeHandler(GenericLoginBottomSheet genericLoginBottomSheet) {
        super(1);
        this.sheet = genericLoginBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        // The text is only checked for null and is not used after that. Every change, even one
        // that empties the field, hides the error.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        GenericLoginBottomSheet genericLoginBottomSheet = this.sheet;
        GenericLoginBottomSheet.Companion companion = GenericLoginBottomSheet.Companion;
        Group group = genericLoginBottomSheet.getBinding().errorGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.errorGroup");
        ViewUtils.setVisible(group, false, false);
        return Unit.INSTANCE;
    }
}
