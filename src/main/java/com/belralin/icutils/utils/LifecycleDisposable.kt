package com.belralin.icutils.utils

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.ReadOnlyProperty

/**
 * Kotlin form of [RxUtilsKt.lifecycleDisposable]: `val disposables by lifecycleDisposable()`.
 */
fun Fragment.lifecycleDisposable(): ReadOnlyProperty<Fragment, CompositeDisposable> =
    RxUtilsKt.lifecycleDisposable(this)
