package squad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.SavedStateExtras
import app.binding.PlayersBinding
import com.cysanix.opta.football.players.PlayersView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.PlayerRequest
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.features.squad.SquadViewModel

/**
 * The squad: the team's players in a PlayersView; a tap on a player opens the player profile.
 */
class SquadFragment : Fragment(), GeneratedComponentManager<Any> {

    private val viewModel by viewModels<SquadViewModel>()

    private val componentManager by lazy { FragmentComponentManager(this) }

    init {
        // The view model is first made on a tap, after creation: its saved-state handles must be on before
        SavedStateExtras.enable(this)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // SquadViewModel is a Hilt view model, made through the activity's component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** What fragment 1.5 would give Hilt's view-model factory. */
    override val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
        get() = app.di.SavedStateExtras.of(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_squad, container, false) as PlayersView
        val binding = PlayersBinding(view, view)
        binding.playersView.onPlayerClick = { player -> viewModel.navigator.navigate(PlayerRequest(player)) }
        // The same team and competition as the tables screen.
        binding.playersView.load(getString(R.string.opta_team_id), FirebaseRemoteConfig.getInstance().getString("competitionId"))
        return binding.root
    }

    companion object
}
