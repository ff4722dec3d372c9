/*
 * Click listener for the login button. It reads the typed email and password, looks up the auth
 * provider for the sheet's provider key in Credentials, and starts the login as a coroutine in the
 * view model's scope. Results come back to the sheet through the view model's events.
 */
package app.login.sheet;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.security.AuthProvider;
import app.security.Credentials;
import app.security.ProviderKey;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitClickListener implements View.OnClickListener {
    public final ProviderKey authProvider;
    public final GenericLoginBottomSheet sheet;

    public SubmitClickListener(GenericLoginBottomSheet this$0, ProviderKey authProvider2) {
        this.sheet = this$0;
        this.authProvider = authProvider2;
    }

    @Override
    public final void onClick(View p0) {
        GenericLoginBottomSheet this$0 = this.sheet;
        ProviderKey authProvider2 = this.authProvider;
        GenericLoginBottomSheet.Companion companion = GenericLoginBottomSheet.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GenericLoginViewModel viewModel = this$0.getViewModel();
        // Both fields are read at click time, so the login uses whatever they hold at that moment.
        String obj = String.valueOf(this$0.getBinding().emailEditText.getText());
        String str = String.valueOf(this$0.getBinding().passwordEditText.getText());
        Objects.requireNonNull(viewModel);
        Credentials credentials = Credentials.instance;
        // The provider is looked up on the calling thread before launch, so only authLogin runs on
        // the IO dispatcher. Because the coroutine uses viewModelScope, it is cancelled if the
        // view model is cleared.
        AuthProvider provider = credentials.getProvider(authProvider2);
        // Runs the login on the view model's IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> AuthLoginKt.authLogin(viewModel, provider, obj, str, continuation));
    }
}
