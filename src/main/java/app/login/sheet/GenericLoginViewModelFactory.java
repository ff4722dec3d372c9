package app.login.sheet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import runtime.Dispatchers;
import runtime.Intrinsics;

import dispatch.MainDispatchers;

/**
 * Creates a GenericLoginViewModel whatever class is requested. The cast is unchecked, so a request
 * for another type fails only where the result is used.
 */
public final class GenericLoginViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.h(modelClass, "modelClass");
        return (T) new GenericLoginViewModel(Dispatchers.d, MainDispatchers.Main);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return g0_2.a(this, cls, creationExtras);
    }
}
