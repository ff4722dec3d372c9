package app.di;

import app.viewmodel.DelegatingViewModelFactory;

import components.ComponentMarker;

/**
 * Base of ViewModelComponentImpl, which maps view model class names to providers.
 */
public abstract class ViewModelComponentBase implements DelegatingViewModelFactory.ViewModelProviderMap, ComponentMarker {
}
