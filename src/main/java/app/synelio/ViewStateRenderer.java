package app.synelio;

import app.databinding.ViewPairBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import og.d0_2;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Reference to {@code SyneLioFragment.renderViewState}: loads the state's HTML into the fragment's web view.
 */
public final class ViewStateRenderer extends gg.a_2 implements Function2 {
    @Override
    public final Object invoke(Object state, Object cont) {
        SyneLioViewModel.ViewState viewState = (SyneLioViewModel.ViewState) state;
        yf.d_2 continuation = (yf.d_2) cont;
        SyneLioFragment fragment = (SyneLioFragment) this.j;
        SyneLioFragment.Companion companion = SyneLioFragment.COMPANION;
        Objects.requireNonNull(fragment);
        String code = viewState.code;
        // States with no code are skipped, so the web view keeps whatever it last loaded.
        if (code != null) {
            ViewPairBinding binding = fragment.binding;
            if (binding == null) {
                d0_2.q("binding");
                throw null;
            }
            // This uses the same bridge_forms_base_url resource as the form load, so relative
            // references in the HTML resolve against it.
            binding.webView.loadDataWithBaseURL(fragment.getString(R.string.bridge_forms_base_url), code, "text/html", ng.a_2.b.displayName(), null);
        }
        return Unit.a;
    }

    public ViewStateRenderer(Object fragment) {
        super(fragment, SyneLioFragment.class, "renderViewState", "renderViewState(Lcom/cysanix/bridge/ui/components/forms/SyneLioViewModel$ViewState;)V");
    }
}
