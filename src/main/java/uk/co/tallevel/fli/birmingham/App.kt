package uk.co.tallevel.fli.birmingham

import app.article.ArticleEvents
import app.auth.AuthModule
import app.core.CommonUtils
import app.di.BaseApplication
import app.di.initBridge
import app.di.initStream
import app.security.Credentials
import app.security.StorageModule
import app.stream.StreamConfigHolder
import app.util2.CoroutineDispatchers
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.opta.football.core.ICOptaFootballLegacy
import com.cysanix.opta.football.fixtures.ICFixtures
import com.cysanix.opta.footballstandings.ICStandings
import melvevia.MelveVia

/**
 * The application: BaseApplication builds the singleton component; onCreate sets, before any
 * screen asks for them, what the component's providers read.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val dispatchers = CoroutineDispatchers()

        // Auth: the token store and the provider behind every authenticated call
        StorageModule.appContext = this
        StorageModule.coroutineDispatchers = dispatchers
        AuthModule.appContext = this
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
        ICFixtures.init(this)
        ICStandings.init(this, getString(R.string.opta_team_id))

        // Streams
        StreamConfigHolder.config = StreamConfigHolder.Config(
            getString(R.string.stream_partner_id),
            getString(R.string.stream_ui_config_id)
        )

        // Content events: dispatch throws until the source is set
        ArticleEvents.sourceTag = packageName
        ArticleEvents.origin = "app"
        ArticleEvents.sourceName = getString(R.string.app_name)
        CommonUtils.cachedString = packageName
    }
}
