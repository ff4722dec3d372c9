/*
 * Bottom sheet dialog that takes an email and password, sends them for login through
 * GenericLoginViewModel, and reports the outcome through the onSuccess and onCancel callbacks.
 * onViewCreated reads a provider key and a forgotten-password address from the fragment arguments,
 * wires the view listeners and observes the view model's events. LoginStateObserver then dismisses
 * on success or shows the error group on failure, and edits to either field hide that error again.
 * onDismiss checks the last event, so any close without a success runs onCancel. Views are reached
 * through a binding that onCreateView stores.
 */
package app.login.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.belralin.icutils.utils.ui.UIEvent;

import app.events2.EventObserver;
import app.ui.login.LoginBinding;
import app.util2.FullScreenDialogListener;
import app.util2.OnTextChangedWatcher;
import app.security.ProviderKey;

import dotlayout.ViewUtils;


import java.io.Serializable;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import uk.co.tallevel.fli.birmingham.R;

public final class GenericLoginBottomSheet extends BottomSheetDialogFragment {
    public static final Companion Companion;
    /**
     * Single property reference used as the key when the binding is written to and read from
     * bindingDelegate. Index 0 is its only entry.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(GenericLoginBottomSheet.class, "binding", "getBinding()Lcom/cysanix/auth2/ui/databinding/Auth2UiLayoutGenericLoginBottomSheetBinding;", 0))};
    /**
     * Holds this fragment's view binding. LoginBindingFunction gives it a way to bind a View.
     */
    public final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(this, LoginBindingFunction.INSTANCE);
    /**
     * Invoked from onDismiss when the last event is not a success. If it is left null, nothing is
     * called.
     */
    public Function0<Unit> onCancel;
    /**
     * Invoked by LoginStateObserver after a success event has dismissed the sheet. If it is null,
     * no call is made.
     */
    public Function0<Unit> onSuccess;
    /**
     * Lazy handle to the view model, which is built on the first getViewModel call from this
     * fragment's store and the shared factory.
     */
    public final ViewModelLazy viewModel;

    public static final class Companion {
    }

    /**
     * Returns the fragment it was given, so the view model store comes from this sheet and not
     * from its activity.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment2) {
            super(0);
            this.fragment = fragment2;
        }

        @Override
        public Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Wraps LoginBinding.bind as a one-argument function so the binding delegate can bind a view
     * by itself.
     */
    public static final class LoginBindingFunction extends FunctionReferenceImpl implements Function1 {
        public static final LoginBindingFunction INSTANCE = new LoginBindingFunction();

        public LoginBindingFunction() {
            super(1, LoginBinding.class, "bind", "bind(Landroid/view/View;)Lcom/cysanix/auth2/ui/databinding/Auth2UiLayoutGenericLoginBottomSheetBinding;", 0);
        }

        @Override
        public LoginBinding invoke(Object p0) {
            View p1 = (View) p0;
            Intrinsics.checkNotNullParameter(p1, "p0");
            LoginBinding bind = LoginBinding.bind(p1);
            return bind;
        }
    }

