@file:JvmName("ResourceExtensions")

package extensions

import app.resource.rx.ResourceTimeoutFunction
import com.cysanix.network2.core.resource.Resource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// A null resource matches neither status.
fun Resource<*>?.isLoadingStatus(): Boolean = this?.status == 3

fun Resource<*>?.isErrorStatus(): Boolean = this?.status == 2

/**
 * Only the data passes through operation (null while loading or on error with no previous data);
 * status and error are kept.
 */
fun <T, R> Resource<T>.map(operation: (T?) -> R?): Resource<R> = Resource(status, operation(data), error)

/**
 * Holds each resource that passes isLoadingStatus back 250 ms, so a quickly following one replaces it.
 */
fun <T> Observable<Resource<T>>.debounce(): Observable<Resource<T>> =
    debounce(ResourceTimeoutFunction(250L, Schedulers.computation()) as Function<Resource<T>, ObservableSource<Any>>)
