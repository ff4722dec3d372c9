package com.cysanix.network2.core.resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the block once per collection: emits loading, then success with its result or error with
 * what it threw (as SimpleResource does for a Single).
 */
fun <T> (suspend () -> T).toResource(): Flow<Resource<T>> = flow {
    // 3 = loading
    emit(Resource<T>(3, null, null))
    val result = try {
        Resource(1, invoke(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Resource<T>(2, null, e)
    }
    emit(result)
}
