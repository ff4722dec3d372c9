package ads.bridge;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapter<E> extends ValueAdapter<Collection<E>> {
    public final CollectionFactory<? extends Collection<E>> collectionFactory;
    public final RuntimeTypeAdapter<E> elementAdapter;

    public CollectionTypeAdapter(JsonMapper mapper, Type type, ValueAdapter<E> adapter, CollectionFactory<? extends Collection<E>> factory) {
        this.elementAdapter = new RuntimeTypeAdapter<>(mapper, adapter, type);
        this.collectionFactory = factory;
    }

    @Override
    public final Collection<E> read(JsonReader2 jsonReader2) throws IOException {
        Collection<E> collection;
        // Token 9 is taken with nextNull, so JSON null reads as a null collection, not an empty
        // one.
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            collection = null;
        } else {
            // A new collection comes from the factory on every read; an empty array yields it
            // empty.
            collection = this.collectionFactory.create();
            jsonReader2.beginArray();
            while (jsonReader2.hasNext()) {
                collection.add(this.elementAdapter.read(jsonReader2));
            }
            jsonReader2.endArray();
        }
        return collection;
    }

    @Override
    public final void write(JsonOutput jsonOutput, Collection<E> collection) throws IOException {
        // A null collection is written as JSON null, matching what read returns for it.
        if (collection == null) {
            jsonOutput.nullValue();
            return;
        }
        jsonOutput.beginArray();
        // Elements are written in the collection's iteration order.
        for (E e : collection) {
            this.elementAdapter.write(jsonOutput, e);
        }
        jsonOutput.endArray();
    }
}
