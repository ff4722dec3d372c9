/*
 * Hosts the home list. Once the view is created, it logs a screen event, puts a HomeAdapter into
 * the RecyclerView with spacing set per view type, and passes the view model's state to a
 * HomeStateObserver that holds both the fragment and the adapter. Data is loaded through
 * viewModel.getAllData, once at start and again on each swipe-to-refresh. As an ActionCallback, it
 * scrolls the list back to the top when asked, but only while it is shown.
 */
package home

import tracking.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate
import app.di.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belralin.icutils.utils.lifecycleDisposable
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import app.broadcast.EventRecord
import livedata.observeLiveData as observeData
import app.main.handlers.ActionCallback
import app.binding.HomeBinding as FragmentHomeBinding
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel
import utils.dp

class HomeFragment : HiltBaseFragment(), ActionCallback {

    /**
     * Nothing here assigns it, so it must be set before onViewCreated runs or the track call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: AnalyticsTracker

    val disposables by lifecycleDisposable()

    /**
     * The delegate holds the binding assigned in onCreateView, so binding must not be read before
     * that assignment.
     */
    var binding: FragmentHomeBinding by FragmentViewBindingDelegate(this, FragmentHomeBinding::bind)

    val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root gets its layout params when the fragment container adds it,
        // not during this inflation.
        val homeBinding = FragmentHomeBinding
                .inflate(inflater, null, false)
        binding = homeBinding
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(EventRecord("Home"), this)

        // Each new view gets a new adapter, so a recreated view starts empty until the observer
        // delivers state.
        val adapter = HomeAdapter()
        binding.homeRecyclerView.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Insets are chosen by each row's view type, and every HomeItem type has its own
            // entry.
            addItemDecoration(
                RecyclerConfig(
                    mapOf(
                        HomeAdapter.HomeItem.MEDIA to RectInsets(
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                        HomeAdapter.HomeItem.MONTHLY_TABLE to RectInsets(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp,
                            bottom = 8.dp,
                        ),
                        HomeAdapter.HomeItem.HEADER to RectInsets(
                            top = 8.dp,
                            start = 16.dp,
                            end = 16.dp,
                        ),
                        HomeAdapter.HomeItem.CAMPAIGN to RectInsets(
                            top = 8.dp,
                        ),
                        // Pulls the following item up over the match card
                        HomeAdapter.HomeItem.MATCH to RectInsets(
                            bottom = -68.dp,
                        )
                    )
                )
            )
        }

        // A pull reloads through the same call as the first load, so its results reach the list
        // through the same observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getAllData()
        }
        viewModel.viewState.observeData(
                viewLifecycleOwner,
                HomeStateObserver(this, adapter)
        )
        // The first load is requested only after the observer is registered.
        viewModel.getAllData()
    }

    override fun execute() {
        // isVisible is false when the fragment is not added or has no attached view, so binding is
        // only read while a view exists.
        if (isVisible) {
            binding.homeRecyclerView.scrollToPosition(0)
        }
    }

    companion object

}
