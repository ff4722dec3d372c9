package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.l_2;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import ads.bridge.TransportHelper;

import tracking.AnalyticsTracker;

import app.binding.PlayerProfileBinding;
import app.broadcast.EventRecord;
import app.core.CoroutineUtils;
import app.core.LazyFactory;

import com.belralin.icutils.utils.RxUtilsKt;
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.opta.football.core.models.Player;

import gg.p;
import gg.x_2;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;

import og.d0_2;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;

/**
 * Shows one player's header and bio blocks. The player comes from the "PLAYER" argument.
 */
public final class PlayerProfileFragment extends BaseHiltFragment {
    public final ViewModelLazy viewModel$delegate;
    public AnalyticsTracker tracker;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    
    public final FragmentViewBindingDelegate binding$delegate = l_2.V(this, BindingInflater.INSTANCE);
    public final _lifecycleDisposable$1 lifecycleDisposable;
    
    public static final lg.f_2<Object>[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        // Index 0 is the binding property and index 1 is the disposables property. Other classes
        // read this array by those positions.
        lg.f_2[] properties = new lg.f_2[2];
        gg.k_2 bindingProperty = new gg.k_2(PlayerProfileFragment.class,
                "getBinding()Luk/co/tallevel/fli/birmingham/databinding/FragmentPlayerProfileBinding;");
        Objects.requireNonNull(x_2.a);
        properties[0] = bindingProperty;
        properties[1] = new p(PlayerProfileFragment.class, "disposables", "getDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        $$delegatedProperties = properties;
        Companion = new Companion();
    }
    
    public PlayerProfileFragment() {
        ArticleContentProvider fragmentProvider = new ArticleContentProvider(this);
        Lazy ownerLazy = LazyFactory.create(3, new ViewModelOwnerProvider(fragmentProvider));
        // The owner comes from ownerLazy, which resolves to this fragment, so the view model is
        // scoped to this fragment.
        viewModel$delegate = (ViewModelLazy) q0_2.c(this, x_2.a(PlayerProfileViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new ViewModelCreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        lifecycleDisposable = (_lifecycleDisposable$1) RxUtilsKt.b(this);
    }
    
    public final PlayerProfileBinding getBinding() {
        return (PlayerProfileBinding) binding$delegate.a(this, $$delegatedProperties[0]);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d0_2.h(inflater, "inflater");
        // Inflated without a parent, so no container layout params apply. The binding must be
        // stored before onViewCreated reads it.
        PlayerProfileBinding binding = PlayerProfileBinding.bind(inflater.inflate(R.layout.fragment_player_profile, null, false));
        binding$delegate.b(this, $$delegatedProperties[0], binding);
        return binding.scrollView;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d0_2.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MutableLiveData state = ((PlayerProfileViewModel) viewModel$delegate.getValue()).state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        d0_2.g(viewLifecycleOwner, "viewLifecycleOwner");
        // Observation follows the view lifecycle, so updates stop once the view is destroyed.
        TransportHelper.observe(state, viewLifecycleOwner, new ProfileStateObserver(this));
        Bundle arguments = getArguments();
        Player player;
        if (arguments == null) {
            player = null;
        } else {
            player = (Player) arguments.getParcelable("PLAYER");
        }
        // Without a "PLAYER" argument the view cannot be set up, and this throws
        // IllegalArgumentException.
        if (player == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        AnalyticsTracker tracker = this.tracker;
        // tracker is set by injection in onAttach. If it is still unset, this path ends in a
        // throw.
        if (tracker == null) {
            d0_2.q("tracker");
            throw null;
        }
        tracker.trackScreen(new EventRecord("Player", player.getId(),
                android.support.v4.media.b_2.i(player.getFirstName(), " ", player.getLastName()), 8), this);
        getBinding().playerHeader.setPlayer(player);
        String playerId = player.getPlayerId();
        // Without a player id, no bio request is made.
        if (playerId != null) {
            PlayerProfileViewModel viewModel = (PlayerProfileViewModel) viewModel$delegate.getValue();
            Objects.requireNonNull(viewModel);
            Single single = CoroutineUtils.rxSingle(new PlayerBioRequest(viewModel, playerId, null));
            ResourceObservable observable = new ResourceObservable<>(single);
            // Errors go to ErrorLoggerRef. Each result goes to ResourceUpdater, which publishes a
            // new view state.
            Disposable disposable = of.a_2.b(k7.e_2.e(new ef.c_2<>(observable)).j(viewModel.ioScheduler).g(viewModel.mainScheduler),
                    ErrorLoggerRef.INSTANCE, new ResourceUpdater(viewModel), 2);
            CompositeDisposable disposables = viewModel.getDisposables();
            d0_2.i(disposables, "compositeDisposable");
            // The view model's disposables hold this subscription, so it is tied to the view
            // model, not to the view.
            disposables.c(disposable);
        }
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so none outlive the destroyed view hierarchy.
        viewCache.clear();
    }
    
    public static final class Companion {}
}
