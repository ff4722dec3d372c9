/*
 * Shows a competition's league table inside a RelativeLayout. Once competitionId is known,
 * loadStandings fetches standings through Retrofit on an IO thread and hands the result to the
 * main thread. There onStandingsLoaded switches between the loading, error, empty and list views
 * and binds a StandingsRecyclerViewAdapter. In preview mode parseStandings first cuts the first
 * group down to a five-team window around teamId. The request is held in standingsDisposable;
 * detaching cancels a live request and sets reloadOnAttach so the next attach starts it again.
 */
package com.cysanix.opta.footballstandings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysanix.opta.football.core.OptaAuthInterceptor
import com.cysanix.opta.footballstandings.R
import com.cysanix.opta.footballstandings.StandingsRecyclerViewAdapter
import com.cysanix.opta.footballstandings.data.StandingsService
import com.cysanix.opta.footballstandings.models.StandingsData
import com.cysanix.opta.footballstandings.models.StandingsResponse
import com.cysanix.opta.footballstandings.models.StandingsTeam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.RecyclerView
import logging.CrashLogger
import network.NetworkDefaults
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class StandingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var onClick: ((String) -> Unit)? = null
    var teamId: String? = null
    var preview: Boolean = false
    var competitionId: String? = null
    var showMovement = true

    /**
     * Holds the current request; each loadStandings call disposes and replaces it, and detaching
     * cancels it.
     */
    private var standingsDisposable: Disposable? = null
    /**
     * Set only when detaching cancelled a request that was still live, so a view with nothing in
     * flight does not refetch when it is reattached.
     */
    private var reloadOnAttach = false

    /**
     * These getters call findViewById on every access, so they only work after the layout is
     * inflated in init.
     */
    private val opta__loadingState: View get() = findViewById(R.id.opta__loadingState)
    private val opta__errorState: View get() = findViewById(R.id.opta__errorState)
    private val opta__emptyState: View get() = findViewById(R.id.opta__emptyState)
    private val opta__standingsHeader: View get() = findViewById(R.id.opta__standingsHeader)
    private val opta__movement_iv_space: View get() = findViewById(R.id.opta__movement_iv_space)
    private val opta__recycler: RecyclerView get() = findViewById(R.id.opta__recycler)

    init {
        // Inflating must come first, because loadStandings at the end of init shows the loading
        // view through these getters.
        View.inflate(context, R.layout.opta__standings, this)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StandingsView,
            0, 0
        ).apply {
            teamId = getString(R.styleable.StandingsView_teamId)
            preview = getBoolean(R.styleable.StandingsView_preview, false)
            competitionId = getString(R.styleable.StandingsView_competitionId)
            recycle()
        }

        // Does nothing when the XML attributes gave no competitionId; a later setup call then
        // starts the load.
        loadStandings()
    }

    /**
     * Assigns every setting before reloading, because preview, teamId and showMovement are only
     * read when the response arrives.
     */
    fun setup(competitionId: String, teamId: String, preview: Boolean, showMovement: Boolean) {
        this.competitionId = competitionId
        this.teamId = teamId
        this.preview = preview
        this.showMovement = showMovement
        loadStandings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            reloadOnAttach = false
            loadStandings()
        }
    }

    override fun onDetachedFromWindow() {
        standingsDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                reloadOnAttach = true
            }
        }
        super.onDetachedFromWindow()
    }

    private fun loadStandings() {
        competitionId?.let { id ->
            val baseUrl = context.getString(R.string.opta__base_url)
            val interceptors = listOf<Interceptor>(OptaAuthInterceptor.INSTANCE)
            // The list always holds the auth interceptor, so the else branch runs and each load
            // builds a new client from the defaults.
            val client = if (interceptors.isEmpty()) {
                NetworkDefaults.defaultClient
            } else {
                NetworkDefaults.defaultClient.newBuilder().apply {
                    interceptors.forEach { addInterceptor(it) }
                }.build()
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(NetworkDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            // Disposing the previous request first keeps an older response from overwriting the
            // view after setup changes the settings.
            standingsDisposable?.dispose()
            standingsDisposable = retrofit.create(StandingsService::class.java)
                .standings(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Shows the spinner as soon as the request is subscribed; both the success
                    // path and the error path hide it again.
                    opta__loadingState.visibility = View.VISIBLE
                }
                .subscribe(
                    { response -> onStandingsLoaded(response.data) },
                    { error ->
                        CrashLogger.e(error, "Error requesting standings")
                        onStandingsError()
                    }
                )
        }
    }

    /**
     * Only the spinner is swapped for the error view; the empty state, header and list keep their
     * current visibility.
     */
    private fun onStandingsError() {
        opta__loadingState.visibility = View.GONE
        opta__errorState.visibility = View.VISIBLE
    }

    private fun onStandingsLoaded(standingsData: StandingsData) {
        // Trimming must run before the emptiness check and adapter creation, so that both see the
        // preview window.
        parseStandings(standingsData)

        opta__loadingState.visibility = View.GONE
        opta__errorState.visibility = View.GONE

        // Only the first group decides: no group, null teams or an empty team list all show the
        // empty view.
        if (standingsData.groups.firstOrNull()?.teams?.isNotEmpty() == true) {
            opta__emptyState.visibility = View.GONE
            opta__standingsHeader.visibility = View.VISIBLE
            opta__movement_iv_space.visibility = if (showMovement) View.VISIBLE else View.GONE
            opta__recycler.visibility = View.VISIBLE
            opta__recycler.layoutManager = LinearLayoutManager(context)
            opta__recycler.adapter = StandingsRecyclerViewAdapter(standingsData, onClick, teamId, showMovement)
        } else {
            opta__emptyState.visibility = View.VISIBLE
            opta__standingsHeader.visibility = View.GONE
            opta__recycler.visibility = View.GONE
        }
    }

    // In preview mode only a window of five teams around the selected team is kept
    private fun parseStandings(standingsData: StandingsData) {
        if (preview) {
            // first() throws NoSuchElementException when there are no groups; only preview mode
            // reaches this call.
            val teams = standingsData.groups.first().teams
            val len = teams.size
            val currentTeamIndex = teams.indexOfFirst { it.teamId == teamId }
            // With 20 teams, index 10 keeps 8..12. Index 0 gives start -2, which is clamped to
            // 0..4. Index 18 hits the second branch and keeps 15..19. A teamId that is not in the
            // list gives index -1, so the first five teams are kept.
            var pivotStart = currentTeamIndex - 2
            var pivotEnd = currentTeamIndex + 2

            when {
                pivotStart < 0 -> {
                    pivotStart = 0
                    pivotEnd = 4
                }
                currentTeamIndex >= len - 2 -> {
                    pivotStart = len - 5
                    pivotEnd = len - 1
                }
            }
            // With fewer than five teams the bounds can leave the list; the coerce calls keep them
            // in range. For example, with three teams and index 2, start is -2 and end is 2, so
            // all three teams are kept. The first group's list is replaced in place, so the
            // adapter receives the trimmed teams.
            standingsData.groups.first().teams =
                teams.subList(pivotStart.coerceAtLeast(0), (pivotEnd + 1).coerceAtMost(len))
        }
    }

    companion object {
        /**
         * A lower position number is higher in the table, so previous minus current is positive
         * when the team climbed. A team that started the day 5th and is now 3rd gives 2 and the
         * green up icon. A team with no start-of-day position gets the grey bar.
         */
        fun getMovementDrawable(team: StandingsTeam) : Int {
            val previous = team.positionStartDay?.toInt() ?: return R.drawable.ic_bar_grey_24dp
            val diff = previous - team.position

            return when {
                diff > 0 -> R.drawable.ic_expand_less_green_24dp
                diff < 0 -> R.drawable.ic_expand_more_red_24dp
                else -> R.drawable.ic_bar_grey_24dp
            }
        }

        // The loadStandings callbacks as statics, under the JVM names the shared consumer classes
        // call (ResultConsumer, ViewModelConsumer, CommentaryConsumer).
        @JvmStatic
        @JvmName("a")
        fun onStandingsLoaded(view: StandingsView, response: StandingsResponse) = view.onStandingsLoaded(response.data)

        /**
         * Mirrors the doOnSubscribe step in loadStandings; the disposable argument is not used.
         */
        @JvmStatic
        @JvmName("b")
        fun showLoadingState(view: StandingsView, disposable: Disposable) {
            view.opta__loadingState.visibility = View.VISIBLE
        }

        /**
         * Mirrors the error callback in loadStandings: it logs the error, then shows the error
         * state.
         */
        @JvmStatic
        fun handleError(view: StandingsView, error: Throwable) {
            CrashLogger.e(error, "Error requesting standings")
            view.onStandingsError()
        }
    }
}
