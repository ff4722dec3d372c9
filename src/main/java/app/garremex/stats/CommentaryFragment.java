package app.garremex.stats;

import ads.bridge.TransportHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.f0_2;

import app.binding.CommentaryBinding;
import app.core.CoroutineUtils;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.CommentaryEntry;
import com.cysanix.opta.football.match.commentary.CommentaryView;

import gg.Lambda;
import gg.Reflection;
import gg.k_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import lg.KProperty;

import og.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

/**
 * Commentary tab of the match centre. It shows the commentary list from the view model it shares
 * with its parent fragment.
 */
public final class CommentaryFragment extends InjectableFragmentA {
    public LinkedHashMap<Object, Object> commentaryCache = new LinkedHashMap<>();
    public final f0_2 viewModel$delegate;
    public final FragmentViewBindingDelegate binding$delegate = l_2.V(this, CommentaryBindingFunction.INSTANCE);

    public static final Companion Companion = new Companion();

    public static final KProperty<Object>[] bindingProperties;

    // Property metadata used by the view binding delegate.
    static {
        KProperty[] properties = new KProperty[1];
        k_2 bindingReference = new k_2(CommentaryFragment.class, "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchCommentaryBinding;");
        Objects.requireNonNull(Reflection.a);
        properties[0] = bindingReference;
        bindingProperties = properties;
    }

    /**
     * Only producers are built here. The parent and the view model are not touched until first
     * use, because no parent exists yet at construction.
     */
    public CommentaryFragment() {
        // The view model is shared with the parent fragment.
        final class ParentFragmentProducer extends Lambda implements Function0<Fragment> {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public final Fragment invoke() {
                // Throws IllegalStateException if this fragment is not nested inside a parent
                // fragment.
                Fragment fragment = CommentaryFragment.this.requireParentFragment();
                Intrinsics.g(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        ParentFragmentProducer parentFragmentProducer = new ParentFragmentProducer();
        // The Lazy resolves the owner once, on first read. The store, extras and factory lambdas
        // below all reuse that one owner.
        Lazy ownerProducer = CoroutineUtils.createLazy(3, new CommentaryViewModelOwnerLambda(parentFragmentProducer));
        this.viewModel$delegate = (f0_2) q0_2.c(this, Reflection.a(GarreMexViewModel.class), new CommentaryViewModelStoreLambda(ownerProducer), new CommentaryCreationExtrasLambda(ownerProducer), new CommentaryViewModelFactoryLambda( this, ownerProducer));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.h(inflater, "inflater");
        // The layout root must be a CommentaryView; any other root type fails the cast below with
        // ClassCastException.
        View root = inflater.inflate(R.layout.fragment_match_commentary, null, false);
        Objects.requireNonNull(root, "rootView");
        CommentaryView commentaryView = (CommentaryView) root;
        CommentaryBinding binding_ = new CommentaryBinding(commentaryView, commentaryView);
        // Stored before returning so the observer set up in onViewCreated can read it.
        this.binding$delegate.b(this, bindingProperties[0], binding_);
        return commentaryView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData<List<CommentaryEntry>> commentary = ((GarreMexViewModel) this.viewModel$delegate.getValue()).commentary;
        // The view lifecycle is used, not the fragment's, so observation is tied to this view
        // instance, which can be recreated while the fragment lives on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.g(viewLifecycleOwner, "viewLifecycleOwner");
        TransportHelper.observeLiveData(commentary, viewLifecycleOwner, new CommentaryObserver(CommentaryFragment.this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so no entry outlives the view it belongs to.
        this.commentaryCache.clear();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
