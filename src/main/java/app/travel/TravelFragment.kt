/*
 * Shows the travel article as content-block views inside a container. It also has a button that
 * opens a Google Maps link through the view model's navigator. Hilt is wired by hand: a component
 * manager made lazily supplies the component, onAttach injects the tracker once, and Hilt's
 * fragment factory wraps the default view-model factory so viewModels can build TravelViewModel.
 * Each state the view observes rebuilds the container. The article is requested only while the
 * state holds none, and every view creation records a Travel screen event.
 */
package app.travel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.HeroBlockMapper
import androidx.fragment.app.Fragment
import app.di.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.TravelBinding
import app.bridge.block.ContentBlockViewBinder
import app.broadcast.EventRecord
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import navigation.ExternalUrlRequest
import tracking.AnalyticsTracker
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel

/**
 * Travel: the travel article's blocks and a button to the stadium on Google Maps.
 */
class TravelFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set by the component in onAttach and read in onViewCreated, so it must not be used before
     * the first attach.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker

    val viewModel by viewModels<TravelViewModel>()

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** What fragment 1.5 would give Hilt's view-model factory. */
    override val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
        get() = app.di.SavedStateExtras.of(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs only on the first attach; if the fragment is attached again, it keeps the
        // tracker it already has.
        if (!injected) {
            injected = true
            (generatedComponent() as TravelFragmentInjector).injectTravelFragment(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TravelBinding.bind(inflater.inflate(R.layout.fragment_travel, container, false)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TravelBinding.bind(view)
        binding.googleMapsButton.setOnClickListener {
            viewModel.navigator.navigate(ExternalUrlRequest(R.string.web_link_google_maps, "Travel", "Google Maps"))
        }
        // Clearing the container first means repeated states never add blocks twice, and a null
        // travelInfo or data leaves the container empty.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.travelContainer.removeAllViews()
            state.travelInfo?.data?.forEach { block ->
                // The hero binder draws only through its full createView; here it has no scroll fade or toolbar title
                val renderer = HeroBlockMapper.rendererFor(block)
                // Binders of this type get null for their extra arguments; any other renderer
                // falls back to its one-argument createView.
                val blockView = (renderer as? ContentBlockViewBinder<*>)?.createView(binding.travelContainer, null, null, null)
                    ?: renderer.createView(binding.travelContainer)
                // A renderer that gives no view is skipped.
                blockView?.let(binding.travelContainer::addView)
            }
        }
        // Loaded once per view model; a view made again shows the state it already holds.
        if (viewModel.stateLiveData.value?.travelInfo == null) {
            viewModel.loadTravelInfo(getString(R.string.travel_article_id))
        }
        tracker.track(EventRecord("Travel"), this)
    }

    companion object
}
