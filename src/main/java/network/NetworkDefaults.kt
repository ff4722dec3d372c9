package network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter

/**
 * The HTTP client and JSON converter every Retrofit service of the app is built with. Models carry
 * @SerialName, and servers may send keys the models don't know.
 */
object NetworkDefaults {

    @JvmStatic
    val json: Json = Json {
        ignoreUnknownKeys = true
    }

    @JvmStatic
    val defaultClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    @JvmStatic
    val converterFactory: Converter.Factory by lazy { json.asConverterFactory("application/json".toMediaType()) }
}