    /**
     * Returns the factory held in ViewModelFactoryHolder, which is created on its first read.
     * Every sheet therefore gets the same factory instance.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelFactoryHolder viewModelFactoryHolder = ViewModelFactoryHolder.INSTANCE;
            Lazy lazy = ViewModelFactoryHolder.factory;
            return (ViewModelProvider.Factory) lazy.getValue();
        }
    }

    /**
     * On each call, asks ownerProducer for the owner and returns that owner's ViewModelStore. Here
     * the owner is the sheet, supplied through FragmentProvider.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    static {
        Companion companion = new Companion();
        Companion = companion;
    }

    public GenericLoginBottomSheet() {
        ViewModelFactoryProvider viewModelFactoryProvider = ViewModelFactoryProvider.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // This only builds the lazy. The view model is created on the first getViewModel call,
        // which needs the fragment to be attached so that its ViewModelStore can be read.
        ViewModelLazy createViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GenericLoginViewModel.class), new ViewModelStoreProvider(fragmentProvider), viewModelFactoryProvider);
        this.viewModel = createViewModelLazy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with a null parent and attachToRoot set to false, and returns the root for the
        // dialog to place.
        LoginBinding bind = LoginBinding.bind(inflater.inflate(R.layout.auth2_ui_layout_generic_login_bottom_sheet, null, false));
        // The binding is stored before the view is returned, so getBinding works from
        // onViewCreated onward.
        this.bindingDelegate.setValue(this, delegatedProperties[0], bind);
        NestedScrollView root = bind.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater)\n      … = it }\n            .root");
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Asks the activity window's decor view to apply its window insets again once the sheet is
        // gone.
        requireActivity().getWindow().getDecorView().requestApplyInsets();
        // Closing without a successful login counts as a cancel.
        UIEvent value = (UIEvent) getViewModel().events.getValue();
        // Example: dismissing before any login leaves the value null, so content is null and not
        // Success, and onCancel runs. A Failure event also leads to onCancel. The dismiss that
        // follows a Success event skips it.
        if (!Intrinsics.areEqual((GenericLoginViewModel.LoginResult) (value == null ? null : value.content), GenericLoginViewModel.LoginResult.Success.INSTANCE)) {
            Function0<Unit> function0 = this.onCancel;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ProviderKey providerKey;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String str2 = null;
        // Missing arguments and a stored value that is not a ProviderKey both leave providerKey
        // null. That null is still passed to SubmitClickListener.
        if (arguments == null) {
            providerKey = null;
        } else {
            Serializable serializable = arguments.getSerializable("AUTH_PROVIDER_KEY_KEY");
            providerKey = serializable instanceof ProviderKey ? (ProviderKey) serializable : null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            str2 = arguments2.getString("FORGOTTEN_PASSWORD_KEY");
        }
        TextView textView = getBinding().descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.descriptionTextView");
        CharSequence text = getBinding().descriptionTextView.getText();
        boolean z = true;
        // The description is shown only when it already holds non-empty text.
        ViewUtils.setVisible(textView, !(text == null || text.length() == 0), false);
        View forgottenPasswordLink = getBinding().forgottenPasswordLink;
        // The listener is attached even when the link ends up hidden below.
        forgottenPasswordLink.setOnClickListener(new ForgotPasswordClickListener(this, str2));
        Intrinsics.checkNotNullExpressionValue(forgottenPasswordLink, "");
        // Example: a null or empty address leaves z false and hides the link, while any non-empty
        // string shows it.
        if (str2 == null || str2.length() == 0) {
            z = false;
        }
        ViewUtils.setVisible(forgottenPasswordLink, z, false);
        // The provider key is captured here once, so argument changes made later never reach this
        // listener.
        getBinding().loginButton.setOnClickListener(new SubmitClickListener(this, providerKey));
        TextView emailEditText = getBinding().emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "binding.emailEditText");
        // Edits to either field hide the error group, so a failure message lasts only until the
        // user types.
        emailEditText.addTextChangedListener(new OnTextChangedWatcher(new EmailChangeHandler(this)));
        TextView passwordEditText = getBinding().passwordEditText;
        Intrinsics.checkNotNullExpressionValue(passwordEditText, "");
        passwordEditText.addTextChangedListener(new OnTextChangedWatcher(new PasswordChangeHandler(this)));
        passwordEditText.setOnEditorActionListener(new LoginEditorActionListener(this));
        EventObserver eventObserver = new EventObserver(new LoginStateObserver(this));
        MutableLiveData events = getViewModel().events;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // Results pass through EventObserver to LoginStateObserver.
        events.observe(viewLifecycleOwner, eventObserver);
    }

    // Builds the bottom sheet dialog with its own window animations.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeOverlay);
        FullScreenDialogListener fullScreenDialogListener = new FullScreenDialogListener(this);
        bottomSheetDialog.setOnShowListener(fullScreenDialogListener);
        Window window = bottomSheetDialog.getWindow();
        // If the window is null, the dialog keeps its default animations.
        WindowManager.LayoutParams layoutParams = window == null ? null : window.getAttributes();
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.BottomSheetDialogWindowAnimations;
        }
        return bottomSheetDialog;
    }

    /**
     * Reads the binding that onCreateView stored, through bindingDelegate and keyed by the single
     * property reference.
     */
    public final LoginBinding getBinding() {
        FragmentViewBindingDelegate fragmentViewBindingDelegate = this.bindingDelegate;
        LoginBinding binding = (LoginBinding) fragmentViewBindingDelegate.getValue(this, delegatedProperties[0]);
        return binding;
    }

    public final GenericLoginViewModel getViewModel() {
        // The first call creates the view model through the factory and keeps it in this
        // fragment's ViewModelStore. Later calls return that same instance.
        Object value = this.viewModel.getValue();
        GenericLoginViewModel genericLoginViewModel = (GenericLoginViewModel) value;
        return genericLoginViewModel;
    }
}
