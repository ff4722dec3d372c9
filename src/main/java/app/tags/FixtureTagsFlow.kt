/*
 * Wraps an upstream tag-list flow so each collection passes through FixtureTagsCollector, emitting
 * one Fixture-only list per upstream list.
 */
package app.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Tag

class FixtureTagsFlow(private val upstream: Flow<List<Tag>>) : Flow<List<Tag>> {

    override suspend fun collect(collector: FlowCollector<List<Tag>>) {
        upstream.collect(FixtureTagsCollector(collector))
    }
}
