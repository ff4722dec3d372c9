package bridge.article

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.bridge.core.domain.models.getHeroBlock
import com.cysanix.bridge.ui.recycler.BridgeContentBlockAdapter
import com.cysanix.network2.core.resource.Status
import com.cysanix.tracker.core.DeferredScreenTracker
import app.activity.toBlockView
import app.article.ArticleErrorHandler
import app.article.ArticleFetchMapper
import app.article.ArticleRequest
import app.article.ArticleStateUpdater
import app.article.ArticleViewModel
import app.article.ArticleViewModelFactory
import app.article.BridgeSettings
import app.article.BridgeViewState
import app.article.SingleAdapter
import app.bridge.block.HeroBlockView
import app.broadcast.EventRecord
import app.databinding.ArticleFragmentBinding
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import extensions.dp
import extensions.setVisible
import melvevia.MelveVia
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import livedata.observeLiveData
import observables.ObservableAdapter
import operators.MappedSingle
import scheduler.android.MainThreadSchedulers
import singles.singleOf
import themes.getThemeColor
import uk.co.tallevel.fli.birmingham.R
import v1.RefreshListener

class ArticleFragment : Fragment() {

    /**
     * HERO draws a hero block under the app bar, STANDARD puts the hero block's title in the
     * toolbar, and HIDDEN removes the app bar.
     */
    enum class ToolbarState {
        HERO,
        STANDARD,
        HIDDEN
    }

    private var binding: ArticleFragmentBinding? = null

    /**
     * The factory receives the io scheduler for fetching and the main-thread scheduler for
     * delivering results.
     */
    private val viewModel: ArticleViewModel by viewModels {
        ArticleViewModelFactory(MelveVia.storage, Schedulers.io(), MainThreadSchedulers.mainThread())
    }

