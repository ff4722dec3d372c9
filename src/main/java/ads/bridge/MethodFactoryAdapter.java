package ads.bridge;

import java.lang.reflect.Method;

import app.reflect.InstanceAllocator;

/**
 * Создает экземпляры через статический фабричный метод, который вызывают
 * с запрошенным классом и {@code Object.class}.
 */
public final class MethodFactoryAdapter extends InstanceAllocator {
	public final Method factoryMethod;
	public MethodFactoryAdapter(Method factoryMethod) {
		this.factoryMethod = factoryMethod;
	}

	@SuppressWarnings({ "unchecked" })
	@Override public Object newInstance(Class type) throws Exception {
		assertInstantiable(type);
		// The static method is invoked with a null receiver and the arguments type and
		// Object.class. assertInstantiable runs first.
		return factoryMethod.invoke(null, type, Object.class);
	}
}
