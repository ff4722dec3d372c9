/*
 * Wires the match module's data layer. init stores the Application, and the two repositories are
 * each created lazily on first read with a MatchService of their own. Every service is a Retrofit
 * client on the base URL string resource, using the shared OkHttp client plus the Opta auth
 * interceptor, the shared converter and RxJava2 call adapters. The view-model factory builds a new
 * MatchRepository and service on each call rather than reusing a repository.
 */
package com.cysanix.opta.football.match

import android.app.Application
import com.cysanix.opta.football.core.MatchService
import com.cysanix.opta.football.core.OptaAuthInterceptor
import com.cysanix.opta.football.match.main.data.CurrentMatchRepository
import com.cysanix.opta.football.match.main.data.FootballMatchRepository
import com.cysanix.opta.football.match.main.data.MatchRepository
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkDefaults
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.cysanix.tracker.core.TrackingBroadcaster
import tracker.TrackingHub

/**
 * Entry point of the match module. init must run before the repositories are first read: they are
 * built on first access from the Application's base URL.
 */
object ICMatch {

    fun init(app: Application) {
        ICMatch.app = app
    }

    /**
     * by lazy keeps the first instance, so later reads reuse it and its service.
     */
    val currentMatchRepository: CurrentMatchRepository by lazy {
        CurrentMatchRepository(Injection.provideMatchService())
    }

    val footballMatchRepository: FootballMatchRepository by lazy {
        FootballMatchRepository(Injection.provideMatchService())
    }

    /**
     * Read by provideMatchService; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application

    object Injection {

        fun provideTrackingBroadcaster(): TrackingBroadcaster = TrackingHub.INSTANCE.broadcaster

        fun provideGarreMexViewModelFactory(matchId: String): GarreMexViewModelFactory =
            GarreMexViewModelFactory(
                matchId,
                MatchRepository(provideMatchService()),
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                provideTrackingBroadcaster()
            )

        internal fun provideMatchService(): MatchService {
            val baseUrl = app.getString(R.string.opta__base_url)
            // newBuilder starts from the shared client's settings, so adding the interceptor here
            // leaves the shared client itself unchanged.
            val client = NetworkDefaults.defaultClient.newBuilder()
                .addInterceptor(OptaAuthInterceptor.INSTANCE)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(NetworkDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MatchService::class.java)
        }
    }
}
