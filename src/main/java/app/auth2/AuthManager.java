/*
 * Tracks whether a real user is signed in and exposes that as a BehaviorSubject seeded at
 * construction from the token already held in storage. The auth service, token storage and
 * language source are kept as final fields; the application and both schedulers are accepted but
 * not kept.
 */
package app.auth2;

import android.app.Application;

import com.cysanix.fs.auth.data.model.TokenResponse;
import com.cysanix.fs.auth.data.network.AuthService;

import app.auth.AuthModule;
import app.authclient.AuthClient;

import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

public final class AuthManager {

    public final AuthModule.LanguageSource listener;
    public final AuthClient tokenStorage;

    public final BehaviorSubject<Boolean> isLoggedIn;

    public final AuthService authService;

    public AuthManager(Application application, AuthService authService, AuthClient tokenStorage, AuthModule.LanguageSource languageSource, Scheduler scheduler, Scheduler scheduler2) {
        Intrinsics.checkNotNullParameter(authService, "authService");
        // languageSource is not null-checked and may be stored as null.
        Intrinsics.checkNotNullParameter(tokenStorage, "tokenStorage");

        this.authService = authService;
        this.tokenStorage = tokenStorage;
        this.listener = languageSource;

        this.isLoggedIn = BehaviorSubject.create();
        // Lock and references below are created but never kept.
        ReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference(new Object[0]);
        new AtomicReference();
        new AtomicReference();
        TokenResponse token = tokenStorage.getToken();
        // A missing token or an anonymous one counts as signed out. Because a BehaviorSubject
        // replays its latest value, each new subscriber receives this seed immediately.
        this.isLoggedIn.onNext((token != null ? !token.isAnonymous() : false));
    }

}
