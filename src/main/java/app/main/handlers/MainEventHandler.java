/*
 * Turns each navigation event into an action on the main activity. invoke checks the event in a
 * fixed order: singleton destinations are matched by equality and data-carrying requests with
 * instanceof. A branch that builds a screen leaves a fragment assigned, and that fragment reaches
 * showFragment$default with a back-stack flag and a defaults mask. Branches that open URLs, start
 * activities, show sheets, dialogs or toasts, or ask the view model to play a video act at once
 * and break out of the labelled block, so no fragment is shown for them. An event that matches no
 * branch does nothing, and invoke still returns Unit.
 */
package app.main.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysanix.opta.football.core.models.Player;
import com.cysanix.opta.football.fixtures.ICFixtures;
import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.updater.ui.ForcedUpdateActivity;

import app.broadcast.ContentEvent;
import app.article.ArticleEvents;

import tracking.AnalyticsTracker;
import navigation.ArticleDestination;
import navigation.ExternalUrlRequest;
import navigation.FeedbackDestination;
import navigation.ForcedUpdateDestination;
import navigation.ForgotPasswordRequest;
import navigation.HomeDestination;
import navigation.LicencesDestination;
import navigation.LiveScoresDestination;
import navigation.MatchCentreRequest;
import navigation.MatchesRequest;
import navigation.MediaDestination;
import navigation.MoreDestination;
import navigation.NavigationEvent;
import navigation.NewArticleRequest;
import navigation.NewsDestination;
import navigation.NotificationSettingsDestination;
import navigation.PlayVideoRequest;
import navigation.PlayerRequest;
import navigation.SettingsDestination;
import navigation.ShowVideo;
import navigation.SquadDestination;
import navigation.SubscriptionRequiredDestination;
import navigation.TablesDestination;
import navigation.TravelDestination;
import navigation.VideoErrorDestination;
import navigation.WebUrlRequest;

import feedback.FeedbackFragment;
import home.HomeFragment;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.login.sheet.GenericLoginBottomSheet;
import garremex.GarreMexFragment2;
import app.matches.MatchesFragment;
import app.media.MediaFragment;
import more.MoreFragment;
import app.fragment.PlayerProfileFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import settings.SettingsFragment;
import squad.SquadFragment;
import app.ui.tables.TablesFragment;
import kotlin.text.StringsKt;
import app.travel.TravelFragment;
import androidx.core.os.BundleKt;

import uk.co.tallevel.fli.birmingham.R;
import uk.co.tallevel.fli.birmingham.features.main.MainActivity;
import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

/**
 * A one-argument Kotlin function object bound to one activity, which receives every screen change
 * this handler makes.
 */
