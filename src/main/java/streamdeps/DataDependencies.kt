package streamdeps

import app.util2.CoroutineDispatchers
import kotlinx.coroutines.withContext
import session.BridgeMapper
import session.SessionResult
import streamdata.BridgeDataSource

/**
 * What the main view model plays streams with: the session source, asked on the IO dispatcher.
 */
class DataDependencies(
    private val dispatchers: CoroutineDispatchers,
    private val dataSource: BridgeDataSource
) : BridgeMapper {
    override suspend fun fetchSession(entryId: String): SessionResult =
        withContext(dispatchers.ioDispatcher) { dataSource.fetchSession(entryId) }
}
