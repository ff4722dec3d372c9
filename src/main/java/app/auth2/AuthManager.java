package app.auth2;

import android.app.Application;

import com.cysanix.fs.auth.data.model.TokenResponse;
import com.cysanix.fs.auth.data.network.AuthService;

import app.auth.AuthModule;
import app.auth.token.AuthClient;

import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import og.d0_2;

import qf.a_2;

public final class AuthManager {

    public final AuthModule.LanguageSource listener;
    public final AuthClient tokenStorage;

    public final a_2<Boolean> isLoggedIn;

    public final AuthService authService;

    public AuthManager(Application application, AuthService authService, AuthClient tokenStorage, AuthModule.LanguageSource languageSource, Scheduler scheduler, Scheduler scheduler2) {
        d0_2.h(authService, "authService");
        d0_2.h(tokenStorage, "tokenStorage");

        this.authService = authService;
        this.tokenStorage = tokenStorage;
        this.listener = languageSource;

        this.isLoggedIn = new a_2<>();
        // Lock and references below are created but never kept.
        ReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference(a_2.r);
        new AtomicReference();
        new AtomicReference();
        // The token is read once, at construction. isLoggedIn starts true only for a stored,
        // non-anonymous token. A missing token and an anonymous token both give false.
        TokenResponse token = tokenStorage.getToken();
        this.isLoggedIn.d((token != null ? !token.isAnonymous() : false));
    }

}
