/*
 * Shows a scrollable menu screen as a single RecyclerView. When the view is created, it writes a
 * fixed list of menu entries into the view model's mutable state. It wires a MoreAdapter with
 * spacing rules to the list. It then observes the view model's state, passing each value with the
 * adapter to ObserveMenuHandler. The view binding lives only between onCreateView and
 * onDestroyView. Through ActionCallback, execute jumps the list back to its first row while the
 * fragment is visible.
 */
package more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.broadcast.EventRecord
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.main.handlers.ActionCallback
import tracking.AnalyticsTracker
import navigation.ArticleDestination
import navigation.FeedbackDestination
import navigation.LicencesDestination
import navigation.LiveScoresDestination
import navigation.SettingsDestination
import navigation.SquadDestination
import navigation.TablesDestination
import navigation.TravelDestination
import bridge.article.ArticleFragment
import com.belralin.icutils.utils.lifecycleDisposable
import dotlayout.ViewUtils
import javax.inject.Inject
import livedata.observeLiveData
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.databinding.FragmentMoreBinding
import uk.co.tallevel.fli.birmingham.features.more.MoreViewModel

class MoreFragment : Hilt_MoreFragment(), ActionCallback {

    val viewModel by viewModels<MoreViewModel>()

    /**
     * Non-null only while the view exists, so each binding!! below assumes a live view.
     */
    private var binding: FragmentMoreBinding? = null

    val disposables by lifecycleDisposable()

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root must itself be the RecyclerView, or this cast throws
        // ClassCastException.
        val view = inflater.inflate(R.layout.fragment_more, null, false) as RecyclerView
        binding = FragmentMoreBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current state must already be set before the menu entries are published
        requireNotNull(viewModel.state.value)
        // The entry list is rebuilt on every view creation, so both URL entries pick up the
        // current Remote Config values each time. It replaces the whole state rather than merging
        // with the value checked above.
        viewModel.mutableState.value = MoreViewModel.MoreViewState(
            listOf(
                MoreEntry.CrestEntry(),
                MoreEntry.RouteEntry(R.string.more_tables, TablesDestination, 0),
                MoreEntry.RouteEntry(R.string.more_squad, SquadDestination, 0),
                MoreEntry.RouteEntry(R.string.more_live_scores, LiveScoresDestination, 0),
                MoreEntry.UrlEntry(
                    R.string.more_tickets,
                    RemoteConfig.getInstance().getString("tickets_online_url")
                ),
                MoreEntry.UrlEntry(
                    R.string.more_shop,
                    RemoteConfig.getInstance().getString("shop_url")
                ),
                MoreEntry.RouteEntry(
                    R.string.more_partners,
                    ArticleDestination(
                        R.string.more_partners_article_id,
                        R.string.more_partners, ArticleFragment.ToolbarState.STANDARD
                    ),
                    2
                ),
                MoreEntry.TwitterEntry(),
                MoreEntry.RouteEntry(R.string.more_travel, TravelDestination, 2),
                MoreEntry.RouteEntry(R.string.more_settings, SettingsDestination, 3),
                MoreEntry.RouteEntry(
                    R.string.more_help,
                    ArticleDestination(R.string.more_help_article_id, R.string.more_help, ArticleFragment.ToolbarState.STANDARD),
                    3
                ),
                MoreEntry.RouteEntry(R.string.more_feedback, FeedbackDestination, 3),
                MoreEntry.RouteEntry(R.string.more_licences_agreement, LicencesDestination, 3)
            )
        )

        // The adapter is created here empty; rows only arrive through the state observer
        // registered below.
        val adapter = MoreAdapter()
        binding!!.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Insets are keyed by the integers 0, 1 and 2, with 24 dp spacing targets; every size
            // passes through ViewUtils.dpToPx, so the values given are in dp.
            addItemDecoration(
                RecyclerConfig(
                    mapOf(
                        0 to RectInsets(
                            left = ViewUtils.dpToPx(32),
                            top = 0,
                            bottom = ViewUtils.dpToPx(24)
                        ),
                        1 to RectInsets(
                            left = ViewUtils.dpToPx(16),
                            right = ViewUtils.dpToPx(16),
                            bottom = ViewUtils.dpToPx(4)
                        ),
                        2 to RectInsets(bottom = ViewUtils.dpToPx(4))
                    ),
                    betweenSpacingTarget = ViewUtils.dpToPx(24),
                    aboveSpacingTarget = ViewUtils.dpToPx(24)
                )
            )
        }


        // Registered after the state is written, so the first value seen already holds the new
        // entries. Scoping to viewLifecycleOwner stops delivery at view destruction, before
        // binding is cleared.
        viewModel
                .state
                .observeLiveData(viewLifecycleOwner, ObserveMenuHandler(this, adapter)::invoke)
        // Records a "More" event with this fragment each time a view is created.
        tracker.track(EventRecord("More"), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy; any binding!! after this point
        // throws until a new view is made.
        binding = null
    }

    /**
     * The isVisible check keeps binding!! from being reached when the fragment is not visible;
     * otherwise the call does nothing.
     */
    override fun execute() {
        if (isVisible) {
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    companion object
}
