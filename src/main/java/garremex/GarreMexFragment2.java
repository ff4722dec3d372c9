/*
 * Match-centre screen that builds its view binding on inflation and gets its view model through a
 * lazy owner chain. On view creation it observes the view state and the match, installs a fixed
 * four-tab list and starts the match and commentary loads. Each view state drives TabSetupAction,
 * which builds TabPagerAdapter and the tab strip, and each match drives MatchUpdateAction, which
 * updates the score view. The match id comes from the MATCH_ID argument, read lazily, so that
 * argument must be present by the time onViewCreated runs.
 */
package garremex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.garremex.stats.CommentaryFragment;
import app.garremex.stats.EventsFragment;
import app.garremex.stats.LineupsFragment;
import app.garremex.stats.MatchStatsFragment2;

import matchtabs.MatchTab;

import io.reactivex.rxkotlin.SubscribersKt;

import livedata.LiveDataKt;

import com.cysanix.opta.football.players.ViewUpdateConsumer;

import uk.co.tallevel.fli.birmingham.features.match.master.GarreMexViewModel;

import app.binding.GarreMexBinding;

public final class GarreMexFragment2 extends HiltBaseFragment {
    /**
     * Map that is cleared in onDestroyView.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    /**
     * One-entry array whose element is the KProperty for binding, passed as the key to the
     * delegate's getValue and setValue.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public static final Companion Companion;

    /**
     * Delegate tied to this fragment; BindFunction lets it turn a view into a GarreMexBinding.
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(this,
            BindFunction.INSTANCE);

    /**
     * Resolves GarreMexViewModel on first getValue, from the store, factory and extras providers
     * built in the constructor.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * MATCH_ID argument, read on first use and then kept. A missing arguments bundle or missing
     * value throws IllegalArgumentException.
     */
    public final Lazy matchId;

    static {
        // Built once per class load, before any instance exists, so delegatedProperties[0] is
        // always set when the binding is read.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(GarreMexFragment2.class, "binding",
                "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentGarreMexBinding;", 0);
        Reflection.property1(bindingReference);
        properties[0] = bindingReference;
        delegatedProperties = properties;

