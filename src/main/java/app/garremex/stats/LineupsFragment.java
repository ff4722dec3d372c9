/*
 * Inflates a FrameLayout container and forwards each update of the Match held in a
 * GarreMexViewModel to a MatchLineupsCallback. The constructor only builds lazy producers. The
 * parent fragment is looked up and the view model created on the first getValue in onViewCreated,
 * with the store, factory and extras producers sharing one lazily resolved owner. onCreateView
 * stores a ContainerBinding in the binding delegate before onViewCreated registers the callback,
 * so that order must hold.
 */
package app.garremex.stats;

import livedata.LiveDataKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ContainerBinding;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.Match;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

public final class LineupsFragment extends InjectableFragmentC {
    public static final Companion Companion = new Companion();
    /**
     * Holds the single KProperty for the binding property; index 0 is the key passed to the
     * delegate's setValue in onCreateView.
     */
    public static final KProperty<Object>[] bindingProperties;
    public final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(this, LineupsBindingFunction.INSTANCE);
    public LinkedHashMap<Object, Object> lineupsCache = new LinkedHashMap<>();
    public final ViewModelLazy viewModel$delegate;

    // Property metadata used by the view binding delegate.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(LineupsFragment.class, "binding", "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchLineupsBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        bindingProperties = properties;
    }

    public LineupsFragment() {
        // The view model is shared with the parent fragment.
        final class ParentFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public final Fragment invoke() {
                // Throws IllegalStateException without a parent fragment, which is why the lookup
                // waits for the first read of the lazy owner rather than running in the
                // constructor.
                Fragment fragment = LineupsFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        ParentFragmentProducer parentFragmentProducer = new ParentFragmentProducer();
        // NONE skips locking, so the first read must happen on one thread; the parent resolved
        // then is reused by the store, factory and extras producers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LineupsViewModelOwnerLambda( parentFragmentProducer));
        // Because the store is the parent's, ViewModelProvider returns the GarreMexViewModel
        // already kept there, the same instance the commentary and events fragments under that
        // parent receive.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GarreMexViewModel.class), new LineupsViewModelStoreLambda( ownerProducer), new LineupsViewModelFactoryLambda( this, ownerProducer), new LineupsCreationExtrasLambda(ownerProducer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_match_lineups, container, false);
        Objects.requireNonNull(root, "rootView");
        // Throws ClassCastException unless the layout root is a FrameLayout; the binding wraps
        // that one view.
        FrameLayout it = (FrameLayout) root;
        ContainerBinding binding_ = new ContainerBinding(it);
        this.binding$delegate.setValue(this, bindingProperties[0], binding_);
        return it;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData<Match> match = ((GarreMexViewModel) this.viewModel$delegate.getValue()).match;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The view's lifecycle owner is passed instead of the fragment, since the view can be
        // destroyed and recreated while the fragment remains.
        LiveDataKt.observeLiveData(match, viewLifecycleOwner, new MatchLineupsCallback(LineupsFragment.this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.lineupsCache.clear();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