    /**
     * Read lazily from the arguments and throws if they lack a ToolbarState. newInstance always
     * stores one.
     */
    private val toolbarState by lazy {
        arguments?.getSerializable(TOOLBAR_STATE_KEY) as? ToolbarState
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private val screenTracker = DeferredScreenTracker(lifecycle, activity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bridge_fragment_article,
            container,
            false
        )

        // A missing view fails at once with its resource name, rather than as a null later.
        binding = view.run {
            // every view of the layout is required
            fun <T : View> requireChild(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            ArticleFragmentBinding(
                root = this as CoordinatorLayout,
                bridgeAppBarLayout = requireChild(R.id.bridgeAppBarLayout),
                bridgeCollapsingToolbarLayout = requireChild(R.id.bridgeCollapsingToolbarLayout),
                bridgeFragmentHero = requireChild(R.id.bridgeFragmentHero),
                bridgeFragmentRecycler = requireChild(R.id.bridgeFragmentRecycler),
                bridgeFragmentSwipeRefresh = requireChild(R.id.bridgeFragmentSwipeRefresh),
                bridgeToolbar = requireChild(R.id.bridgeToolbar),
                bridgeToolbarShareButton = requireChild(R.id.bridgeToolbarShareButton),
                bridgeToolbarTitle = requireChild(R.id.bridgeToolbarTitle),
            )
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // remove the app bar when the toolbar is hidden
        if (toolbarState == ToolbarState.HIDDEN) binding!!.root.removeView(binding!!.bridgeAppBarLayout)

        /**
         * Setup recycler view
         */
        binding!!.bridgeFragmentRecycler.apply {
            // vertical margins around blocks
            addItemDecoration(RecyclerConfig(vertical = RectInsets(vertical = 12.dp)))
            // use a linear layout manager
            layoutManager = LinearLayoutManager(context)
            // specify the adapter
            adapter = BridgeContentBlockAdapter()
        }

        /**
         * Setup toolbar
         */
        val navigationIconColor = binding!!.root.context.getThemeColor(
            R.attr.navigationIconColor,
            Color.WHITE
        )
        binding!!.bridgeToolbar.apply {
            this.navigationIcon?.setTint(navigationIconColor)
            setNavigationOnClickListener(HomeButtonClickListener(this@ArticleFragment, 0))
        }
        binding!!.bridgeToolbarShareButton.imageTintList =
            ColorStateList.valueOf(navigationIconColor)

        /**
         * Get view states
         */
        viewModel.viewState.observeLiveData(viewLifecycleOwner, ::renderViewState)

        /**
         * Create swipe to refresh trigger
         */
        binding!!.bridgeFragmentSwipeRefresh.apply {
            setOnRefreshListener(RefreshListener(this@ArticleFragment))
        }

        /**
         * Trigger refresh
         */
        loadArticle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and every binding!!
        // after this point would throw. The view state is observed with viewLifecycleOwner, which
        // stops rendering once the view is gone.
        binding = null
    }

    private fun renderViewState(viewState: BridgeViewState) {
        // Only the "articles" entry drives rendering. A missing entry or status falls through to
        // the else branch and changes nothing.
        when (viewState.content?.get("articles")?.status) {
            Status.LOADING -> binding!!.bridgeFragmentSwipeRefresh.isRefreshing = true
            Status.SUCCESS -> {
                val articles = viewState.content?.get("articles")?.data
                // A successful response with no articles is shown the same way as an error.
                if (articles.isNullOrEmpty()) {
                    showError()
                } else {
                    binding!!.bridgeFragmentSwipeRefresh.isRefreshing = false

                    val article = articles.firstOrNull()

                    binding!!.bridgeToolbarShareButton.setVisible(BridgeSettings.shareEnabled, false)
                    val contentBlocks = article?.blocks ?: emptyList()

                    article?.let {
                        // A missing title is recorded as "" so the event always has three values.
                        screenTracker.screen = EventRecord(
                            "News Article",
                            article.articleId,
                            article.title ?: ""
                        )
                    }

                    // set hero block
                    when (toolbarState) {
                        ToolbarState.HERO -> {
                            val heroBlock = contentBlocks.getHeroBlock()
                            // The tag holds the hero block last drawn, so a repeated SUCCESS state
                            // with an equal block adds no second hero view and no second offset
                            // listener to the app bar.
                            if (heroBlock != null && binding!!.bridgeFragmentHero.tag != heroBlock) {
                                binding!!.bridgeFragmentHero.tag = heroBlock
                                val blockView = heroBlock.toBlockView() as? HeroBlockView
                                blockView?.let { contentBlock ->
                                    val offset = MutableLiveData<Float>(0f)
                                    binding!!.bridgeAppBarLayout.addOnOffsetChangedListener(
                                        SegmentedControlObserver(offset)
                                    )
                                    binding!!.bridgeFragmentHero.addView(
                                        contentBlock.createView(
                                            binding!!.bridgeFragmentHero,
                                            viewLifecycleOwner,
                                            offset,
                                            binding!!.bridgeToolbarTitle
                                        )
                                    )
                                }
                            }
                        }
                        ToolbarState.STANDARD -> {
                            // set the article title in the toolbar
                            binding!!.bridgeToolbarTitle.apply {
                                setVisible(true, false)
                                val heroBlock = contentBlocks.getHeroBlock()
                                this.text = heroBlock?.title
                            }
                        }
                        ToolbarState.HIDDEN -> {}
                    }

                    // bind toolbar share button
                    binding!!.bridgeToolbarShareButton.setVisible(BridgeSettings.shareEnabled, false)
                    binding!!.bridgeToolbarShareButton.setOnClickListener(
                        AwayButtonClickListener(
                            article,
                            0
                        )
                    )

                    // bind items to recycler
                    (binding!!.bridgeFragmentRecycler.adapter as BridgeContentBlockAdapter).submitList(
                        contentBlocks.getContentBlocks()
                    )
                }
            }
            Status.ERROR -> showError()
            else -> {}
        }
    }

    private fun showError() {
        // Stops the refresh indicator and replaces all blocks with a single error block.
        binding!!.bridgeFragmentSwipeRefresh.isRefreshing = false
        (binding!!.bridgeFragmentRecycler.adapter as BridgeContentBlockAdapter).submitList(
            listOf(ContentBlock.ErrorBlock())
        )
    }

    private fun loadArticle() {
        // With a default, Bundle.getString returns "" both when the key is absent and when a null
        // was stored, which is the case when newInstance received a null publisherId. Language has
        // no default and may stay null.
        val publishersClientId = requireArguments().getString(CLIENT_ID, "")
        val articleId = requireArguments().getString(ARTICLE_ID, "")
        val language = requireArguments().getString(LANGUAGE_KEY)
        // fetch on the io scheduler and deliver the result on the ui scheduler
        val articleRequest = MappedSingle(
            singleOf(ArticleRequest(null)),
            ArticleFetchMapper(viewModel, publishersClientId, articleId, language, true)
        ).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.uiScheduler)
        // The subscription is added to the view model's disposables rather than tied to the view,
        // so the request's lifetime follows the view model, not this view.
        ObservableAdapter(SingleAdapter(articleRequest))
            .subscribeBy(onError = ArticleErrorHandler, onNext = ArticleStateUpdater(viewModel))
            .addTo(viewModel.disposables)
    }

    companion object Factory {
        private const val CLIENT_ID = "clientId"
        private const val ARTICLE_ID = "articleId"
        private const val LANGUAGE_KEY = "language"
        private const val TOOLBAR_STATE_KEY = "TOOLBAR_STATE_KEY"

        /**
         * The article id is required. The publisher id and language may be null.
         */
        fun newInstance(
            articleId: String,
            publisherId: String?,
            language: String?,
            toolbarState: ToolbarState
        ): ArticleFragment {
            val args = Bundle().apply {
                putString(ARTICLE_ID, articleId)
                putString(CLIENT_ID, publisherId)
                putString(LANGUAGE_KEY, language)
                putSerializable(TOOLBAR_STATE_KEY, toolbarState)
            }
            return ArticleFragment().apply {
                arguments = args
            }
        }
    }
}
