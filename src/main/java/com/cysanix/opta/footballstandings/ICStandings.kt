/*
 * Entry point for a standings feature. init stores the Application and an optional team id, and it
 * must run before standingsRepo is first read, because building the service reads the base URL
 * from app. getStandings and getLandscapeStandings only forward their arguments to
 * StandingsFragment.newInstance and StandingsLandscapeActivity.getStartIntent. The nested
 * Injection object builds a Retrofit StandingsService over the shared default OkHttp client plus
 * the Opta auth interceptor, with RxJava2 call adapters, and wraps it in a StandingsRepo.
 */
package com.cysanix.opta.footballstandings

import android.app.Application
import android.content.Context
import android.content.Intent
import com.cysanix.opta.football.core.OptaAuthInterceptor
import com.cysanix.opta.footballstandings.data.StandingsRepo
import com.cysanix.opta.footballstandings.data.StandingsService
import com.cysanix.opta.footballstandings.ui.StandingsFragment
import com.cysanix.opta.footballstandings.ui.StandingsLandscapeActivity
import network.NetworkDefaults
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ICStandings {
    /**
     * Read by Injection; reading it before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application
    var optaTeamId: String? = null

    /**
     * Built once on first access and then kept, so calling init again later does not rebuild it
     * with the new app.
     */
    val standingsRepo: StandingsRepo by lazy {
        Injection.provideStandingsRepo()
    }

    fun init(app: Application, optaTeamId: String? = null) {
        this.app = app
        this.optaTeamId = optaTeamId
    }

    fun getStandings(
        competitions: ArrayList<String>,
        optaId: String,
        teamCompetition: String,
        headerClickListener: ((competitionId: String, competitionName: String) -> Unit)? = null,
        showCompleteTable: Boolean = true
    ): StandingsFragment {
        return StandingsFragment.newInstance(
            competitions,
            optaId,
            teamCompetition,
            headerClickListener,
            showCompleteTable
        )
    }

    fun getLandscapeStandings(
        context: Context,
        competitions: ArrayList<String>,
        optaId: String,
        teamCompetition: String
    ): Intent {
        return StandingsLandscapeActivity.getStartIntent(
            context,
            competitions,
            optaId,
            teamCompetition
        )
    }

    object Injection {
        fun provideStandingsRepo(): StandingsRepo {
            return StandingsRepo(provideStandingsService())
        }

        fun provideStandingsService(): StandingsService {
            // Retrofit's baseUrl rejects a URL whose path does not end with a slash.
            val baseUrl = app.getString(R.string.standings_service_base_url)

            val interceptors = listOf<Interceptor>(OptaAuthInterceptor.INSTANCE)
            // Extra interceptors are added on top of the shared default client
            val client = if (interceptors.isEmpty()) {
                NetworkDefaults.defaultClient
            } else {
                // newBuilder copies the shared client's settings and shares its pool, so the added
                // interceptor applies only to this copy and leaves the default client unchanged.
                val clientBuilder = NetworkDefaults.defaultClient.newBuilder()
                interceptors.forEach {
                    clientBuilder.addInterceptor(it)
                }
                clientBuilder.build()
            }

            val retrofit =
                Retrofit.Builder().baseUrl(baseUrl).apply {
                    client(client)
                    addConverterFactory(NetworkDefaults.converterFactory)
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                }
                    .build()

            // Each call builds a new client and Retrofit instance; standingsRepo's lazy delegate
            // keeps that to one for the object's lifetime.
            return retrofit.create(StandingsService::class.java)
        }
    }
}
