/*
 * Shows the standings screen by hosting a fragment built by ICStandings inside this fragment's
 * container view. Once the view exists, it records a screen event and gathers the competition IDs
 * from resources, the team ID string and a default competition from Firebase Remote Config. It
 * also passes a callback that broadcasts a CompetitionSelected event through the view model's
 * tracker. readValue turns a remote config key into the value type asked for.
 */
package app.ui.tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.viewModels
import tracking.AnalyticsTracker
import app.analytics.CompetitionSelected
import app.broadcast.EventRecord
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate
import com.cysanix.opta.footballstandings.ICStandings
import com.cysanix.opta.footballstandings.ui.StandingsFragment
import javax.inject.Inject
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.databinding.FragmentContainerBinding
import uk.co.tallevel.fli.birmingham.features.tables.TablesViewModel

class TablesFragment : BaseViewBindingFragment() {
    var binding: FragmentContainerBinding by FragmentViewBindingDelegate(this, FragmentContainerBinding::bind)
    val viewModel: TablesViewModel by viewModels()

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root, and the delegate keeps the binding.
        val containerBinding = FragmentContainerBinding.inflate(inflater, null, false)
        binding = containerBinding
        return containerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(EventRecord("Tables"), this)

        val competitionIds = arrayListOf(*resources.getStringArray(R.array.standings_competition_ids))
        val fragment: StandingsFragment = ICStandings.getStandings(
            competitionIds,
            getString(R.string.opta_team_id),
            FirebaseRemoteConfig.getInstance().readValue<String>("competitionId"),
            { teamId, competitionId ->
                viewModel.tracker.broadcast(
                    CompetitionSelected(teamId, competitionId, false)
                )
            }
        )
        // Using replace rather than add means each call leaves a single standings fragment in the
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Reads a remote config value as the requested type.
     */
    private inline fun <reified T> FirebaseRemoteConfig.readValue(key: String): T {
        val type: Class<*> = T::class.java
        val value: Any = when (type) {
            String::class.java -> getString(key)
            Boolean::class.java -> getBoolean(key)
            Long::class.java -> getLong(key)
            // A reified Int resolves to the primitive int class, and Int::class.javaObjectType
            // also covers the boxed form; the value is read as a Long and truncated, so 4294967297
            // gives 1.
            Int::class.java, Int::class.javaObjectType -> getLong(key).toInt()
            Double::class.java -> getDouble(key)
            else -> throw IllegalArgumentException("Type is not supported by remote config")
        }
        return value as T
    }

    companion object
}
