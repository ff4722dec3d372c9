package app.stream.session

import app.util2.CoroutineDispatchers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysanix.video2.stream.core.data.SessionService
import com.cysanix.video2.stream.core.data.models.ApiSessionErrorResponse
import com.cysanix.video2.stream.core.data.models.ApiSessionResponse
import errors.SessionException
import kotlinx.coroutines.withContext
import repository.SessionRepository
import retrofit2.Response

class SessionRepositoryImpl(
    private val sessionService: SessionService,
    private val clientId: String,
    private val dispatchers: CoroutineDispatchers
) : SessionRepository {
    override suspend fun getSession(
        token: String,
        deviceId: String
    ): String = withContext(dispatchers.ioDispatcher) {
        // The call is passed as a function reference so resolveSession can run it inside
        // runCatching.
        resolveSession(this@SessionRepositoryImpl::getSessionBlock, token, deviceId)
    }

    private suspend fun resolveSession(
        function: suspend (clientId: String, token: String, deviceId: String) -> Response<ApiSessionResponse>,
        token: String,
        deviceId: String
    ): String {
        // Any exception from the call, such as a network failure, becomes a null response here.
        val responseBody = runCatching {
            function(clientId, token, deviceId)
        }.getOrNull()

        // A missing body and a body without a session both fall through to the error path.
        return responseBody?.body()?.session ?: run {
            val errorBodyReader = responseBody?.errorBody()?.charStream()
            // Codes other than the two known ones map to SessionException(3).
            val error =
                Gson().fromJson<ApiSessionErrorResponse>(
                    errorBodyReader, object : TypeToken<ApiSessionErrorResponse>() {}.type)

            // The error code of the body selects the kind of session failure
            when (error.error.code) {
                "authentication_required" -> throw SessionException(1)
                "incorrect_entitlement" -> throw SessionException(2)
                else -> throw SessionException(3)
            }
        }
    }

    private suspend fun getSessionBlock(
        clientId: String,
        token: String,
        deviceId: String
    ) = sessionService.getSession(clientId, token, deviceId)
}
