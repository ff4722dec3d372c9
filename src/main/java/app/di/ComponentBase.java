/*
 * Abstract type that ActivityComponentImpl extends. It collects the contracts that class must
 * implement: activity component, view model factory entry point, fragment builder entry point,
 * MainActivity injection and extra activity injection.
 */
package app.di;

import app.main.handlers.MainActivityCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import extras.ExtraActivityInjector;

public abstract class ComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivityCallback, ExtraActivityInjector {
}
