package app.ui.tables;

/**
 * generatedComponent() is cast to this type when a TablesFragment attaches, so the component must
 * implement it.
 */
public interface TablesFragmentInjector {
    void injectTablesFragment(TablesFragment fragment);
}
