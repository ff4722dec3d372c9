package app.di;

import app.main.handlers.MainActivityCallback;
import app.viewmodel.ViewModelFactoryHooks;

import components.ComponentMarker;

import extras.ExtraActivityInjector;

/**
 * Activity-level interfaces in one base, so ActivityComponentImpl can satisfy them all.
 */
public abstract class ComponentBase implements ViewModelFactoryHooks.ActivityHook,
        dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker, MainActivityCallback, ExtraActivityInjector {
}
