package app.security;

import kotlin.Unit;

import app.context.d_2;

/**
 * Every method takes a continuation typed by its result and returns Object.
 */
public interface AuthProvider {

    Object isLoggedIn(
        d_2<? super Boolean> continuation
    );

    Object getToken(
        d_2<? super String> continuation
    );

    Object login(
        String username, String password,
        d_2<? super String> continuation
    );

    Object logout(
        d_2<? super Unit> continuation
    );
}
