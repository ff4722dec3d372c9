package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * The base of the collection serializers here (CollectionSerializer): a collection is written
 * element by element, and decoded elements are put into a builder by their index.
 */
internal abstract class AbstractCollectionSerializer<Element, Collection, Builder> : KSerializer<Collection> {
    protected abstract fun Collection.collectionSize(): Int
    protected abstract fun Collection.collectionIterator(): Iterator<Element>

    /**
     * Reads the element at index from decoder into builder; checkIndex asks for the index to be
     * checked against what the builder holds.
     */
    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean = true)
}
