/*
 * Shows a paged list of news articles from NewsViewModel, with pull-to-refresh and a snackbar when
 * loading more fails. Setup happens in onViewCreated: the scroll listener and the refresh listener
 * both ask the view model for a page. The state observer then rebuilds the adapter list through
 * MediaItemMapper and keeps the refresh spinner in step. The fragment also acts as an
 * ActionCallback, and execute jumps the list back to the top.
 */
package news.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.events2.EventObserver
import app.main.handlers.ActionCallback
import app.media2.MediaAdapter
import com.belralin.icutils.utils.lifecycleDisposable
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate
import dotlayout.ViewUtils
import javax.inject.Inject
import livedata.observeLiveData as observeChanges
import app.broadcast.EventRecord as EventScreen
import tracking.AnalyticsTracker
import ui.paging.PaginationScrollListener
import ui.paging.RecyclerConfig
import ui.paging.RectInsets
import uk.co.tallevel.fli.birmingham.R
import app.binding.MediaBinding as FragmentMediaBinding
import extensions.isLoadingStatus
import mappers.MediaItemMapper
import navigation.NewArticleRequest
import uk.co.tallevel.fli.birmingham.features.news.NewsViewModel

class MediaFragment : BaseFragment(), ActionCallback {

    @Inject
    lateinit var tracker: AnalyticsTracker

    private var binding by FragmentViewBindingDelegate(this, FragmentMediaBinding::bind)
    private val viewModel: NewsViewModel by viewModels()
    private val disposables by lifecycleDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout root gets no LayoutParams from the container.
        binding = FragmentMediaBinding.bind(inflater.inflate(R.layout.fragment_media, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so returning from the back stack logs the screen again.
        tracker.track(EventScreen("News"), this)

        val adapter = MediaAdapter()
        val layoutManager = LinearLayoutManager(context)

        val paginationScrollListener = object : PaginationScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                // Pages past the first are loaded with false; only a refresh passes true.
                viewModel.loadArticles(page, false)
            }
        }

        binding.mediaRecyclerView.run {
            this.adapter = adapter
            this.layoutManager = layoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Four dp in pixels, passed as the second RectInsets argument.
            val margin = ViewUtils.dpToPx(4)

            addItemDecoration(
                RecyclerConfig(
                    inset = RectInsets(0, margin, 1),
                    spacing = 0
                )
            )

            addOnScrollListener(paginationScrollListener)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadArticles(0, true)
            // The listener is reset after page 0 is requested, so its own page count starts over
            // along with the list.
            paginationScrollListener.reset()
        }

        viewModel.state.observeChanges(viewLifecycleOwner) { state ->
            binding.swipeRefreshLayout.isRefreshing = state.articles.isLoadingStatus() && !state.showLoadMoreIndicator
            // Null articles or null data map to an empty list. A click navigates with articleId,
            // or with id when articleId is null.
            adapter.submitList(MediaItemMapper.map(state.articles?.data.orEmpty(), { article ->
                viewModel.navigator.navigate(NewArticleRequest(article.articleId ?: article.id, article.title))
            }, state.showLoadMoreIndicator))
        }

        // Only the load-more error is handled here; other events are ignored.
        viewModel.events.observe(viewLifecycleOwner, EventObserver<NewsViewModel.NewsEvent> {
            when (it) {
                NewsViewModel.NewsEvent.ErrorEvent ->
                    ViewUtils.showSnackbar(this, getString(R.string.media_load_more_error), binding.snackBarAnchor)
                else -> Unit
            }
        })
    }

    override fun execute() {
        // Only scrolls while the fragment is visible, so calls made while hidden do nothing.
        if (isVisible) binding.mediaRecyclerView.scrollToPosition(0)
    }

    companion object
}
