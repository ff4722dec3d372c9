/*
 * Application base that creates the singleton component lazily through ApplicationComponentManager
 * and injects the application once in onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import uk.co.tallevel.fli.birmingham.App;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards onCreate so that injection runs at most once for this application object.
     */
    public boolean injected = false;
    /**
     * The supplier builds SingletonComponentImpl around this application's context; the manager
     * calls it when the component is first requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application once, before the framework's own setup
        if (!this.injected) {
            this.injected = true;
            // Reads the same component that generatedComponent() returns; it must implement AppInjector or
            // the cast throws ClassCastException.
            AppInjector appInjector = (AppInjector) this.componentManager.generatedComponent();
            // The cast requires the concrete application to be App; any other subclass throws
            // ClassCastException here.
            App app = (App) this;
            appInjector.injectApp();
        }
        super.onCreate();
    }
}
