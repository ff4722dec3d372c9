package ads.bridge;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Адаптер, который при записи выбирает адаптер по типу значения во время выполнения,
 * если объявленный тип допускает подтипы.
 */
public final class RuntimeTypeAdapter<T> extends ValueAdapter<T> {
	public final AdapterRegistry gson;
	public final ValueAdapter<T> delegate;
	public final Type declaredType;

	public RuntimeTypeAdapter(AdapterRegistry context, ValueAdapter<T> delegate, Type declaredType) {
		this.gson = context;
		this.delegate = delegate;
		this.declaredType = declaredType;
	}

	@Override public T read(JsonReader2 in) throws IOException {
		return delegate.read(in);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override public void write(JsonOutput out, T value) throws IOException {
		// Обнаружить тип времени выполнения, если статический тип подлежит замене.
		ValueAdapter<T> chosen = delegate;
		Type runtimeType = runtimeType(value, declaredType);
		// A reference comparison: a lookup happens only when the value's class differs from the
		// declared type.
		if (runtimeType != declaredType) {
			ValueAdapter<?> runtimeTypeAdapter = gson.getAdapter(new TypeHandle<>(runtimeType));

			// Preference order is a non-reflective runtime adapter, then a non-reflective declared
			// adapter, then the reflective runtime adapter.
			if (!(runtimeTypeAdapter instanceof ReflectionAdapter)) {
				// The adapter for the runtime type is not reflective, so use it
				chosen = (ValueAdapter<T>) runtimeTypeAdapter;
			} else if (!(delegate instanceof ReflectionAdapter)) {
				// The adapter for the declared type is not reflective, so prefer it over the
				// reflective adapter for the runtime type
				chosen = delegate;
			} else {
				// Use the type adapter for runtime type
				chosen = (ValueAdapter<T>) runtimeTypeAdapter;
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
