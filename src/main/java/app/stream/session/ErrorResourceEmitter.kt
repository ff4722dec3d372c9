package app.stream.session

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceEmitter<T>(
    private val collector: FlowCollector<Resource<T?>>,
    private val error: Throwable,
    private val errorValue: T?
) {
    /**
     * Every call emits the same error and errorValue given at construction.
     */
    suspend fun emitError() {
        // Status 2 carries the value together with the error
        collector.emit(Resource(2, errorValue, error))
    }
}
