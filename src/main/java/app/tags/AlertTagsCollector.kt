/*
 * Forwards tag lists to a downstream collector, keeping only alert-typed tags.
 */
package app.tags

import model.Tag as AlertTag
import model.TagType
import kotlinx.coroutines.flow.FlowCollector

internal class AlertTagsCollector(
    private val downstream: FlowCollector<List<AlertTag>>
): FlowCollector<List<AlertTag>> {
    override suspend fun emit(value: List<AlertTag>) {
        // Filtered lists that end up empty are still emitted downstream.
        downstream.emit(value.filter { it.type is TagType.Alert })
    }
}
