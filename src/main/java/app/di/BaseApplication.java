package app.di;

import android.app.Application;

import components.ComponentHolder;

import uk.co.tallevel.fli.birmingham.App;

public abstract class BaseApplication extends Application implements ComponentHolder {
    /**
     * Guards against injecting twice if onCreate runs again on this instance.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object component() {
        return this.componentManager.b();
    }

    @Override
    public void onCreate() {
        // Inject the application once, before the framework's own setup
        if (!this.injected) {
            this.injected = true;
            // Reads the same component that component() returns; it must implement AppInjector or
            // the cast throws ClassCastException.
            AppInjector appInjector = (AppInjector) this.componentManager.b();
            App app = (App) this;
            appInjector.injectApp();
        }
        super.onCreate();
    }
}
