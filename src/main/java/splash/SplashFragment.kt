/*
 * Hilt-injected splash screen that builds its view model through Hilt's factory, fed with
 * saved-state creation extras. It then collects the view model's navigation events for the
 * fragment's lifetime and asks the Navigator for Home on each Navigate event. Injection goes
 * through the fragment component and happens only on the first onAttach.
 */
package splash

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import navigation.HomeDestination
import navigation.Navigator
import tracking.AnalyticsTracker
import uk.co.tallevel.fli.birmingham.features.splash.SplashViewModel

/**
 * The main activity's first screen: it waits for the refresh-token check, then asks for Home.
 */
class SplashFragment : Fragment(), GeneratedComponentManager<Any> {

    @JvmField
    var tracker: AnalyticsTracker? = null

    /**
     * Created on the first generatedComponent call, which in this class happens in onAttach, when
     * the fragment already has a host.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    init {
        // Fragment 1.3 gives no creation extras of its own; the view model factory needs a saved state
        enableSavedStateHandles()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a fragment that is detached and attached again from being injected a
        // second time.
        if (!injected) {
            injected = true
            (generatedComponent() as SplashFragmentInjector).injectSplashFragment(this)
        }
    }

    /**
     * Hilt's fragment factory wraps the default factory, so Hilt view models come from the
     * component and any other view model falls back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * A fresh extras object is built on each read. The fragment serves as both saved-state
     * registry owner and view-model store owner, which saved-state handle creation requires.
     * Default args are added only when arguments are set.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@SplashFragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@SplashFragment)
            arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) uses the factory and extras defined above.
        val viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // Collection starts in onCreate and stops only when lifecycleScope is cancelled on
        // destroy, so events are also handled while the fragment is stopped.
        lifecycleScope.launch {
            viewModel.navigationEvents.collect {
                // Any other event value is ignored.
                if (it == SplashViewModel.NavigationEvent.Navigate) {
                    Navigator.navigate(HomeDestination)
                }
            }
        }
    }
}
