/*
 * Writes a collection as one structure with one indexed element per item, in iteration order, and
 * reads it back by decoding each element at its index and inserting it into a builder. Subclasses
 * supply the descriptor and the insert step, and the inherited base drives the read loop through
 * readElement.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

/**
 * Base class for collection serializers.
 *
 * Encodes a collection as a structure and serializes its elements one by one by index.
 */
internal sealed class CollectionSerializer<Element : Any, Collection, Builder>(
    private val elementSerializer: KSerializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {

    abstract override val descriptor: SerialDescriptor
    abstract fun Builder.insert(index: Int, element: Element)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        builder.insert(index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = value.collectionSize()
        val iterator = value.collectionIterator()
        encoder.beginStructure(descriptor).run {
            for (index in 0 until size) {
                // The loop runs collectionSize() times, so the iterator must yield at least that
                // many items or next() throws.
                val item = iterator.next()
                encodeSerializableElement(descriptor, index, elementSerializer, item)
            }
            endStructure(descriptor)
        }
    }
}