public final class MainEventHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        NavigationEvent event = (NavigationEvent) o;
        // A null event throws here, before any branch runs.
        Intrinsics.checkNotNullParameter(event, "event");
        MainActivity activity = this.activity;
        int zero = MainActivity.ZERO;
        // Fails fast if the handler was built without an activity.
        Objects.requireNonNull(activity);
        // Object destinations such as home are singletons compared by equality. Requests that
        // carry data, such as MatchesRequest or PlayerRequest, are matched with instanceof further
        // down.
        boolean isHome = Intrinsics.areEqual(event, HomeDestination.INSTANCE);
        // Home, news, media and more keep this true. The matches screen takes the value from its
        // request, and every other branch that builds a fragment sets it false.
        boolean addToBackStack = true;
        // Each break out of this label skips the final showFragment call, so only branches that
        // leave a fragment assigned fall through to it.
        navigation: {
            Fragment fragment;
            int defaultsMask;
            if (isHome) {
                Objects.requireNonNull(HomeFragment.Companion);
                fragment = new HomeFragment();
                // Home passes mask 8. News, media, more and matches pass 12, and every other
                // fragment screen passes 14.
                defaultsMask = 8;
            } else if (Intrinsics.areEqual(event, NewsDestination.INSTANCE)) {
                Objects.requireNonNull(news.media.MediaFragment.Companion);
                fragment = new news.media.MediaFragment();
                defaultsMask = 12;
            } else if (Intrinsics.areEqual(event, MediaDestination.INSTANCE)) {
                Objects.requireNonNull(MediaFragment.Companion);
                fragment = new MediaFragment();
                defaultsMask = 12;
            } else if (!(event instanceof MatchesRequest)) {
                if (event instanceof MatchCentreRequest) {
                    GarreMexFragment2.Companion companion = GarreMexFragment2.Companion;
                    String matchId = ((MatchCentreRequest) event).matchId;
                    Objects.requireNonNull(companion);
                    // A null match id throws before the fragment is built.
                    Intrinsics.checkNotNullParameter(matchId, "matchId");
                    fragment = new GarreMexFragment2();
                    // The match id travels in the fragment arguments under MATCH_ID, which Android
                    // restores when it recreates the fragment.
                    fragment.setArguments(BundleKt.bundleOf(new Pair<>("MATCH_ID", matchId)));
                    defaultsMask = 14;
                    // A match centre screen adds no back-stack entry.
                    addToBackStack = false;
                } else if (Intrinsics.areEqual(event, MoreDestination.INSTANCE)) {
                    Objects.requireNonNull(MoreFragment.Companion);
                    fragment = new MoreFragment();
                    defaultsMask = 12;
                } else {
                    if (Intrinsics.areEqual(event, SquadDestination.INSTANCE)) {
                        Objects.requireNonNull(SquadFragment.Companion);
                        fragment = new SquadFragment();
                    } else if (event instanceof PlayerRequest) {
                        PlayerProfileFragment.Companion companion = PlayerProfileFragment.Companion;
                        Player player = ((PlayerRequest) event).player;
                        Objects.requireNonNull(companion);
                        // The player object itself goes into the arguments under PLAYER, so
                        // bundleOf needs it to be a type a Bundle can hold, or it throws.
                        Intrinsics.checkNotNullParameter(player, "player");
                        fragment = new PlayerProfileFragment();
                        fragment.setArguments(BundleKt.bundleOf(new Pair<>("PLAYER", player)));
                    } else if (Intrinsics.areEqual(event, TablesDestination.INSTANCE)) {
                        Objects.requireNonNull(TablesFragment.Companion);
                        fragment = new TablesFragment();
                    } else {
                        if (event instanceof PlayVideoRequest) {
                            // Playback is handed to the view model with null and false as its last
                            // two arguments, and no fragment is shown from here.
                            MainViewModel viewModel = activity.getViewModel();
                            PlayVideoRequest request = (PlayVideoRequest) event;
                            viewModel.playVideo(request.videoId, request.title, request.description,
                                    null, false);
                            break navigation;
                        }
                        if (event instanceof NewArticleRequest) {
                            ArticleEvents articleEvents = ArticleEvents.INSTANCE;
                            NewArticleRequest request = (NewArticleRequest) event;
                            String articleId = request.articleId;
                            // A new article opens with the client id from the bridge_client_id
                            // string, plus the request's own article id and source.
                            String clientId = activity.getString(R.string.bridge_client_id);
                            Intrinsics.checkNotNullExpressionValue(clientId, "getString(R.string.bridge_client_id)");
                            fragment = articleEvents.newArticleScreen(articleId, clientId, request.source);
                        } else if (!(event instanceof ArticleDestination)) {
                            String url;
                            if (event instanceof ExternalUrlRequest) {
                                // The link is tracked under the request's name and resolved URL
                                // before it is opened. The URL resource is read once for tracking
                                // and again for opening.
                                AnalyticsTracker tracker = activity.getTracker();
                                ExternalUrlRequest request = (ExternalUrlRequest) event;
                                String name = request.name;
                                String trackedUrl = activity.getString(request.urlResId);
                                Intrinsics.checkNotNullExpressionValue(trackedUrl, "getString(event.url)");
                                tracker.trackLinkOpened(name, trackedUrl, request.source);
                                url = activity.getString(request.urlResId);
                                Intrinsics.checkNotNullExpressionValue(url, "getString(event.url)");
                                activity.openUrl(url);
                                break navigation;
                            }
                            if (event instanceof WebUrlRequest) {
                                AnalyticsTracker tracker = activity.getTracker();
                                WebUrlRequest request = (WebUrlRequest) event;
                                // Unlike ExternalUrlRequest, this request already holds the URL
                                // text, so no resource lookup is needed. It is tracked with its
                                // title and source, then opened.
                                tracker.trackLinkOpened(request.title, request.url, request.source);
                                url = request.url;
                                activity.openUrl(url);
                                break navigation;
                            }
                            if (Intrinsics.areEqual(event, SettingsDestination.INSTANCE)) {
                                Objects.requireNonNull(SettingsFragment.Companion);
                                fragment = new SettingsFragment();
                            } else {
                                BottomSheetDialogFragment sheet;
                                FragmentManager supportFragmentManager;
                                Class sheetClass;
                                // A video that needs a signed-in user asks for sign-in first
                                if (event instanceof ForgotPasswordRequest || event instanceof ShowVideo) {
                                    GenericLoginBottomSheet.Companion companion = GenericLoginBottomSheet.Companion;
                                    String forgottenPasswordLink = activity.getString(R.string.auth_ui_forgot_your_password_link);
                                    // The success handler receives both the activity and the event
                                    // that led to this sheet.
                                    LoginSuccessHandler onSuccess = new LoginSuccessHandler(activity, event);
                                    Objects.requireNonNull(companion);
                                    GenericLoginBottomSheet loginSheet = new GenericLoginBottomSheet();
                                    sheet = loginSheet;
                                    loginSheet.onSuccess = onSuccess;
                                    loginSheet.onCancel = null;
                                    // The arguments carry a null auth provider and the
                                    // forgot-password link from the
                                    // auth_ui_forgot_your_password_link string.
                                    sheet.setArguments(BundleKt.bundleOf(new Pair<>("AUTH_PROVIDER_KEY_KEY", null),
                                            new Pair<>("FORGOTTEN_PASSWORD_KEY", forgottenPasswordLink)));
                                    supportFragmentManager = activity.getSupportFragmentManager();
                                    sheetClass = GenericLoginBottomSheet.class;
                                    // The sheet goes through the activity's support fragment
                                    // manager, with the class name as its tag.
                                    sheet.show(supportFragmentManager, sheetClass.getName());
                                    break navigation;
                                }
                                if (Intrinsics.areEqual(event, NotificationSettingsDestination.INSTANCE)) {
                                    TrackingBroadcaster broadcaster = activity.getTracker().broadcaster;
                                    // The push access press is broadcast as a Settings content
                                    // event with value 1.0 before the system screen opens.
                                    ContentEvent pushAccessEvent = new ContentEvent("Settings", "button_pressed", "", "push_access", 1.0);
                                    broadcaster.broadcast(pushAccessEvent);
                                    String packageName = activity.getPackageName();
                                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                                    int uid = activity.getApplicationInfo().uid;
                                    // Opens the system notification settings for this app. The
                                    // package is given both under app_package, together with
                                    // app_uid, which older Android releases read, and under
                                    // android.provider.extra.APP_PACKAGE, which newer ones read.
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                    intent.putExtra("app_package", packageName);
                                    intent.putExtra("app_uid", uid);
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                                    activity.startActivity(intent);
                                    break navigation;
                                }
                                if (Intrinsics.areEqual(event, LiveScoresDestination.INSTANCE)) {
                                    ICFixtures fixtures = ICFixtures.INSTANCE;
                                    // The team id comes from the opta_team_id string resource.
                                    String teamId = activity.getString(R.string.opta_team_id);
                                    // Competition ids come from Firebase Remote Config at key
                                    // live_scores_competition_ids. The requested type is String,
                                    // so the first branch reads the value with getString.
                                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                                    String competitionIds;
                                    if (Intrinsics.areEqual(String.class, String.class)) {
                                        competitionIds = remoteConfig.getString("live_scores_competition_ids");
                                    } else {
                                        Object value;
                                        if (Intrinsics.areEqual(String.class, boolean.class)) {
                                            value = remoteConfig.getBoolean("live_scores_competition_ids");
                                        } else if (Intrinsics.areEqual(String.class, long.class)) {
                                            value = remoteConfig.getLong("live_scores_competition_ids");
                                        } else {
                                            if (!Intrinsics.areEqual(String.class, int.class)) {
                                                addToBackStack = Intrinsics.areEqual(String.class, Integer.class);
                                            }
                                            if (addToBackStack) {
                                                value = (int) remoteConfig.getLong("live_scores_competition_ids");
                                            } else {
                                                if (!Intrinsics.areEqual(String.class, double.class)) {
                                                    throw new IllegalArgumentException("Type is not supported by remote config");
                                                }
                                                value = remoteConfig.getDouble("live_scores_competition_ids");
                                            }
                                        }
                                        competitionIds = (String) value;
                                    }
                                    // The ids are split on commas without trimming: "12,34" gives
                                    // ["12", "34"], while "12, 34" gives ["12", " 34"]. The live
                                    // scores fragment also gets MatchSelectedAction and
                                    // LoadTeamAction instances bound to the activity.
                                    fragment = fixtures.getLiveScores(teamId, StringsKt.split(competitionIds, new String[]{","}, false, 0),
                                            new MatchSelectedAction(activity), new LoadTeamAction(activity));
                                } else {
                                    if (Intrinsics.areEqual(event, FeedbackDestination.INSTANCE)) {
                                        // Feedback opens as a bottom sheet over the current
                                        // screen, tagged with its class name, instead of replacing
                                        // the fragment.
                                        sheet = new FeedbackFragment();
                                        supportFragmentManager = activity.getSupportFragmentManager();
                                        sheetClass = FeedbackFragment.class;
                                        sheet.show(supportFragmentManager, sheetClass.getName());
                                        break navigation;
                                    }
                                    if (Intrinsics.areEqual(event, LicencesDestination.INSTANCE)) {
                                        // The title is set on the licences activity class before
                                        // that activity is launched.
                                        OssLicensesMenuActivity.setActivityTitle(activity.getString(R.string.licences_title));
                                        activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
                                        break navigation;
                                    }
                                    if (!Intrinsics.areEqual(event, TravelDestination.INSTANCE)) {
                                        if (Intrinsics.areEqual(event, ForcedUpdateDestination.INSTANCE)) {
                                            activity.startActivity(new Intent(activity, ForcedUpdateActivity.class));
                                            // Finishing the main activity after starting the
                                            // update screen removes it from the task, so pressing
                                            // back does not return to it.
                                            activity.finish();
                                            break navigation;
                                        }
                                        if (Intrinsics.areEqual(event, SubscriptionRequiredDestination.INSTANCE)) {
                                            // The dialog comes from the activity's
                                            // subscriptionRequiredDialog delegate, and a null
                                            // value throws here.
                                            Object value = activity.subscriptionRequiredDialog$delegate.getValue();
                                            Intrinsics.checkNotNullExpressionValue(value, "<get-subscriptionRequiredDialog>(...)");
                                            ((AlertDialog) value).show();
                                            break navigation;
                                        }
                                        if (Intrinsics.areEqual(event, VideoErrorDestination.INSTANCE)) {
                                            String message = activity.getString(R.string.generic_video_error);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_video_error)");
                                            // A duration of 0 is Toast.LENGTH_SHORT.
                                            Toast.makeText(activity, message, 0).show();
                                        }
                                        // Video errors, and any event that matched no branch
                                        // above, end here without showing a fragment.
                                        break navigation;
                                    }
                                    Objects.requireNonNull(TravelFragment.Companion);
                                    // Only the travel destination reaches this line, because every
                                    // other event in this block either built a fragment or broke
                                    // out.
                                    fragment = new TravelFragment();
                                }
                            }
                        } else {
                            ArticleDestination destination = (ArticleDestination) event;
                            Intrinsics.checkNotNullExpressionValue(activity.getString(destination.articleTitleId), "getString(event.articleTitleId)");
                            Intrinsics.checkNotNullExpressionValue(activity.getString(destination.articleId), "getString(event.articleId)");
                            ArticleEvents articleEvents = ArticleEvents.INSTANCE;
                            // ArticleDestination carries string resource ids, while
                            // NewArticleRequest carries the id text. The id is resolved here and
                            // then builds the same article screen.
                            String articleId = activity.getString(destination.articleId);
                            Intrinsics.checkNotNullExpressionValue(articleId, "getString(event.articleId)");
                            String clientId = activity.getString(R.string.bridge_client_id);
                            Intrinsics.checkNotNullExpressionValue(clientId, "getString(R.string.bridge_client_id)");
                            fragment = articleEvents.newArticleScreen(articleId, clientId, destination.source);
                        }
                    }
                    // Every fragment branch from squad through travel shares mask 14 and adds no
                    // back-stack entry.
                    defaultsMask = 14;
                    addToBackStack = false;
                }
            } else {
                MatchesFragment.Companion companion = MatchesFragment.Companion;
                MatchesRequest request = (MatchesRequest) event;
                String teamId = request.teamId;
                String compId = request.compId;
                Objects.requireNonNull(companion);
                // Null team or competition ids throw before the fragment is built. Both go into
                // the arguments as TEAM_ID and COMP_ID.
                Intrinsics.checkNotNullParameter(teamId, "teamId");
                Intrinsics.checkNotNullParameter(compId, "compId");
                fragment = new MatchesFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("TEAM_ID", teamId), new Pair<>("COMP_ID", compId)));
                // Only the matches screen lets its request decide whether it goes on the back
                // stack.
                addToBackStack = request.addToBackStack;
                defaultsMask = 12;
            }
            // The last argument is the mask of parameters left at their default values.
            MainActivity.showFragment$default(activity, fragment, addToBackStack, defaultsMask);
        }
        // Returns Unit, because this Kotlin function yields nothing.
        return Unit.INSTANCE;
    }

    public MainEventHandler(MainActivity activity) {
        // Arity 1 marks this as a one-argument function.
        super(1);
        this.activity = activity;
    }
}
