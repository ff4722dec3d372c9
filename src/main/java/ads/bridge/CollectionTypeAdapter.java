/*
 * Converts a Java collection to and from a JSON array with Gson: read turns a JSON null into a
 * null collection and otherwise fills a new collection from the factory with one element per array
 * entry, while write emits each element in iteration order. Every element, in both directions,
 * goes through a RuntimeTypeAdapter built once from the Gson instance, the element adapter and the
 * element type.
 */
package ads.bridge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
    public final ObjectConstructor<? extends Collection<E>> collectionFactory;
    public final RuntimeTypeAdapter<E> elementAdapter;

    public CollectionTypeAdapter(Gson mapper, Type type, TypeAdapter<E> adapter, ObjectConstructor<? extends Collection<E>> factory) {
        this.elementAdapter = new RuntimeTypeAdapter<>(mapper, adapter, type);
        this.collectionFactory = factory;
    }

    @Override
    public final Collection<E> read(JsonReader jsonReader2) throws IOException {
        Collection<E> collection;
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            collection = null;
        } else {
            // A new collection is requested from the factory on each read, so an empty JSON array
            // gives an empty collection rather than null.
            collection = this.collectionFactory.construct();
            jsonReader2.beginArray();
            while (jsonReader2.hasNext()) {
                collection.add(this.elementAdapter.read(jsonReader2));
            }
            jsonReader2.endArray();
        }
        return collection;
    }

    @Override
    public final void write(JsonWriter jsonOutput, Collection<E> collection) throws IOException {
        // Null is written as JSON null, which read turns back into null, so a null collection
        // survives a round trip.
        if (collection == null) {
            jsonOutput.nullValue();
            return;
        }
        jsonOutput.beginArray();
        for (E e : collection) {
            this.elementAdapter.write(jsonOutput, e);
        }
        jsonOutput.endArray();
    }
}
