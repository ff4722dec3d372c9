/*
 * Shows a paged, vertically scrolling list of videos and keeps it in step with VideosViewModel.
 * onViewCreated wires the adapter, layout manager and a pagination scroll listener that asks the
 * view model for further pages. It then observes list state and one-off UI events, and requests
 * the first page. Swipe-to-refresh is handed to a listener that also holds the scroll listener.
 * execute, from ActionCallback, jumps back to the top of the list.
 */
package app.media

import tracking.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate
import app.di.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.MediaBinding
import app.broadcast.EventRecord
import app.events2.EventObserver
import app.main.handlers.ActionCallback
import app.media2.MediaAdapter
import com.belralin.icutils.utils.lifecycleDisposable
import dotlayout.ViewUtils
import livedata.observeLiveData
import javax.inject.Inject
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.features.videos.VideosViewModel
import ui.paging.PaginationScrollListener
import ui.paging.RecyclerConfig
import ui.paging.RectInsets

class MediaFragment : HiltBaseFragment(), ActionCallback {
	@Inject lateinit var tracker: AnalyticsTracker

	var binding by FragmentViewBindingDelegate(this, MediaBinding::bind)
	val viewModel by viewModels<VideosViewModel>()

	val disposables by lifecycleDisposable()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflates without a parent and without attaching; the delegate keeps the binding for
		// later access.
		binding = MediaBinding.bind(inflater.inflate(R.layout.fragment_media, null, false))
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		tracker.track(EventRecord("Videos"), this)

		val adapter = MediaAdapter()
		val layoutManager = LinearLayoutManager(context)
		val scrollListener = object : PaginationScrollListener(layoutManager) {
			override fun onLoadMore(page: Int) {
				// Pages reached by scrolling pass false, while the first load in onViewCreated
				// passes true.
				viewModel.loadVideos(page, false)
			}
		}

		binding.mediaRecyclerView.apply {
			this.adapter = adapter
			this.layoutManager = layoutManager
			(this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
			addItemDecoration(RecyclerConfig(spacing = RectInsets(vertical = ViewUtils.dpToPx(4)), edgeSpacing = 0))
			addOnScrollListener(scrollListener)
		}

		viewModel.stateLiveData.observeLiveData(viewLifecycleOwner, MediaStateHandler(this, adapter))
		viewModel.uiEventsLiveData.observe(viewLifecycleOwner, EventObserver(LoadMoreErrorHandler(this)))

		// Runs after both observers are registered, so the resulting state reaches
		// MediaStateHandler.
		viewModel.loadVideos(INITIAL_PAGE, true)

		// Setup refresh listener which triggers new data loading
		binding.swipeRefreshLayout.setOnRefreshListener(VideosRefreshListener(this, scrollListener))
	}

	companion object {
		private const val INITIAL_PAGE = 0
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun execute() {
		// Scrolls only while the fragment is visible on screen; otherwise the call does nothing.
		if (isVisible) {
			binding.mediaRecyclerView.scrollToPosition(0)
		}
	}

}
