package uk.co.tallevel.fli.birmingham.features.main;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.article.ArticleEvents;
import app.article.DefaultEventHandler;
import app.binding.MainActivityBinding;
import app.di.SavedStateExtras;
import app.events2.EventObserver;
import app.main.handlers.ActionCallback;
import app.main.handlers.BuySubscriptionClickListener;
import app.main.handlers.DismissClickListener;
import app.main.handlers.DismissClickListener2;
import app.main.handlers.FeedEventHandler;
import app.main.handlers.InjectableActivity;
import app.main.handlers.LoadTeamAction;
import app.main.handlers.MainEventHandler;
import app.main.handlers.PlayMediaStateHandler;
import app.main.handlers.ToolbarBackStackListener;
import app.poll.view.ClickListener;
import app.ui.listeners.NavigationClickListener;

import com.cysanix.opta.football.match.lineup.main.detail.ForwardingObserver;
import com.cysanix.video2.stream.player.StreamPlayerServiceBind;

import domain.LiveStream;

import kotlin.Lazy;
import kotlin.LazyKt;

import media.MediaItem;

import navigation.HomeDestination;
import navigation.MediaDestination;
import navigation.MoreDestination;
import navigation.NewsDestination;

import splash.SplashFragment;

import tracking.AnalyticsTracker;

import uk.co.tallevel.fli.birmingham.R;

/**
 * The launcher activity: toolbar, bottom navigation and one fragment container. Every screen
 * change goes through the main view model's navigation events to MainEventHandler.
 */
public final class MainActivity extends InjectableActivity {
    public static int ZERO = 0;
    public static int code = 0;

    /**
     * Set by the activity component when the context becomes available.
     */
    public AnalyticsTracker tracker;
    public MainActivityBinding binding;
    private FeedEventHandler feedEventHandler;

    public final Lazy<AlertDialog> subscriptionRequiredDialog$delegate = LazyKt.lazy(() ->
            new AlertDialog.Builder(this)
                    .setMessage(R.string.subscription_required_message)
                    .setPositiveButton(R.string.subscription_required_buy, new BuySubscriptionClickListener(this))
                    .setNegativeButton(R.string.dialog_dismiss, DismissClickListener.INSTANCE)
                    .create());

    public final Lazy<AlertDialog> liveCoverageUnavailableDialog$delegate = LazyKt.lazy(() ->
            new AlertDialog.Builder(this)
                    .setMessage(R.string.live_coverage_unavailable_message)
                    .setPositiveButton(android.R.string.ok, DismissClickListener2.INSTANCE)
                    .create());

    /**
     * Bound to the audio stream service: the stop button shows while a stream plays in it.
     */
    public final Lazy<StreamPlayerServiceBind> streamPlayerBind = LazyKt.lazy(() ->
            new StreamPlayerServiceBind(this, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    binding.imageRight.setVisibility(View.VISIBLE);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    binding.imageRight.setVisibility(View.GONE);
                }
            }));

    public MainActivity() {
        // Activity 1.3 gives no creation extras of its own; the view model factory needs a saved state
        SavedStateExtras.enable(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return SavedStateExtras.of(this, getIntent() != null ? getIntent().getExtras() : null);
    }

    public final AlertDialog getLiveCoverageUnavailableDialog() {
        return liveCoverageUnavailableDialog$delegate.getValue();
    }

    public final AnalyticsTracker getTracker() {
        return tracker;
    }

    public final MainViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new MainActivityBinding((ConstraintLayout) root, root.findViewById(R.id.navigation),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.imageLeft),
                root.findViewById(R.id.imageRight), root.findViewById(R.id.toolbarLogoImageView));
        setContentView(root);
        setSupportActionBar(binding.toolbar);
        getSupportFragmentManager().addOnBackStackChangedListener(new ToolbarBackStackListener(this));

        MainViewModel viewModel = getViewModel();
        viewModel.getNavigationEventsLiveData().observe(this, new EventObserver<>(new MainEventHandler(this)));
        viewModel.getPlayMediaEventsLiveData().observe(this, new EventObserver<>(new PlayMediaStateHandler(this)));
        // The live indicator is bright while a stream is live; tapping it offers the stream
        viewModel.viewStateEvents.observe(this, new ForwardingObserver(this, 1));
        binding.imageLeft.setOnClickListener(new ClickListener(this, ClickListener.LIVE_COVERAGE));
        binding.imageRight.setVisibility(View.GONE);
        binding.imageRight.setOnClickListener(new NavigationClickListener(this, 3));
        streamPlayerBind.getValue();
        // Content blocks hand their events (links, media, polls, forms) to this activity
        feedEventHandler = new FeedEventHandler(this);
        ArticleEvents.handler = feedEventHandler;

        binding.navigation.setOnItemSelectedListener(this::onBottomNavigationItemSelected);
        binding.navigation.setOnItemReselectedListener(item -> {
            // Reselecting a tab scrolls its screen back to the top
            Fragment current = getSupportFragmentManager().getPrimaryNavigationFragment();
            if (current instanceof ActionCallback) {
                ((ActionCallback) current).execute();
            }
        });

        if (savedInstanceState == null) {
            // The splash checks the refresh token, then asks for Home
            showFragment(new SplashFragment(), false, true);
        }
    }

    private boolean onBottomNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.bottomNavHome) {
            getViewModel().navigate(HomeDestination.INSTANCE);
        } else if (id == R.id.bottomNavNews) {
            getViewModel().navigate(NewsDestination.INSTANCE);
        } else if (id == R.id.bottomNavVideos) {
            getViewModel().navigate(MediaDestination.INSTANCE);
        } else if (id == R.id.bottomNavMatches) {
            new LoadTeamAction(this).invoke();
        } else if (id == R.id.bottomNavMore) {
            getViewModel().navigate(MoreDestination.INSTANCE);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shows the fragment in the container. A root screen (Home) empties the back stack and is not
     * added to it, so the back stack is empty while Home shows.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack, boolean root) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (root) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.mainContainer, fragment)
                .setPrimaryNavigationFragment(fragment);
        if (addToBackStack && !root) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The defaults call of showFragment: bit 2 of mask leaves addToBackStack at its default
     * (true), bit 4 leaves root at its default (false); Home is the one caller that passes root.
     */
    public static void showFragment$default(MainActivity activity, Fragment fragment, boolean addToBackStack, int mask) {
        activity.showFragment(fragment, (mask & 2) != 0 || addToBackStack, (mask & 4) == 0);
    }

    /**
     * Plays the chosen item of a live stream (video or audio), with the stream's name and
     * description; the audio item goes to the audio service.
     */
    public static void trackEntry(MainActivity activity, LiveStream liveStream, MediaItem audio, MediaItem chosen) {
        activity.getViewModel().playVideo(chosen.getEntryId(), liveStream.getName(), liveStream.getDescription(),
                chosen.getThumbnailUrl(), chosen == audio);
    }

    @Override
    protected void onDestroy() {
        if (ArticleEvents.handler == feedEventHandler) {
            ArticleEvents.handler = DefaultEventHandler.INSTANCE;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up button goes back like the back button
        onBackPressed();
        return true;
    }

    public final void checkMenuItem(int id) {
        MenuItem item = binding.navigation.getMenu().findItem(id);
        if (item != null) {
            item.setChecked(true);
        }
    }

    public final void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A web link tapped inside content.
     */
    public final void showNotification(String url) {
        openUrl(url);
    }
}
