/*
 * Emits one Resource with status 3, holding the given loading value and no error, into the
 * supplied collector.
 */
package app.stream.session

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadingResourceEmitter<T>(
    private val collector: FlowCollector<Resource<T?>>,
    private val loadingValue: T?
) {
    suspend fun emitLoading() {
        // Status 3 carries the value without an error
        collector.emit(Resource(3, loadingValue, null))
    }
}
