/*
 * Encodes lists through an ArrayListSerializer but decodes them element by element from a JSON
 * array, dropping any element that fails. The delegate supplies both the encoding and the
 * descriptor, so the format is an ordinary list. deserialize needs a JsonDecoder: it reads the
 * whole array as a tree, then decodes each entry with the element serializer and the decoder's own
 * Json settings. A bad element is logged and skipped rather than failing the list, so the result
 * can be shorter than the input.
 */
package data.serialization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;

import perf.logging.SponsorBinder;

public final class ListSerializer<E> implements KSerializer {
    public final ArrayListSerializer<E> delegate;
    public final SerialDescriptor descriptor;
    public final KSerializer<E> elementSerializer;

    public ListSerializer(KSerializer<E> elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        this.elementSerializer = elementSerializer;
        this.delegate = new ArrayListSerializer<>(elementSerializer);
        this.descriptor = this.delegate.getDescriptor();
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(list, "value");
        this.delegate.serialize(encoder, list);
    }

    // Elements that fail to deserialize are skipped instead of failing the whole list
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        E e;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoder that is not a JsonDecoder fails this cast with a ClassCastException.
        JsonDecoder jsonDecoder = (JsonDecoder) decoder;
        JsonElement decodeJsonElement = jsonDecoder.decodeJsonElement();
        Intrinsics.checkNotNullParameter(decodeJsonElement, "<this>");
        // Any element other than an array, such as an object or a JSON null, falls through to
        // unexpectedType below.
        JsonArray jsonArray = decodeJsonElement instanceof JsonArray ? (JsonArray) decodeJsonElement : null;
        if (jsonArray != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                try {
                    // Only SerializationException is caught; any other exception from an element
                    // still aborts the whole list.
                    e = (E) jsonDecoder.getJson().decodeFromJsonElement(this.elementSerializer, it.next());
                } catch (SerializationException exception) {
                    exception.printStackTrace();
                    e = null;
                }
                // A null element is dropped too, whether it comes from a failure or from a decoded
                // null. For example, [1, {}, 3] with an Int element serializer yields [1, 3].
                if (e != null) {
                    arrayList.add(e);
                }
            }
            return arrayList;
        }
        SponsorBinder.unexpectedType(decodeJsonElement, "JsonArray");
        throw null;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
