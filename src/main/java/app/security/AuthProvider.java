/*
 * Declares authentication operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns its result or the suspension marker, and isLoggedInFlow streams login
 * state.
 */
package app.security;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AuthProvider {

    Object isLoggedIn(
        Continuation<? super Boolean> continuation
    );

    Object getToken(
        Continuation<? super String> continuation
    );

    Object login(
        String username, String password,
        Continuation<? super String> continuation
    );

    Object logout(
        Continuation<? super Unit> continuation
    );

    Flow<Boolean> isLoggedInFlow();
}
