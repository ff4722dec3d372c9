/*
 * Fragment that renders a match's stats. onCreateView inflates and binds the layout, onViewCreated
 * reads the view model and observes its match LiveData, and MatchStatsUpdater passes each match to
 * the stats view. The constructor builds a chain of lazy providers for the view model: the parent
 * fragment as owner, then its store, its factory and its creation extras. None of them runs until
 * the view model is first read. The binding must be stored before any match arrives, and the
 * parent fragment must exist when the view model is first read.
 */
package app.garremex.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.StatsBinding;

import livedata.LiveDataKt;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.Match;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

/**
 * Shows match stats from a GarreMexViewModel owned by the parent fragment, so sibling fragments
 * under that parent read the same match.
 */
public final class MatchStatsFragment2 extends InjectableFragmentD {

    /**
     * Property reference at index 0 for the binding; both setValue and getValue on the binding
     * delegate take it as their property key.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public static final Companion companion;

    public final ViewModelLazy viewModel;

    /**
     * Delegate that holds the view binding; it is given StatsBindingFactory, which turns a View
     * into a StatsBinding.
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(this, StatsBindingFactory.INSTANCE);

    /**
     * Emptied in onDestroyView so that no entries outlive the view.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MatchStatsFragment2.class, "binding",
                "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchStatsBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        companion = new Companion();
    }

    public MatchStatsFragment2() {
        final class ParentFragmentProvider extends Lambda implements Function0 {
            public ParentFragmentProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // requireParentFragment throws IllegalStateException when this fragment is not
                // nested in another fragment, so a view model read fails in that case.
                Fragment requireParentFragment = MatchStatsFragment2.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
                return requireParentFragment;
            }
        }
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider();
        // NONE skips synchronisation, so the owner should first be read from one thread. The
        // store, factory and extras providers share this one lazy, so all three see the same
        // parent.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(parentFragmentProvider));
        // The view model is stored by GarreMexViewModel's class in the parent's store, so each
        // fragment that asks that parent for this class gets the same instance.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GarreMexViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy), new CreationExtrasProvider(ownerLazy));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so the cache is empty before the next onCreateView.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container without attaching; the container attaches the returned
        // root. The binding is stored before onViewCreated, which reads it through the updater.
        StatsBinding b = StatsBinding.bind(inflater.inflate(uk.co.tallevel.fli.birmingham.R.layout.fragment_match_stats, container, false));
        this.binding.setValue(this, delegatedProperties[0], b);
        View root = b.rootView;
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first getValue runs the whole provider chain, so the parent fragment is resolved
        // here at the latest.
        GarreMexViewModel vm = (GarreMexViewModel) this.viewModel.getValue();
        MutableLiveData<Match> match = vm.match;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observes with the view lifecycle owner rather than the fragment itself, so
        // MatchStatsUpdater's callbacks are bound to the view that holds the binding.
        LiveDataKt.observeLiveData(match, viewLifecycleOwner, new MatchStatsUpdater(this));
    }

    public static final class Companion {}
}
