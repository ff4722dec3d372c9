/*
 * Obtains a session string for an entry from the session service and turns failures into typed
 * results. getSession switches to the IO dispatcher and hands getSessionBlock to resolveSession,
 * which returns the body's session or parses the error body with Gson and throws SessionException
 * with code 1, 2 or 3. fetchSession first needs an auth token, then catches SessionException and
 * maps its code to a SessionResult failure.
 */
package app.stream.session

import app.util2.CoroutineDispatchers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysanix.video2.stream.core.data.SessionService
import com.cysanix.video2.stream.core.data.models.ApiSessionErrorResponse
import com.cysanix.video2.stream.core.data.models.ApiSessionResponse
import errors.SessionException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import repository.SessionRepository
import retrofit2.Response
import session.BridgeMapper
import session.SessionResult
import streamdata.BridgeDataSource
import videostream.requestAuthToken

class SessionRepositoryImpl(
    private val sessionService: SessionService,
    private val clientId: String,
    private val dispatchers: CoroutineDispatchers
) : SessionRepository, BridgeMapper, BridgeDataSource {
    override suspend fun getSession(
        entryId: String,
        token: String
    ): String = withContext(dispatchers.ioDispatcher) {
        // The bound reference getSessionBlock receives the stored clientId from resolveSession, so
        // callers pass only the entry and the token.
        resolveSession(this@SessionRepositoryImpl::getSessionBlock, entryId, token)
    }

    // Without a signed-in user's token there is no session to ask for.
    override suspend fun fetchSession(entryId: String): SessionResult {
        // A null token returns NoSession without any network call.
        val token = requestAuthToken() ?: return SessionResult.Failure.NoSession
        return try {
            SessionResult.Success(getSession(entryId, token))
        } catch (e: SessionException) {
            // Only SessionException is caught, so other exceptions reach the caller. For example,
            // an incorrect_entitlement body gives code 2 and so ExpiredSession.
            when (e.code) {
                1 -> SessionResult.Failure.NoSession
                2 -> SessionResult.Failure.ExpiredSession
                else -> SessionResult.Failure.Unknown
            }
        }
    }

    private suspend fun resolveSession(
        function: suspend (clientId: String, entryId: String, token: String) -> Response<ApiSessionResponse>,
        entryId: String,
        token: String
    ): String {
        // Any exception from the call but cancellation, such as a network failure, becomes a null response here.
        val responseBody = runCatching {
            function(clientId, entryId, token)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        // A successful response whose session is null also lands here. Retrofit's errorBody is
        // null for successful responses, so this case ends in code 3.
        return responseBody?.body()?.session ?: run {
            val errorBodyReader = responseBody?.errorBody()?.charStream()
            // Codes other than the two known ones, no response and an unreadable body map to
            // SessionException(3).
            val error: ApiSessionErrorResponse? =
                errorBodyReader?.let { reader ->
                    runCatching {
                        // A new Gson reads the stream. Malformed JSON is caught by runCatching and
                        // gives null, which leads to code 3.
                        Gson().fromJson<ApiSessionErrorResponse>(
                            reader, object : TypeToken<ApiSessionErrorResponse>() {}.type)
                    }.getOrNull()
                }

            // The error code of the body selects the kind of session failure
            when (error?.error?.code) {
                "authentication_required" -> throw SessionException(1)
                "incorrect_entitlement" -> throw SessionException(2)
                else -> throw SessionException(3)
            }
        }
    }

    private suspend fun getSessionBlock(
        clientId: String,
        entryId: String,
        token: String
    ) = sessionService.getSession(clientId, entryId, token)
}
