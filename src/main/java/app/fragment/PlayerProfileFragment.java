/*
 * Shows one player's profile: the player header from the PLAYER argument, a screen-tracking event,
 * and biography blocks loaded for the player's id. onCreateView inflates and stores the binding.
 * onViewCreated then subscribes a ProfileStateObserver to the view model's state, reads the
 * player, tracks the screen and starts the biography request. Results flow through ResourceUpdater
 * into stateLiveData, and ProfileStateObserver turns each state into a bio title and inserted
 * block views. The view model is resolved lazily from this fragment's own store and Hilt factory.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import io.reactivex.rxkotlin.SubscribersKt;

import tracking.AnalyticsTracker;

import app.binding.PlayerProfileBinding;
import app.broadcast.EventRecord;
import app.core.CoroutineUtils;

import com.belralin.icutils.utils.RxUtilsKt;
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.Player;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;

public final class PlayerProfileFragment extends BaseHiltFragment {
    /**
     * Resolves PlayerProfileViewModel on the first getValue, using the store, factory and extras
     * providers built in the constructor. Later calls return that same instance.
     */
    public final ViewModelLazy viewModel$delegate;
    public AnalyticsTracker tracker;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    
    public final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(this, BindingInflater.INSTANCE);
    /**
     * Read by ProfileStateObserver through $$delegatedProperties[1]. It yields the
     * CompositeDisposable that block-building subscriptions are added to.
     */
    public final kotlin.properties.ReadOnlyProperty lifecycleDisposable;
    
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        // The order here is relied on elsewhere. Index 0 is the binding property used by
        // getBinding and onCreateView, and index 1 is the disposables property used by
        // ProfileStateObserver. Swapping them would pass each delegate the wrong property.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        kotlin.reflect.KProperty bindingProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayerProfileFragment.class, "binding",
                "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentPlayerProfileBinding;", 0));
        Objects.requireNonNull(bindingProperty);
        properties[0] = bindingProperty;
        properties[1] = Reflection.property1(new PropertyReference1Impl(PlayerProfileFragment.class, "disposables", "getDisposables()Lio/reactivex/disposables/CompositeDisposable;", 0));
        $$delegatedProperties = properties;
        Companion = new Companion();
    }
    
    public PlayerProfileFragment() {
        ArticleContentProvider fragmentProvider = new ArticleContentProvider(this);
        // All three providers share ownerLazy, which resolves to this fragment through
        // ArticleContentProvider. As a result, the view model is kept in this fragment's
        // ViewModelStore and built by its Hilt factory.
        Lazy ownerLazy = CoroutineUtils.lazy(3, new ViewModelOwnerProvider(fragmentProvider));
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerProfileViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy), new ViewModelCreationExtrasProvider(ownerLazy));
        lifecycleDisposable = RxUtilsKt.lifecycleDisposable(this);
    }
    
    public final PlayerProfileBinding getBinding() {
        return (PlayerProfileBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and attachToRoot false. The binding is stored in
        // the delegate so that getBinding returns it for the rest of this view's life.
        PlayerProfileBinding binding = PlayerProfileBinding.bind(inflater.inflate(R.layout.fragment_player_profile, null, false));
        binding$delegate.setValue(this, $$delegatedProperties[0], binding);
        return binding.rootView;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData state = ((PlayerProfileViewModel) viewModel$delegate.getValue()).state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner stops delivery when the view is destroyed. A new
        // ProfileStateObserver, with its own pending build, is made each time the view is created.
        state.observe(viewLifecycleOwner, new ProfileStateObserver(this)::invoke);
        Bundle arguments = getArguments();
        Player player;
        if (arguments == null) {
            player = null;
        } else {
            player = (Player) arguments.getParcelable("PLAYER");
        }
        // The PLAYER parcelable is required. Missing arguments or a missing key throw
        // IllegalArgumentException, and by then the state observer is already registered.
        if (player == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        AnalyticsTracker tracker = this.tracker;
        // The tracker is injected in onAttach. Reaching this point without it throws the
        // uninitialized-property exception rather than a NullPointerException.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
        // The label joins first and last names with one space, so "Jo" and "Bloggs" give "Jo
        // Bloggs". getId is sent here, while the biography request uses getPlayerId.
        tracker.trackScreen(new EventRecord("Player", player.getId(),
                player.getFirstName() + " " + player.getLastName(), 8), this);
        getBinding().playerProfileView.setPlayer(player);
        String playerId = player.getPlayerId();
        // With no player id no biography request is made, so the state keeps whatever value the
        // view model already holds.
        if (playerId != null) {
            PlayerProfileViewModel viewModel = (PlayerProfileViewModel) viewModel$delegate.getValue();
            Objects.requireNonNull(viewModel);
            Single single = CoroutineUtils.rxSingle(new PlayerBioRequest(viewModel, playerId, null));
            ResourceObservable observable = new ResourceObservable<>(single);
            // The coroutine request is wrapped as a Single and then as an Observable through
            // ResourceObservable. Work runs on ioScheduler and results arrive on mainScheduler.
            // ResourceUpdater publishes each new state, ErrorLoggerRef receives errors, and
            // completion does nothing.
            Disposable disposable = SubscribersKt.subscribeBy(io.reactivex.Observable.create(observable).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler),
                    ErrorLoggerRef.INSTANCE, () -> kotlin.Unit.INSTANCE, new ResourceUpdater(viewModel));
            CompositeDisposable disposables = viewModel.getDisposables();
            Intrinsics.checkNotNull(disposables, "compositeDisposable");
            // The subscription is added to the view model's disposables, not to the view's, so it
            // is tied to the view model rather than to this view.
            disposables.add(disposable);
        }
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
    
    public static final class Companion {}
}
