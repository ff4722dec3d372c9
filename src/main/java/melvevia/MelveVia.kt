/*
 * Holds process-wide settings that callers assign from outside, and lazily turns them into
 * Retrofit service clients that share one HTTP client, one converter factory and an RxJava2 call
 * adapter. The storage property bundles those clients with the dispatchers into a
 * BridgeRepository. The base urls, converterFactory and coroutineDispatchers must all be set
 * before storage is first read, and authTokenHandler before a token is requested. After that,
 * later changes to those fields have no effect on values already built.
 */
package melvevia

import auth.bearerToken
import app.util2.CoroutineDispatchers
import bridge.repository.BridgeRepository
import bridge.repository.BridgeService
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFontService
import com.cysanix.bridge.core.data.SyneLioService
import com.cysanix.bridge.core.data.BridgePollService
import exception.BridgeNotInitialisedException
import kotlinx.coroutines.withContext
import logging.CrashLogger
import network.NetworkDefaults
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File

object MelveVia {
    lateinit var bridgeCampaignServiceBaseUrl: String
    lateinit var bridgeCmsServiceBaseUrl: String
    lateinit var bridgePollServiceBaseUrl: String
    lateinit var syneLioServiceBaseUrl: String
    lateinit var authBaseUrl: String
    lateinit var bridgeFontServiceBaseUrl: String
    lateinit var syneLioServicePath: String
    lateinit var converterFactory: Converter.Factory
    lateinit var filesDir: File
    /**
     * A suspend lambda that supplies the raw token; handleAuthTokenRequest calls it and passes the
     * result through bearerToken.
     */
    lateinit var authTokenHandler: suspend () -> String
    lateinit var coroutineDispatchers: CoroutineDispatchers

    /**
     * Each service below is built once, on first access, and reads its base url and
     * converterFactory at that moment. If either is unassigned, that access throws
     * UninitializedPropertyAccessException.
     */
    private val campaignService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeCampaignServiceBaseUrl)
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeCampaignService::class.java)
    }

    private val cmsService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeCmsServiceBaseUrl)
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeCmsService::class.java)
    }

    private val pollService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgePollServiceBaseUrl)
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgePollService::class.java)
    }

    private val formService by lazy {
        Retrofit.Builder()
            .baseUrl(syneLioServiceBaseUrl)
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SyneLioService::class.java)
    }

    private val fontService by lazy {
        Retrofit.Builder()
            .baseUrl(bridgeFontServiceBaseUrl)
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeFontService::class.java)
    }

    // Requires the base urls to have been set before first use
    val storage: BridgeService by lazy {
        // The campaign url stands in as the marker of setup here. A lazy initializer that throws
        // stores no value, so reading storage again after the fields are set runs this block anew.
        if (!MelveVia::bridgeCampaignServiceBaseUrl.isInitialized) {
            CrashLogger.d("MelveVia has not been initialised. Have you called MelveVia.init()?")
            throw BridgeNotInitialisedException()
        }

        // Reading each service as an argument here is what first builds it, so every one of them
        // is created inside this block.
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
     * The handler runs on the io dispatcher so a blocking token source does not hold the caller's
     * thread; coroutineDispatchers must be set before this call.
     */
    suspend fun handleAuthTokenRequest(): String = withContext(coroutineDispatchers.io) {
        val token = authTokenHandler()
        token.bearerToken()
    }
}
