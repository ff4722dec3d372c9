package app.synelio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import og.d0_2;

public final class SyneLioViewModelFactory implements ViewModelProvider.Factory {
    
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        d0_2.h(modelClass, "modelClass");
        // modelClass is only null-checked. A SyneLioViewModel is returned for any requested
        // class, so this cast is unchecked.
        return (T) new SyneLioViewModel();
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return g0_2.a(this, modelClass, extras);
    }
}
