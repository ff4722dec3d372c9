package app.di;

import components.ComponentMarker;

import scopes.RetainedScope;

/**
 * Base of ActivityRetainedComponentImpl, which supplies the retained lifecycle and activity
 * builders.
 */
public abstract class FragmentComponentBase implements RetainedScope, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
