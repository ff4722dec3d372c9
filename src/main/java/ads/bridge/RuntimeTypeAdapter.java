package ads.bridge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Адаптер, который при записи выбирает адаптер по типу значения во время выполнения,
 * если объявленный тип допускает подтипы.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
	public final Gson gson;
	public final TypeAdapter<T> delegate;
	public final Type declaredType;

	public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
		this.gson = context;
		this.delegate = delegate;
		this.declaredType = declaredType;
	}

	@Override public T read(JsonReader in) throws IOException {
		return delegate.read(in);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override public void write(JsonWriter out, T value) throws IOException {
		// Обнаружить тип времени выполнения, если статический тип подлежит замене.
		TypeAdapter<T> chosen = delegate;
		Type runtimeType = runtimeType(value, declaredType);
		// A reference comparison: a lookup happens only when the value's class differs from the
		// declared type.
		if (runtimeType != declaredType) {
			TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));

			// Preference order is a non-reflective runtime adapter, then a non-reflective declared
			// adapter, then the reflective runtime adapter.
			if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
				// The adapter for the runtime type is not reflective, so use it
				chosen = (TypeAdapter<T>) runtimeTypeAdapter;
			} else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
				// The adapter for the declared type is not reflective, so prefer it over the
				// reflective adapter for the runtime type
				chosen = delegate;
			} else {
				// Use the type adapter for runtime type
				chosen = (TypeAdapter<T>) runtimeTypeAdapter;
			}
		}
		chosen.write(out, value);
	}

	private Type runtimeType(Object value, Type type) {
		// Null values keep the declared type. Object, type variables and plain classes are
		// replaced by the value's class, while other types, such as parameterized ones, are kept.
		if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
			return value.getClass();
		}
		return type;
	}
}
