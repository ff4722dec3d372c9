/*
 * Shows one article. newInstance packs the article id, client id, language and a ToolbarState into
 * the fragment's arguments. onViewCreated sets up the recycler, the toolbar and swipe-refresh,
 * subscribes renderViewState to the view model's state LiveData, then calls loadArticle.
 * loadArticle runs an Rx chain whose article goes to a ResourceUpdater built on the same view
 * model. The binding exists only between onCreateView and onDestroyView, and the code that renders
 * into it reaches it with !!.
 */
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
import androidx.activity.HeroBlockMapper
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlockKt.getContentBlocks
import com.cysanix.bridge.core.domain.models.ContentBlockKt.getHeroBlock
import com.cysanix.bridge.ui.recycler.BridgeContentBlockAdapter
import com.cysanix.tracker.core.DeferredScreenTracker
import app.article.ErrorLogger
import app.article.ArticleFetchMapper
import app.article.ArticleRequest
import app.article.ResourceUpdater
import app.article.ArticleViewModel
import app.article.ArticleViewModelFactory
import app.article.BridgeSettings
import app.article.BridgeViewState
import app.article.SingleObservable
import app.bridge.block.ContentBlockViewBinder
import app.broadcast.EventRecord
import app.core.CommonUtils2
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import dotlayout.ViewUtils
import melvevia.MelveVia
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import livedata.observeLiveData
import uk.co.tallevel.fli.birmingham.R
import v1.RefreshListener

class ArticleFragment : Fragment() {

    /**
     * HERO puts a rendered hero block into the collapsing app bar, STANDARD shows the hero block's
     * title text in the toolbar, and HIDDEN removes the app bar view in onViewCreated.
     */
    enum class ToolbarState {
        HERO,
        STANDARD,
        HIDDEN
    }

    /**
     * Non-null only from onCreateView until onDestroyView; renderViewState and showError assume it
     * is set, which holds because state is observed with viewLifecycleOwner.
     */
    private var binding: ArticleFragmentBinding? = null

