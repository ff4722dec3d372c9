package uk.co.tallevel.fli.birmingham

import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.snowplow.SnowplowEventsTracker
import app.analytics2.TrackingDispatcher
import app.analytics3.AnalyticsRepositoryImpl
import app.article.ArticleEvents
import app.auth.AuthModule
import app.core.CommonUtils
import app.bridge2.BridgeSerializers
import app.di.BaseApplication
import app.di.initBridge
import app.di.initStream
import app.security.Credentials
import app.security.StorageModule
import app.stream.StreamConfigHolder
import app.stream.session.LiveStreamRepositoryImpl
import app.stream.session.SessionRepositoryImpl
import app.util2.CoroutineDispatchers
import app.util2.EmailBuilder
import checks.NullChecks
import com.cysanix.analytics.core.data.AnalyticsService
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.opta.football.core.ICOptaFootballLegacy
import com.cysanix.opta.football.fixtures.ICFixtures
import com.cysanix.opta.football.match.ICMatch
import com.cysanix.opta.footballstandings.ICStandings
import com.cysanix.video2.stream.core.data.LiveService
import com.cysanix.video2.stream.core.data.SessionService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import data.serialization.JsonConfig
import kotlinx.serialization.json.Json
import melvevia.MelveVia
import okhttp3.MediaType.Companion.toMediaType
import picasso.PicassoAdapter
import network.NetworkDefaults
import perf.logging.SponsorBinder
import retrofit2.Retrofit
import tracker.TrackingHub
import uk.co.tallevel.fli.birmingham.features.main.MainActivity
import app.core.NotificationHelperHolder
import app.deeplink.registerAppDeepLinks
import app.di.CallbackRegistrar
import com.cysanix.notification.helper.onesignal.OneSignalHelper
import com.cysanix.video2.youtube.YouTubeVideoActivity
import lc.NotificationTagsCore

/**
 * The application: BaseApplication builds the singleton component; onCreate sets, before any
 * screen asks for them, what the component's providers read.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val dispatchers = CoroutineDispatchers()

        // Library manifests are not merged, so WorkManager's own initialiser does not run
        // once a process, as WorkManager's initialiser does (Robolectric makes a new App per test in one JVM)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        }

        // Remote Config answers from the app's defaults until a fetch, as the real library does
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)

        // Auth: the token store and the provider behind every authenticated call
        StorageModule.appContext = this
        StorageModule.coroutineDispatchers = dispatchers
        AuthModule.appContext = this
        AuthModule.languageSource = object : AuthModule.LanguageSource {}
        Credentials.defaultProvider =
            FanscoreAuthProvider.create(this, getString(R.string.fanscore_client_id), dispatchers)

        // Content (articles, campaigns, polls, forms, fonts)
        MelveVia.bridgeCmsServiceBaseUrl = getString(R.string.bridge_cms_service_base_url)
        MelveVia.bridgeCampaignServiceBaseUrl = getString(R.string.bridge_campaign_service_base_url)
        MelveVia.bridgePollServiceBaseUrl = getString(R.string.bridge_poll_service_base_url)
        MelveVia.syneLioServiceBaseUrl = getString(R.string.synelio_service_base_url)
        MelveVia.syneLioServicePath = getString(R.string.synelio_service_path)
        MelveVia.authBaseUrl = getString(R.string.bridge_auth_base_url)
        MelveVia.bridgeFontServiceBaseUrl = getString(R.string.bridge_font_service_base_url)
        // Images: the app's Picasso singleton (its cache and downloader)
        PicassoAdapter(this).setup()

        // Content blocks are polymorphic: every block decodes through the default block serializer
        MelveVia.converterFactory = Json(JsonConfig.json) { serializersModule = BridgeSerializers.serializersModule }
            .asConverterFactory("application/json".toMediaType())
        MelveVia.filesDir = filesDir
        MelveVia.coroutineDispatchers = dispatchers
        MelveVia.authTokenHandler = ::initBridge

        // Football data
        ICOptaFootballLegacy.INSTANCE.init(
            this,
            getString(R.string.opta_api_key),
            getString(R.string.opta_app_id),
            getString(R.string.opta_realm)
        )
        ICMatch.init(this)
        ICFixtures.init(this)
        ICStandings.init(this, getString(R.string.opta_team_id))

        // Promo analytics upload
        NullChecks.analyticsDataSource = AnalyticsRepositoryImpl(
            service(R.string.analytics_service_base_url, AnalyticsService::class.java),
            dispatchers
        )
        // What every uploaded event carries; the installation id is also the tracker's and the push tags' device id
        val deviceId = EmailBuilder.deviceId(filesDir)
        settings.AnalyticsSettings.appVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        settings.AnalyticsSettings.deviceId = deviceId
        settings.AnalyticsSettings.clientId = getString(R.string.bridge_client_id)
        settings.AnalyticsSettings.coroutineDispatchers = dispatchers

        // Streams: the session and live-stream sources, and the player's config
        SponsorBinder.authTokenHandler = ::initStream
        SponsorBinder.sessionDataSource = SessionRepositoryImpl(
            service(R.string.stream_session_base_url, SessionService::class.java),
            getString(R.string.bridge_client_id),
            dispatchers
        )
        SponsorBinder.liveStreamDataSource = LiveStreamRepositoryImpl(
            service(R.string.stream_live_base_url, LiveService::class.java),
            getString(R.string.bridge_client_id),
            getString(R.string.stream_partner_id),
            dispatchers
        )
        StreamConfigHolder.config = StreamConfigHolder.Config(
            getString(R.string.stream_partner_id),
            getString(R.string.stream_ui_config_id),
            MainActivity::class.java,
            getString(R.string.stream_player_base_url)
        )
        YouTubeVideoActivity.apiKey = getString(R.string.youtube_developer_key)

        // Tracking: broadcast events reach the collector through the dispatcher's trackers
        TrackingHub.trackingManager = TrackingDispatcher().apply {
            addListeners(
                SnowplowEventsTracker(
                    this@App,
                    getString(R.string.tracking_collector_url),
                    packageName,
                    deviceId
                )
            )
        }

        // Push: device registration and tag sync, then the notification helper, whose deep links lead
        // into screens, and its push id callback
        NotificationTagsCore.init(this, NotificationTagsCore.Config(
            getString(R.string.notification_tags_base_url), getString(R.string.bridge_client_id), null
        ) { deviceId })
        NotificationHelperHolder.notificationHelper =
            OneSignalHelper(this, getString(R.string.onesignal_app_id)).apply { registerAppDeepLinks() }
        CallbackRegistrar.INSTANCE.invoke()

        // Content events: dispatch throws until the source is set
        ArticleEvents.sourceTag = packageName
        ArticleEvents.origin = "app"
        ArticleEvents.sourceName = getString(R.string.app_name)
        ArticleEvents.htmlBaseUrl = getString(R.string.web_base_url)
        ArticleEvents.userFacingAppName = getString(R.string.app_name)
        ArticleEvents.appUniversalDownloadLink = getString(R.string.store_link_template, packageName)
        CommonUtils.cachedString = packageName
    }

    private fun <T> service(baseUrlRes: Int, type: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(getString(baseUrlRes))
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(NetworkDefaults.converterFactory)
            .build()
            .create(type)
}
