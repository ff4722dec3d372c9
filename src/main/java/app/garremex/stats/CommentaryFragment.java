/*
 * Shows match commentary by passing the commentary list from a GarreMexViewModel to a
 * CommentaryView. The constructor only builds lazy producers. The parent fragment is looked up and
 * the view model created on the first getValue in onViewCreated, with the store, factory and
 * extras producers all reading one lazily resolved owner. onCreateView stores a CommentaryBinding
 * in the binding delegate, and the CommentaryObserver registered in onViewCreated reads it back on
 * every update, so the view must be created first.
 */
package app.garremex.stats;

import livedata.LiveDataKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.CommentaryBinding;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.CommentaryEntry;
import com.cysanix.opta.football.match.commentary.CommentaryView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class CommentaryFragment extends InjectableFragmentA {
    public LinkedHashMap<Object, Object> commentaryCache = new LinkedHashMap<>();
    public final ViewModelLazy viewModel$delegate;
    public final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(this, CommentaryBindingFunction.INSTANCE);

    public static final Companion Companion = new Companion();

    /**
     * The single KProperty for the binding property; index 0 is the key passed to the delegate's
     * setValue here and to its getValue in CommentaryObserver.
     */
    public static final KProperty<Object>[] bindingProperties;

    // Property metadata used by the view binding delegate.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(CommentaryFragment.class, "binding", "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchCommentaryBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        bindingProperties = properties;
    }

    public CommentaryFragment() {
        // The view model is shared with the parent fragment.
        final class ParentFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public final Fragment invoke() {
                // Throws IllegalStateException when this fragment has no parent fragment, which is
                // why it runs only on the first read of the lazy owner and not during
                // construction.
                Fragment fragment = CommentaryFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        ParentFragmentProducer parentFragmentProducer = new ParentFragmentProducer();
        // NONE skips locking, so the first read must come from a single thread; after that read,
        // the parent found then is reused by all three producers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentaryViewModelOwnerLambda(parentFragmentProducer));
        // With the parent's store, ViewModelProvider returns the GarreMexViewModel already kept
        // there, so the events and lineups fragments under the same parent get the same instance.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GarreMexViewModel.class), new CommentaryViewModelStoreLambda(ownerProducer), new CommentaryViewModelFactoryLambda( this, ownerProducer), new CommentaryCreationExtrasLambda(ownerProducer));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_match_commentary, container, false);
        Objects.requireNonNull(root, "rootView");
        // The layout root must be a CommentaryView, or this cast throws ClassCastException.
        CommentaryView commentaryView = (CommentaryView) root;
        CommentaryBinding binding_ = new CommentaryBinding(commentaryView, commentaryView);
        this.binding$delegate.setValue(this, bindingProperties[0], binding_);
        return commentaryView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData<List<CommentaryEntry>> commentary = ((GarreMexViewModel) this.viewModel$delegate.getValue()).commentary;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The view's lifecycle owner is given rather than the fragment, since the view can be
        // destroyed and recreated while the fragment lives on.
        LiveDataKt.observeLiveData(commentary, viewLifecycleOwner, new CommentaryObserver(CommentaryFragment.this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.commentaryCache.clear();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
