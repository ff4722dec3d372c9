/*
 * Wraps an upstream tag-list flow so every emission passes through AlertTagsCollector's alert-only
 * filter.
 */
package app.tags

import model.Tag as AlertTag
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlertTagsFlow(private val upstream: Flow<List<AlertTag>>) : Flow<List<AlertTag>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<AlertTag>>) {
        // Each collect call starts a fresh collection of upstream.
        return upstream.collect(AlertTagsCollector(collector))
    }
}
