package app.di;

import builders.RetainedBuilder;

public final class ServiceComponentBuilder implements RetainedBuilder {
    public final SingletonComponentImpl singletonImpl;

    /**
     * Holds only the singleton component; no activity or retained parent is passed in.
     */
    public ServiceComponentBuilder(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
