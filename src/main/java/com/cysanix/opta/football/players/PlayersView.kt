/*
 * Custom FrameLayout that owns a squad list. load builds a Retrofit PlayersService on the default
 * OkHttp client plus the auth interceptor, fetches a team's players for a competition on the io
 * scheduler, maps the response through ResponseMapper.PLAYERS and delivers the result on the main
 * thread. One Disposable is held, so a new load or detaching from the window cancels the previous
 * request. In every call made here, showState leaves exactly one of the progress bar, error text
 * and list visible.
 */
package com.cysanix.opta.football.players

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.core.OptaAuthInterceptor
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.players.models.PlayersResponse
import football.mappers.ResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.CrashLogger
import network.NetworkDefaults
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The squad list: loads a team's players from the football API and shows them, with a loading
 * and an error state. A tap on a player goes to onPlayerClick.
 */
class PlayersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The single adapter for the recycler; applyPlayers hands it each loaded list.
     */
    private val adapter = PlayersRecyclerViewAdapter()

    private var disposable: Disposable? = null

    /**
     * Delegates to the adapter, so rows call whatever value is set here, and reading it returns
     * the adapter's current callback.
     */
    var onPlayerClick: ((Player) -> Unit)?
        get() = adapter.onPlayerClick
        set(value) {
            adapter.onPlayerClick = value
        }

    init {
        inflate(context, R.layout.opta__players, this)
        findViewById<RecyclerView>(R.id.opta__recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PlayersView.adapter
        }
    }

    fun load(teamId: String, compId: String) {
        // Disposing first means a second load cancels the earlier request, so a late result for
        // the old team cannot replace the new one.
        disposable?.dispose()
        // A new client and Retrofit instance are built on each load; newBuilder shares the default
        // client's connection pool while adding the auth interceptor only for this service.
        val client = NetworkDefaults.defaultClient.newBuilder()
            .addInterceptor(OptaAuthInterceptor.INSTANCE)
            .build()
        disposable = Retrofit.Builder()
            .baseUrl(context.getString(R.string.opta__base_url))
            .client(client)
            .addConverterFactory(NetworkDefaults.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PlayersService::class.java)
            .players(teamId, compId)
            .map(ResponseMapper.PLAYERS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startLoading(this, it) }
            .subscribe(ViewUpdateConsumer(this, 0)) { showError(it) }
    }

    override fun onDetachedFromWindow() {
        // Disposed before the superclass runs, so a request still in flight cannot touch views
        // after the view leaves the window.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun showState(loading: Boolean, error: Boolean) {
        findViewById<ProgressBar>(R.id.opta__progress).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.opta__error_tv).visibility = if (error) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.opta__recycler).visibility = if (loading || error) View.GONE else View.VISIBLE
    }

    private fun showError(throwable: Throwable) {
        // The failure is logged before the error text replaces the list.
        CrashLogger.e(throwable)
        showState(loading = false, error = true)
    }

    companion object {
        /**
         * Position names not in this list sort after all of them. Example: a Defender numbered 5
         * gets the keys (1, 5), a player whose position is Coach gets index 5, and a player with
         * no shirt number gets Int.MAX_VALUE and so ends his position group.
         */
        private val POSITION_ORDER = listOf("Goalkeeper", "Defender", "Midfielder", "Striker", "Forward")

        /**
         * The squad in position order (goalkeepers first, unknown positions last), then by shirt
         * number.
         */
        @JvmStatic
        fun cleanPositions(response: PlayersResponse): List<Player> = response.players.sortedWith(
            compareBy({ POSITION_ORDER.indexOf(it.position).let { index -> if (index < 0) POSITION_ORDER.size else index } },
                { it.shirtNumber ?: Int.MAX_VALUE })
        )

        /**
         * Loading hides both the error text and the list, so a retry after a failure clears the
         * old error.
         */
        @JvmStatic
        fun startLoading(view: PlayersView, disposable: Disposable) {
            view.showState(loading = true, error = false)
        }

        @JvmStatic
        fun applyPlayers(view: PlayersView, players: List<Player>) {
            // The list becomes visible before the new players are set; the adapter then redraws
            // every row.
            view.showState(loading = false, error = false)
            view.adapter.setPlayers(players)
        }
    }
}
