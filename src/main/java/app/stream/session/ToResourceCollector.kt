/*
 * Runs the transform and emits its result, wrapped by Resource.factory, once into the given
 * collector.
 */
package app.stream.session

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ToResourceCollector<T>(
    private val transform: suspend () -> T
) {
    suspend fun emitTo(collector: FlowCollector<Resource<T>>) {
        collector.emit(Resource.factory.create(transform()))
    }
}
