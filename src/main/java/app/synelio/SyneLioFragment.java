/*
 * Shows a form inside a WebView in a bottom-sheet dialog. onCreateView inflates the layout and
 * stores the binding, and onViewCreated turns on JavaScript and DOM storage. onViewCreated then
 * sends each view-model state to ViewStateRenderer while the view is at least STARTED, and
 * launches LoadFormTask on the IO dispatcher with the form id, a client id string and the forms
 * base URL. The view model is scoped to this fragment and created lazily, and formId is read
 * lazily from the arguments. ViewStateRenderer reads the binding field, so onCreateView must set
 * it before any state is rendered.
 */
package app.synelio;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.databinding.ViewPairBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import uk.co.tallevel.fli.birmingham.R;

public final class SyneLioFragment extends BottomSheetDialogFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Created on the first getValue call, which happens in onViewCreated when the state flow is
     * fetched.
     */
    public final Lazy viewModel;
    /**
     * Stays null until onCreateView runs; onViewCreated and ViewStateRenderer both throw if they
     * read it before then.
     */
    public ViewPairBinding binding;
    /**
     * The first access, in onViewCreated, throws IllegalArgumentException if the arguments are
     * missing or lack a "formId" string.
     */
    public final Lazy formId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bridge_form_bottom_sheet_fragment, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        // Throws NullPointerException with the resource name if the layout has no webView child.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the root of the inflated layout is a NestedScrollView.
        NestedScrollView root = (NestedScrollView) view;
        binding = new ViewPairBinding(root, webView);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…lso { binding = it }.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewPairBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = (WebView) binding.view;
        // These settings are applied before the state flow is collected, so every page the
        // renderer loads runs with scripts and DOM storage enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Render every view state emitted while the view's lifecycle is active.
        StateFlow state = ((SyneLioViewModel) viewModel.getValue()).getState();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        // Collection stops when the view drops below STARTED and restarts when it returns. Because
        // the source is a StateFlow, the latest state is delivered again on restart.
        Flow stateFlow = FlowExtKt.flowWithLifecycle(state, lifecycle, Lifecycle.State.STARTED);
        ViewStateRenderer renderer = new ViewStateRenderer(this);
        Flow renderedFlow = FlowKt.onEach(stateFlow, renderer);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The view's lifecycle scope cancels collection when the fragment's view is destroyed.
        FlowKt.launchIn(renderedFlow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
        SyneLioViewModel formViewModel = (SyneLioViewModel) viewModel.getValue();
        String string = getString(R.string.fanscore_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fanscore_client_id)");
        String str = (String) formId.getValue();
        String string2 = getString(R.string.bridge_forms_base_url);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.bridge_forms_base_url)");
        Objects.requireNonNull(formViewModel);
        Intrinsics.checkNotNullParameter(str, "formId");
        // Load the form in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(formViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadFormTask(str, string, string2, formViewModel, null));
    }

    public SyneLioFragment() {
        ViewModelFactorySupplier factorySupplier = ViewModelFactorySupplier.INSTANCE;
        FragmentSource fragmentSource = new FragmentSource(this);
        // The view model is held in this fragment's own ViewModelStore and is built by
        // SyneLioViewModelFactory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SyneLioViewModel.class), new ViewModelStoreSupplier(fragmentSource), factorySupplier);
        // Reads the required "formId" argument.
        final class FormIdLoader extends Lambda implements Function0 {
            public FormIdLoader() {
                super(0);
            }

            /**
             * A missing arguments bundle and a missing key both end in the same
             * IllegalArgumentException.
             */
            @Override
            public final Object invoke() {
                BaseBundle arguments = SyneLioFragment.this.getArguments();
                String string;
                if (arguments == null) {
                    string = null;
                } else {
                    string = arguments.getString("formId");
                }
                if (string == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return string;
            }
        }
        // Kotlin's lazy runs the loader at most once and caches its result. If the loader throws,
        // nothing is cached, and the next access tries again.
        formId = LazyKt.lazy(new FormIdLoader());
    }

    public static final class Companion {
    }
}