        Companion = new Companion();
    }

    public static final class Companion {
    }

    /**
     * Returns the binding that onCreateView stored through the delegate, so callers such as the
     * observers rely on the view having been created.
     */
    public final GarreMexBinding getBinding6() {
        return (GarreMexBinding) binding.getValue(this, delegatedProperties[0]);
    }

    public final GarreMexViewModel getViewModel() {
        return (GarreMexViewModel) viewModelDelegate.getValue();
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(uk.co.tallevel.fli.birmingham.R.layout.fragment_match_centre, container, false);
        // Inflated against the container without attaching to it. The binding is stored
        // before the root is returned.
        GarreMexBinding binding = GarreMexBinding.bind(view);

        // Storing it here, under the same property key, is what makes getBinding6 return this
        // binding to the observers set up in onViewCreated.
        this.binding.setValue(this, delegatedProperties[0], binding);
        return binding.rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle owner. The view-state observer rebuilds
        // the tabs and the match observer updates the score view.
        LiveData data = getViewModel().viewState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        LiveDataKt.observeLiveData(data, lifecycleOwner, new TabSetupAction(this));

        LiveData data1 = getViewModel().match;
        LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner1, "viewLifecycleOwner");
        MatchUpdateAction action = new MatchUpdateAction(this);
        Intrinsics.checkNotNullParameter(data1, "<this>");
        LiveDataKt.observeLiveData(data1, lifecycleOwner1, action);

        // The view state must already hold a value; if it is null, this throws
        // IllegalArgumentException before any tabs are set.
        GarreMexViewModel viewModel = getViewModel();
        MutableLiveData<GarreMexViewModel.ViewState> live = viewModel.mutableViewState;
        Object state = viewModel.viewState.getValue();
        if (state == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        GarreMexViewModel.ViewState currentState = (GarreMexViewModel.ViewState) state;
        // This order becomes the page and tab order: Events at position 0, Commentary 1, Lineups
        // 2, Stats 3.
        List list = CollectionsKt.toList(CollectionsKt.listOf(new MatchTab[] {MatchTab.Events.INSTANCE, MatchTab.Commentary.INSTANCE,
                MatchTab.Lineups.INSTANCE, MatchTab.Stats.INSTANCE}));
        // Setting a new ViewState notifies the view-state observer registered above, which builds
        // the pager from this list.
        live.setValue(new GarreMexViewModel.ViewState(list));

        GarreMexViewModel viewModel1 = getViewModel();
        String matchId = (String) this.matchId.getValue();
        Objects.requireNonNull(viewModel1);
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // Starts the match load, then separately fetches commentary once. The fetch subscribes on
        // the io scheduler and observes on the main scheduler; ViewUpdateConsumer receives a
        // success and ErrorLogHandler logs a failure.
        viewModel1.getMatch(matchId);
        Single flatResponse = viewModel1.matchRepository.getMatchCommentary(matchId).subscribeOn(viewModel1.ioScheduler).observeOn(viewModel1.mainScheduler);
        ViewUpdateConsumer consumer = new ViewUpdateConsumer(viewModel1, 1);
        Disposable disposable1 = SubscribersKt.subscribeBy(flatResponse.doOnSuccess(consumer),
                ErrorLogHandler.INSTANCE, value -> Unit.INSTANCE);

        // The subscription is added to the view model's disposables, so its lifetime follows the
        // view model rather than this view.
        CompositeDisposable compositeDisposable1 = viewModel1.getDisposables();
        Intrinsics.checkNotNull(compositeDisposable1, "compositeDisposable");
        compositeDisposable1.add(disposable1);
    }

    public GarreMexFragment2() {
        // Owner chain: FragmentProvider returns this fragment, and the lazy (NONE mode, no
        // locking) wraps it, so the store, factory and extras providers share one owner lookup.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(GarreMexViewModel.class),
                new ViewModelStoreProvider(lazy),
                new FactoryProvider(this, lazy),
                new CreationExtrasProvider(lazy));

        class MatchIdProvider extends Lambda implements Function0 {
            MatchIdProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle arguments = GarreMexFragment2.this.getArguments();
                String string = arguments == null ? null : arguments.getString("MATCH_ID");
                if (string == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return string;
            }
        }

        // Default-mode lazy, so the argument is read and validated once, on first getValue.
        matchId = LazyKt.lazy(new MatchIdProvider());
    }

    /**
     * Pager adapter that maps each MatchTab in its list to a new fragment, with pages in list
     * order and a count equal to the list size.
     */
    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public final List<MatchTab> tabs;

        public TabPagerAdapter(List<? extends MatchTab> tabList, Fragment fragment) {
            super(fragment);

            Intrinsics.checkNotNullParameter(tabList, "tabList");
            // The list reference is kept as passed; later edits to that list would change the
            // pages the adapter reports.
            this.tabs = (List<MatchTab>) tabList;
        }

        @Override
        public final int getItemCount() {
            return this.tabs.size();
        }

        /**
         * Creates a fresh fragment for each call; for example, position 1 of the default list is
         * Commentary and yields a CommentaryFragment. Any tab type outside the four handled ones
         * throws NoWhenBranchMatchedException.
         */
        @Override
        public final Fragment createFragment(int position) {
            MatchTab tab = this.tabs.get(position);
            Fragment fragment;
            if (tab instanceof MatchTab.Events) {
                // Only the companion is null-checked; each page fragment is built with its
                // no-argument constructor and gets no match id from here.
                Objects.requireNonNull(EventsFragment.Companion);
                fragment = new EventsFragment();
            } else if (tab instanceof MatchTab.Stats) {
                Objects.requireNonNull(MatchStatsFragment2.companion);
                fragment = new MatchStatsFragment2();
            } else if (tab instanceof MatchTab.Lineups) {
                Objects.requireNonNull(LineupsFragment.Companion);
                fragment = new LineupsFragment();
            } else {
                if (!(tab instanceof MatchTab.Commentary)) {
                    throw new NoWhenBranchMatchedException();
                }

                Objects.requireNonNull(CommentaryFragment.Companion);
                fragment = new CommentaryFragment();
            }

            return fragment;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base view teardown, so it does not outlive the view.
        cache.clear();
    }
}
