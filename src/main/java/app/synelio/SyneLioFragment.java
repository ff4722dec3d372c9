package app.synelio;

import app.core.f4_2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.l_2;
import androidx.activity.m_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f0_2;

import app.databinding.ViewPairBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gg.i_2;
import gg.x_2;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import og.d0_2;
import og.n0_2;

import rg.t_2;
import rg.w_2;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Bottom sheet that shows a form, chosen by the "formId" argument, in a WebView.
 */
public final class SyneLioFragment extends BottomSheetDialogFragment {
    public static final Companion COMPANION = new Companion();
    public final f0_2 viewModel;
    public ViewPairBinding binding;
    public final uf.h_2 formId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d0_2.h(inflater, "inflater");
        View view = inflater.inflate(R.layout.bridge_form_bottom_sheet_fragment, container, false);
        // The layout must contain R.id.webView. Otherwise this throws with the missing id's
        // resource name.
        WebView webView = (WebView) l_2.u(view, R.id.webView);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
        NestedScrollView root = (NestedScrollView) view;
        binding = new ViewPairBinding(root, webView);
        d0_2.g(root, "inflate(inflater, contai…lso { binding = it }.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d0_2.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewPairBinding binding = this.binding;
        // The binding is set in onCreateView, so it is null here only if that step did not run.
        if (binding == null) {
            d0_2.q("binding");
            throw null;
        }
        WebView webView = binding.webView;
        // JavaScript and DOM storage are switched on before the form load starts, so the first
        // page already uses these settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Render every view state emitted while the view's lifecycle is active.
        w_2 state = ((SyneLioViewModel) viewModel.getValue()).state;
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        d0_2.g(lifecycle, "viewLifecycleOwner.lifecycle");
        rg.e_2 stateFlow = z9.b_2.q(state, lifecycle);
        ViewStateRenderer renderer = new ViewStateRenderer(this);
        t_2 renderedFlow = new t_2(stateFlow, renderer);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        d0_2.g(viewLifecycleOwner, "viewLifecycleOwner");
        // Rendering runs against the view's lifecycle owner rather than the fragment, because the
        // renderer writes into the current view's binding.
        l_2.C(renderedFlow, ad.a_2.k(viewLifecycleOwner));
        SyneLioViewModel formViewModel = (SyneLioViewModel) viewModel.getValue();
        String string = getString(R.string.fanscore_client_id);
        d0_2.g(string, "getString(R.string.fanscore_client_id)");
        // Throws IllegalArgumentException here if the "formId" argument was not supplied.
        String str = (String) formId.getValue();
        String string2 = getString(R.string.bridge_forms_base_url);
        d0_2.g(string2, "getString(R.string.bridge_forms_base_url)");
        Objects.requireNonNull(formViewModel);
        d0_2.h(str, "formId");
        // Load the form in the view model's scope.
        m_2.w(i8.a_2.s(formViewModel), n0_2.d, new LoadFormTask(str, string, string2, formViewModel, null), 2);
    }

    public SyneLioFragment() {
        ViewModelFactorySupplier factorySupplier = ViewModelFactorySupplier.INSTANCE;
        FragmentSource fragmentSource = new FragmentSource(this);
        // The view model is held in this fragment's own ViewModelStore and is built by
        // SyneLioViewModelFactory.
        viewModel = (f0_2) q0_2.b(this, x_2.a(SyneLioViewModel.class), new ViewModelStoreSupplier(fragmentSource), factorySupplier);
        // Reads the required "formId" argument.
        final class FormIdLoader extends i_2 implements Function0 {
            public FormIdLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SyneLioFragment.this.getArguments();
                String string;
                // Missing arguments and a missing "formId" key both end in the same
                // IllegalArgumentException.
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
        // The form id comes from FormIdLoader, so reading it fails when the argument is absent.
        formId = (uf.h_2) f4_2.t(new FormIdLoader());
    }

    public static final class Companion {
    }
}
