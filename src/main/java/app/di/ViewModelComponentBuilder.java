package app.di;

import androidx.lifecycle.y_2;

import builders.ViewModelBuilder;

public final class ViewModelComponentBuilder implements ViewModelBuilder {
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public y_2 savedStateHandle;
    public final SingletonComponentImpl singletonImpl;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}
