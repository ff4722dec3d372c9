/*
 * Suspend-style contract for saving, reading, clearing and observing tokens; each Continuation
 * method may return the suspension marker.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TokenStore {
    Object clearTokens(Continuation<? super Unit> continuation);

    Object getToken(TokenType tokenType, Continuation<? super String> continuation);

    Object setTokens(String authToken, String refreshToken, Continuation<? super Unit> continuation);

    Flow<String> tokenFlow();
}
