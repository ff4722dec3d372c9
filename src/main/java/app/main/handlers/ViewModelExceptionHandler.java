/*
 * Coroutine exception handler for the main view model: on any uncaught exception it posts null to
 * viewStateEvents.
 */
package app.main.handlers;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import uk.co.tallevel.fli.birmingham.features.main.MainViewModel;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MainViewModel viewModel;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception and context are not inspected, so every failure produces the same null
        // post.
        viewModel.viewStateEvents.postValue(null);
    }

    public ViewModelExceptionHandler(MainViewModel viewmodel) {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this handler in
        // their context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewmodel;
    }
}
