/*
 * Factory that builds GenericLoginViewModel with the coroutine IO and main dispatchers. It ignores
 * the requested class and any creation extras.
 */
package app.login.sheet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class GenericLoginViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The cast is unchecked, so every requested class receives a GenericLoginViewModel.
        return (T) new GenericLoginViewModel(Dispatchers.getIO(), Dispatchers.getMain());
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }
}
