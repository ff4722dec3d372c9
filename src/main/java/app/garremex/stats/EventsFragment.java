/*
 * Shows match events by passing the Match held in a GarreMexViewModel to an EventsView. The
 * constructor only builds lazy producers. The parent fragment is looked up and the view model
 * created on the first getValue in onViewCreated, with the store, factory and extras producers
 * sharing one lazily resolved owner. onCreateView stores an EventsBinding in the binding delegate,
 * which the EventsObserver registered in onViewCreated reads back on each update, so the view must
 * exist first.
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

import app.binding.EventsBinding;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.events.EventsView;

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

public final class EventsFragment extends InjectableFragmentB {
    public static final Companion Companion = new Companion();

    /**
     * Holds the one KProperty for the binding property; index 0 is the key used with the
     * delegate's setValue here and with its getValue in EventsObserver.
     */
    public static final KProperty<Object>[] bindingProperties;
    public LinkedHashMap<Object, Object> eventsCache = new LinkedHashMap<>();
    public final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(this, EventsBindingFunction.INSTANCE);
    public final ViewModelLazy viewModel$delegate;

    // Property metadata used by the view binding delegate.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(EventsFragment.class, "binding", "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentMatchEventsBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        bindingProperties = properties;
    }

    public EventsFragment() {
        // The view model is shared with the parent fragment.
        final class ParentFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public final Fragment invoke() {
                // Throws IllegalStateException when there is no parent fragment, so the call is
                // deferred until the lazy owner is first read instead of running in the
                // constructor.
                Fragment fragment = EventsFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment()");
                return fragment;
            }
        }
        ParentFragmentProducer parentFragmentProducer = new ParentFragmentProducer();
        // NONE skips locking, so the first read must come from one thread; the parent found then
        // serves all three producers.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EventsViewModelOwnerLambda( parentFragmentProducer));
        // Taking the store from the parent lets ViewModelProvider hand back the GarreMexViewModel
        // already kept there, the same instance the commentary and lineups fragments use under
        // that parent.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GarreMexViewModel.class), new EventsViewModelStoreLambda( ownerProducer), new EventsViewModelFactoryLambda( this, ownerProducer), new EventsCreationExtrasLambda(ownerProducer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_match_events, container, false);
        Objects.requireNonNull(root, "rootView");
        // Throws ClassCastException unless the layout root is an EventsView.
        EventsView eventsView = (EventsView) root;
        EventsBinding binding_ = new EventsBinding(eventsView, eventsView);
        this.binding$delegate.setValue(this, bindingProperties[0], binding_);
        return eventsView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData<Match> match = ((GarreMexViewModel) this.viewModel$delegate.getValue()).match;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observation is tied to the view's lifecycle owner, not the fragment, because the view
        // may be destroyed and recreated while the fragment stays.
        LiveDataKt.observeLiveData(match, viewLifecycleOwner, new EventsObserver(EventsFragment.this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.eventsCache.clear();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
