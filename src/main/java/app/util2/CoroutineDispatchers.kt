/*
 * Groups the coroutine dispatchers into one value. Each defaults to the matching Dispatchers
 * member, so callers can pass replacements; @JvmOverloads and @JvmField let Java pass any leading
 * subset and read fields directly.
 */
package app.util2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutineDispatchers @JvmOverloads constructor(
    @JvmField val default: CoroutineDispatcher = Dispatchers.Default,
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
) {
    // Callers name the same dispatchers ioDispatcher, mainDispatcher and defaultDispatcher.
    @JvmField val ioDispatcher: CoroutineDispatcher = io
    @JvmField val mainDispatcher: CoroutineDispatcher = main
    @JvmField val defaultDispatcher: CoroutineDispatcher = default
}
