package app.di

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/**
 * fragment-ktx 1.3's viewModels() hands the factory no creation extras; Hilt's factory builds each
 * view model's SavedStateHandle from them. This one passes the fragment's, as fragment-ktx 1.5 does.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
