/*
 * Turns login result events from GenericLoginViewModel into changes on the sheet: it closes the
 * sheet and notifies the caller on success, or reveals the error message on failure. It is wrapped
 * in an EventObserver and observed for the sheet's view lifecycle. The email and password change
 * handlers hide its error display again.
 */
package app.login.sheet;

import androidx.constraintlayout.widget.Group;

import app.login.sheet.GenericLoginViewModel.LoginResult;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dotlayout.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles each login result event. Success dismisses the sheet and then onSuccess if set.
 * Failure shows the error group. Any other result does nothing.
 */
public final class LoginStateObserver extends Lambda implements Function1 {
    public final GenericLoginBottomSheet sheet;

    public LoginStateObserver(GenericLoginBottomSheet genericLoginBottomSheet) {
        super(1);
        this.sheet = genericLoginBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        Intrinsics.checkNotNullParameter(loginResult, "it");
        GenericLoginBottomSheet genericLoginBottomSheet = this.sheet;
        GenericLoginBottomSheet.Companion companion = GenericLoginBottomSheet.Companion;
        Objects.requireNonNull(genericLoginBottomSheet);
        if (Intrinsics.areEqual(loginResult, LoginResult.Success.INSTANCE)) {
            // Dismiss happens before onSuccess. The events value already holds Success at this
            // point, so onDismiss does not run onCancel for this close.
            genericLoginBottomSheet.dismiss();
            Function0<Unit> function0 = genericLoginBottomSheet.onSuccess;
            if (function0 != null) {
                function0.invoke();
            }
        } else if (Intrinsics.areEqual(loginResult, LoginResult.Failure.INSTANCE)) {
            // Reading the binding here relies on the view still existing, which the view-lifecycle
            // observation ensures.
            Group group = genericLoginBottomSheet.getBinding().errorGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.errorGroup");
            ViewUtils.setVisible(group, true, false);
        }
        return Unit.INSTANCE;
    }
}
