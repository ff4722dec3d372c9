/*
 * Shows one team's table position, points, movement icon and crest. Assigning competitionId starts
 * a standings request. This happens from XML in init, from setup, or by self-assignment on
 * reattach. The result comes back on the main thread to onStandingsLoaded, which finds the teamId
 * row and fills the views. Because the result is posted to the main thread, a teamId assigned
 * right after competitionId is in place before the lookup runs. Detaching cancels a live request
 * and reattaching repeats it; failures are only logged.
 */
package com.cysanix.opta.footballstandings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cysanix.opta.football.core.OptaAuthInterceptor
import com.cysanix.opta.football.core.models.MatchModelKt
import com.cysanix.opta.footballstandings.R
import com.cysanix.opta.footballstandings.data.StandingsService
import com.cysanix.opta.footballstandings.models.StandingsData
import com.cysanix.opta.footballstandings.models.StandingsResponse
import imageloader.ConsentSettings
import imageloader.loadImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.widget.ImageView
import android.widget.TextView
import logging.CrashLogger
import network.NetworkDefaults
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class TeamStandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The current request; it is disposed before each new request and on detach.
     */
    private var standingsDisposable: Disposable? = null
    private var reloadOnAttach = false

    /**
     * Each non-null assignment, even of the same value, builds a client, cancels the previous
     * request and starts a new one. Assigning null only stores the value and leaves a running
     * request alone.
     */
    var competitionId: String? = null
        set(value) {
            field = value
            if (value != null) {
                val baseUrl = context.getString(R.string.opta__base_url)
                // Always holds one interceptor, so the default client is extended with the auth
                // interceptor.
                val interceptors = listOf<Interceptor>(OptaAuthInterceptor.INSTANCE)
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

                standingsDisposable?.dispose()
                standingsDisposable = retrofit.create(StandingsService::class.java)
                    .standings(value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onStandingsLoaded(response.data) },
                        { error -> CrashLogger.e(error, "Error requesting standings") }
                    )
            }
        }

    var teamId: String? = null

    private val opta__current_position_tv: TextView get() = findViewById(R.id.opta__current_position_tv)
    private val opta__current_position_label_tv: View get() = findViewById(R.id.opta__current_position_label_tv)
    private val opta__current_points_tv: TextView get() = findViewById(R.id.opta__current_points_tv)
    private val opta__current_points_label_tv: View get() = findViewById(R.id.opta__current_points_label_tv)
    private val opta__movement_iv: ImageView get() = findViewById(R.id.opta__movement_iv)
    private val opta__crest_iv: ImageView get() = findViewById(R.id.opta__crest_iv)

    init {
        View.inflate(context, R.layout.opta__club_standing, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.TeamStandingView, 0, 0).apply {
            competitionId = getString(R.styleable.TeamStandingView_competitionId)
            teamId = getString(R.styleable.TeamStandingView_teamId)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            reloadOnAttach = false
            // Assigning the property to itself reruns the setter, which repeats the request.
            competitionId = competitionId
        }
    }

    override fun onDetachedFromWindow() {
        val disposable = standingsDisposable
        // Only a request that was still live at detach time is repeated on the next attach.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    private fun onStandingsLoaded(standingsData: StandingsData) {
        // Returns without touching any view when the team is not found, so the labels keep their
        // layout state.
        val team = standingsData.getCurrentGroup(teamId)
            ?.teams
            ?.firstOrNull { it.teamId == teamId } ?: return

        // For example, position 2 and 45 points show as "2nd" and "45pts".
        val position = "${team.position}${getOrdinalSuffix(team.position)}"
        val points = "${team.points}pts"

        opta__current_position_tv.text = position
        opta__current_position_tv.visibility = View.VISIBLE
        opta__current_position_label_tv.visibility = View.VISIBLE

        opta__current_points_tv.text = points
        opta__current_points_tv.visibility = View.VISIBLE
        opta__current_points_label_tv.visibility = View.VISIBLE

        opta__movement_iv.setImageDrawable(
            ContextCompat.getDrawable(context, StandingsView.getMovementDrawable(team))
        )
        opta__movement_iv.visibility = View.VISIBLE

        // Passes the URL chosen by MatchModelKt.default_, or null when imageUrls is null, together
        // with the placeholder resource.
        opta__crest_iv.loadImage(team.imageUrls?.let { MatchModelKt.default_(it) }, ConsentSettings.ImageSource.ResourceId(R.drawable.opta__crest_placeholder))
    }

    /**
     * Numbers ending in 11, 12 or 13 keep "th": 1 gives st, 11 gives th, 21 gives st, 112 gives th
     * and 23 gives rd. Zero gives "th", and so do negative numbers, because Kotlin's % keeps the
     * sign (-1 % 10 is -1).
     */
    fun getOrdinalSuffix(n: Int): String {
        val lastDigit = n % 10
        val lastTwoDigits = n % 100
        return when {
            lastDigit == 1 && lastTwoDigits != 11 -> "st"
            lastDigit == 2 && lastTwoDigits != 12 -> "nd"
            lastDigit == 3 && lastTwoDigits != 13 -> "rd"
            else -> "th"
        }
    }

    /**
     * The request starts inside the first assignment. teamId is still set in time, because the
     * result is posted to the main thread after this call returns.
     */
    fun setup(competitionId: String, teamId: String) {
        this.competitionId = competitionId
        this.teamId = teamId
    }

    companion object {
        // The standings callback as a static, under the JVM name the shared DispatchingConsumer calls.
        @JvmStatic
        @JvmName("handleResponse\$lambda4")
        fun handleResponse(view: TeamStandingView, response: StandingsResponse) = view.onStandingsLoaded(response.data)
    }
}
