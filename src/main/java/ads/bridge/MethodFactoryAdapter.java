package ads.bridge;

import java.lang.reflect.Method;

/**
 * Создает экземпляры через статический фабричный метод, который вызывают
 * с запрошенным классом и {@code Object.class}.
 */
public final class MethodFactoryAdapter extends ObjectAllocator {
	public final Method factoryMethod;
	public MethodFactoryAdapter(Method factoryMethod) {
		this.factoryMethod = factoryMethod;
	}

	@SuppressWarnings({ "unchecked" })
	@Override public <T> T create(Class<T> type) throws Exception {
		checkInstantiable(type);
		// The static method is invoked with a null receiver and the arguments type and
		// Object.class. checkInstantiable runs first.
		return (T) factoryMethod.invoke(null, type, Object.class);
	}
}