    /**
     * loadArticle reads ioScheduler and uiScheduler back from this view model, so the schedulers
     * passed to the factory decide where fetching and delivery run.
     */
    private val viewModel: ArticleViewModel by viewModels {
        ArticleViewModelFactory(MelveVia.storage, Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Read lazily from arguments, so a fragment built without newInstance throws
     * IllegalArgumentException the first time onViewCreated checks it.
     */
    private val toolbarState by lazy {
        arguments?.getSerializable(TOOLBAR_STATE_KEY) as? ToolbarState
            ?: throw IllegalArgumentException("Required value was null.")
    }

    // Built on first use, once the fragment is attached to its activity
    private val screenTracker by lazy { DeferredScreenTracker(lifecycle, requireActivity()) }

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

        // requireChild fails at inflation with the missing view's resource name instead of leaving
        // a null to crash later.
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
            addItemDecoration(RecyclerConfig(vertical = RectInsets(0, ViewUtils.dpToPx(12), 1)))
            // use a linear layout manager
            layoutManager = LinearLayoutManager(context)
            // specify the adapter
            adapter = BridgeContentBlockAdapter()
        }

        /**
         * Setup toolbar
         */
        val navigationIconColor = CommonUtils2.getThemeColor(
            binding!!.root.context,
            R.attr.navigationIconColor,
            Color.WHITE
        )
        // The navigationIconColor theme attribute, with Color.WHITE passed as the default, tints
        // both the navigation icon and the share button so the two match.
        binding!!.bridgeToolbar.apply {
            // If the toolbar has no navigation icon, the safe call skips tinting.
            this.navigationIcon?.setTint(navigationIconColor)
            setNavigationOnClickListener(HomeButtonClickListener(this@ArticleFragment, 0))
        }
        binding!!.bridgeToolbarShareButton.imageTintList =
            ColorStateList.valueOf(navigationIconColor)

        /**
         * Get view states
         */
        viewModel.state.observeLiveData(viewLifecycleOwner, ::renderViewState)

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

    /**
     * Clearing the binding stops the fragment from holding views after they are destroyed, since
     * the fragment can outlive its view on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The status of the "articles" entry picks the branch: 3 turns the refresh spinner on, 1
     * renders, 2 shows the error block, and any other value or a missing entry leaves the screen
     * as it was.
     */
    private fun renderViewState(viewState: BridgeViewState) {
        when (viewState.content?.get("articles")?.status) {
            3 -> binding!!.bridgeFragmentSwipeRefresh.isRefreshing = true
            1 -> {
                val articles = viewState.content?.get("articles")?.data
                // Status 1 with null or empty data is handled the same way as status 2.
                if (articles.isNullOrEmpty()) {
                    showError()
                } else {
                    binding!!.bridgeFragmentSwipeRefresh.isRefreshing = false

                    // Only the first article is shown, and any further entries are ignored.
                    val article = articles.firstOrNull()

                    ViewUtils.setVisible(binding!!.bridgeToolbarShareButton, BridgeSettings.shareEnabled, false)
                    // A null article gives an empty block list, so the recycler receives whatever
                    // getContentBlocks returns for no blocks.
                    val contentBlocks = article?.blocks ?: emptyList()

                    article?.let {
                        // The screen event uses "" when the article has no title.
                        screenTracker.screen = EventRecord(
                            "News Article",
                            article.articleId,
                            article.title ?: "",
                            0
                        )
                    }

                    // set hero block
                    when (toolbarState) {
                        ToolbarState.HERO -> {
                            val heroBlock = getHeroBlock(contentBlocks)
                            // The hero container's tag keeps the last hero block bound, so a
                            // repeated render with an equal block adds no second view or offset
                            // listener.
                            if (heroBlock != null && binding!!.bridgeFragmentHero.tag != heroBlock) {
                                binding!!.bridgeFragmentHero.tag = heroBlock
                                // A renderer that is not a ContentBlockViewBinder yields null, and
                                // then no hero view is added although the tag is already set.
                                val blockView = HeroBlockMapper.rendererFor(heroBlock) as? ContentBlockViewBinder<*>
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
                                ViewUtils.setVisible(this, true, false)
                                val heroBlock = getHeroBlock(contentBlocks)
                                // With no hero block the title becomes null, which leaves the
                                // toolbar title empty.
                                this.text = heroBlock?.title
                            }
                        }
                        // Nothing to bind, because onViewCreated already removed the app bar.
                        ToolbarState.HIDDEN -> {}
                    }

                    // bind toolbar share button
                    ViewUtils.setVisible(binding!!.bridgeToolbarShareButton, BridgeSettings.shareEnabled, false)
                    // The listener receives the article even when it is null.
                    binding!!.bridgeToolbarShareButton.setOnClickListener(
                        AwayButtonClickListener(
                            article,
                            0
                        )
                    )

                    // bind items to recycler
                    (binding!!.bridgeFragmentRecycler.adapter as BridgeContentBlockAdapter).submitList(
                        getContentBlocks(contentBlocks)
                    )
                }
            }
            // Same handling as status 1 with no articles.
            2 -> showError()
            else -> {}
        }
    }

    /**
     * Stops the spinner and replaces the whole list with a single ErrorBlock.
     */
    private fun showError() {
        binding!!.bridgeFragmentSwipeRefresh.isRefreshing = false
        (binding!!.bridgeFragmentRecycler.adapter as BridgeContentBlockAdapter).submitList(
            listOf(ContentBlock.ErrorBlock())
        )
    }

    /**
     * With a null publisherId from newInstance, getString(CLIENT_ID, "") returns "", so the mapper
     * gets "" rather than null; language has no default and may stay null.
     */
    fun loadArticle() {
        val publishersClientId = requireArguments().getString(CLIENT_ID, "")
        val articleId = requireArguments().getString(ARTICLE_ID, "")
        val language = requireArguments().getString(LANGUAGE_KEY)
        // fetch on the io scheduler and deliver the result on the ui scheduler
        @Suppress("UNCHECKED_CAST")
        val articleRequest = rxSingle(block = ArticleRequest(null)).flatMap(
            ArticleFetchMapper(viewModel, publishersClientId, articleId, language, true)
                as io.reactivex.functions.Function<String, SingleSource<Article>>
        ).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.uiScheduler)
        // The Single is wrapped as an Observable. Errors go to ErrorLogger and each article goes
        // to ResourceUpdater. The disposable is added to the view model's disposables, so the
        // subscription is tied to the view model and not to the view.
        Observable.create(SingleObservable<Article>(articleRequest))
            .subscribeBy(onError = ErrorLogger.INSTANCE::invoke, onNext = ResourceUpdater(viewModel)::invoke)
            .addTo(viewModel.disposables)
    }

    /**
     * newInstance is the only code shown that sets the arguments the lazy toolbarState and
     * loadArticle require.
     */
    companion object Factory {
        private const val CLIENT_ID = "clientId"
        private const val ARTICLE_ID = "articleId"
        private const val LANGUAGE_KEY = "language"
        private const val TOOLBAR_STATE_KEY = "TOOLBAR_STATE_KEY"

        fun newInstance(
            articleId: String,
            publisherId: String?,
            language: String?,
            toolbarState: ToolbarState
        ): ArticleFragment {
            // Bundle keys must match the constants above; a null publisherId or language is stored
            // as a null value.
            val args = Bundle().apply {
                putString(ARTICLE_ID, articleId)
                putString(CLIENT_ID, publisherId)
                putString(LANGUAGE_KEY, language)
                // Stored as Serializable, which enums support, and read back in toolbarState with
                // a safe cast.
                putSerializable(TOOLBAR_STATE_KEY, toolbarState)
            }
            return ArticleFragment().apply {
                arguments = args
            }
        }
    }
}
