/*
 * Called through FlowKt.onEach for each ViewState the fragment collects. When the state's code is
 * non-null, it loads that code as UTF-8 HTML into the fragment's WebView with the forms base URL
 * as its base; a null code leaves the page as it is.
 */
package app.synelio;

import app.databinding.ViewPairBinding;

import android.webkit.WebView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Reference to {@code SyneLioFragment.renderViewState}: loads the state's HTML into the fragment's web view.
 */
public final class ViewStateRenderer extends AdaptedFunctionReference implements Function2 {
    @Override
    public final Object invoke(Object state, Object cont) {
        SyneLioViewModel.ViewState viewState = (SyneLioViewModel.ViewState) state;
        Continuation continuation = (Continuation) cont;
        SyneLioFragment fragment = (SyneLioFragment) this.receiver;
        SyneLioFragment.Companion companion = SyneLioFragment.COMPANION;
        Objects.requireNonNull(fragment);
        String code = viewState.getCode();
        if (code != null) {
            ViewPairBinding binding = fragment.binding;
            // Throws if a state arrives before onCreateView has set the binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((WebView) binding.view).loadDataWithBaseURL(fragment.getString(R.string.bridge_forms_base_url), code, "text/html", Charsets.UTF_8.displayName(), null);
        }
        return Unit.INSTANCE;
    }

    public ViewStateRenderer(Object fragment) {
        // Arity 2 matches invoke(state, continuation), and the fragment passed here becomes the
        // receiver read in invoke.
        super(2, fragment, SyneLioFragment.class, "renderViewState", "renderViewState(Lcom/cysanix/bridge/ui/components/forms/SyneLioViewModel$ViewState;)V", 4);
    }
}
