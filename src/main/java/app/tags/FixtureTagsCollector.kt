/*
 * Wraps a downstream collector and forwards each emitted tag list filtered to Fixture-typed tags,
 * still forwarding the list when it comes out empty.
 */
package app.tags

import kotlinx.coroutines.flow.FlowCollector
import model.Tag
import model.TagType

class FixtureTagsCollector(private val collector: FlowCollector<List<Tag>>) : FlowCollector<List<Tag>> {

    override suspend fun emit(value: List<Tag>) {
        val tags = value.filter { tag ->
            val tagType = tag.type
            tagType is TagType.Fixture
        }
        collector.emit(tags)
    }
}
