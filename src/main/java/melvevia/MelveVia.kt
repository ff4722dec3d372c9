package melvevia

import app.poll.ui.PollViewHelper
import app.util2.CoroutineDispatchers
import bridge.repository.BridgeRepository
import bridge.repository.BridgeService
import calladapter.CallAdapterFactory
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFontService
import com.cysanix.bridge.core.data.SyneLioService
import com.cysanix.bridge.core.data.BridgePollService
import converter.ConverterFactory
import exception.BridgeNotInitialisedException
import kotlinx.coroutines.withContext
import logging.CrashLogger
import network.NetworkModule
import retrofit2.Retrofit
import java.io.File

/**
 * Every lateinit property must be set before storage or handleAuthTokenRequest is first used;
 * reading an unset one throws UninitializedPropertyAccessException.
 */
object MelveVia {
    lateinit var bridgeCampaignServiceBaseUrl: String
    lateinit var bridgeCmsServiceBaseUrl: String
    lateinit var bridgePollServiceBaseUrl: String
    lateinit var syneLioServiceBaseUrl: String
    lateinit var authBaseUrl: String
    lateinit var bridgeFontServiceBaseUrl: String
    lateinit var converterFactory: ConverterFactory
    lateinit var filesDir: File
    lateinit var authTokenHandler: suspend () -> String
    lateinit var coroutineDispatchers: CoroutineDispatchers

    /**
     * Each client is built once, on first access, so changing a base URL or the converter factory
     * afterwards has no effect on it.
     */
    private val campaignService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeCampaignServiceBaseUrl)
            .client(NetworkModule.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(BridgeCampaignService::class.java)
    }

    private val cmsService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeCmsServiceBaseUrl)
            .client(NetworkModule.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(BridgeCmsService::class.java)
    }

    private val pollService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgePollServiceBaseUrl)
            .client(NetworkModule.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(BridgePollService::class.java)
    }

    private val formService by lazy {
        Retrofit.Builder()
            .baseUrl(syneLioServiceBaseUrl)
            .client(NetworkModule.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(SyneLioService::class.java)
    }

    private val fontService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeFontServiceBaseUrl)
            .client(NetworkModule.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(BridgeFontService::class.java)
    }

    // Requires the base urls to have been set before first use
    val storage: BridgeService by lazy {
        // Only the campaign URL is checked; another unset property throws
        // UninitializedPropertyAccessException when its service is built below. An exception here
        // is not cached by lazy, so the next access runs the check again.
        if (!MelveVia::bridgeCampaignServiceBaseUrl.isInitialized) {
            CrashLogger.d("MelveVia has not been initialised. Have you called MelveVia.init()?")
            throw BridgeNotInitialisedException()
        }

        BridgeRepository(
            coroutineDispatchers,
            cmsService,
            campaignService,
            pollService,
            fontService,
            formService
        )
    }

    /**
     * The token handler always runs on the IO dispatcher, whatever dispatcher the caller is on.
     */
    suspend fun handleAuthTokenRequest(): String = withContext(coroutineDispatchers.ioDispatcher) {
        val token = authTokenHandler()
        PollViewHelper.bearerToken(token)
    }
}
