package ads.bridge;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.builder.HashCodeExclude;

/**
 * Используют для создания кода хеш, который учитывает суперклассы.
 */
public final class HashCodeBuilder {

    /**
     * Начальное значение хеша.
     */
    private static final int HASH_SEED = 17;

    /**
     * Множитель хеша.
     */
    private static final int HASH_MULT = 37;

    /*
     * Реестр объектов, которые сейчас обрабатываются в этом потоке.
     */
    public static final ThreadLocal<Set<IdentityKey>> REGISTRY = new ThreadLocal<Set<IdentityKey>>();
    
    /**
     * <p>Текущее общее значение хеш-функции.</p>.
     */
    public int total = HASH_SEED;

    /**
     * Добавляет объект в хеш-функцию. Массивы обходятся поэлементно.
     * Результат доступен через hashCode().
     *
     * @param object Объект для включения в хеш-функцию; может быть null.
     */
    public void appendHash(Object object) {
        // A null still advances the hash by one multiply, so an array holding one null gives 17*37
        // = 629 while an empty array leaves 17.
        if (object == null) {
            total = total * HASH_MULT;

        } else if (object.getClass().isArray()) {
            // Arrays are folded element by element into the same total, and their length is not
            // mixed in. An array and the same elements appended one by one therefore hash equally.
            if (object instanceof long[]) {
                for (long anArray : (long[]) object) {
                	// Folds the high 32 bits into the low ones, matching Long.hashCode. For
                	// example, 1L<<32 contributes 1.
                	total = total * HASH_MULT + (int) (anArray ^ (anArray >> 32));
                }
            } else if (object instanceof int[]) {
                for (int anArray : (int[]) object) {
                	total = total * HASH_MULT + anArray;
                }
            } else if (object instanceof short[]) {
                for (short anArray : (short[]) object) {
                	total = total * HASH_MULT + (int) anArray;
                }
            } else if (object instanceof char[]) {
                for (char anArray : (char[]) object) {
                	total = total * HASH_MULT + (int) anArray;
                }
            } else if (object instanceof byte[]) {
                for (byte anArray : (byte[]) object) {
                	total = total * HASH_MULT + (int) anArray;
                }
            } else if (object instanceof double[]) {
                for (double anArray : (double[]) object) {
                    // Uses the raw bit pattern, so 0.0 and -0.0 differ while all NaN values
                    // collapse to one.
                    long v = Double.doubleToLongBits(anArray);
                    total = total * HASH_MULT + (int) (v ^ (v >> 32));
                }
            } else if (object instanceof float[]) {
                for (float anArray : (float[]) object) {
                    total = total * HASH_MULT + Float.floatToIntBits(anArray);
                }
            } else if (object instanceof boolean[]) {
                for (boolean anArray : (boolean[]) object) {
                	total = total * HASH_MULT + (anArray ? 0 : 1);
                }
            } else {
                // Any other array is an object array. Each element goes back through appendHash,
                // so nested arrays are flattened as well.
                for (Object anArray : (Object[]) object) {
                    appendHash(anArray);
                }
            }

        } else {
        	total = total * HASH_MULT + object.hashCode();
        }
    }

    /**
     * <p>Возвращает вычисленный хеш-код.
     *
     * @see Object#hashCode
     * @return 32-битный хеш-код, вычисленный с помощью метода appendHash
     */
    @Override
    public int hashCode() {
        return total;
    }

    /**
     * Возвращает набор объектов, которые сейчас обрабатываются в этом потоке, или null.
     * Этот метод используют для избежания бесконечной рекурсии.
     *
     * @return Набор обрабатываемых объектов или null.
     */
    public static Set<IdentityKey> getRegistry() {
        return REGISTRY.get();
    }

    /**
     * <p>Хеш-код, вычисленный на основе полей объекта и всех его суперклассов.</p>
     * Статические, transient, синтетические, исключенные по имени и помеченные
     * {@link HashExclude} поля не учитываются.
     *
     * @param object объект, для которого вычисляется хеш-код
     * @param excludeFields имена полей, которые не учитываются
     * @return int hash code
     */
    public static int reflectionHash(Object object, String... excludeFields) {
        // A null object throws NullPointerException. One builder accumulates over every level from
        // the runtime class up to Object, so the result depends on the class hierarchy order.
        HashCodeBuilder builder = new HashCodeBuilder();
        
        Class<?> clazz = object.getClass();
        
        // Reflect up.
        while (true) {
            // Reflect on the declared fields of the class.
        	reflectionAppend(object, clazz, builder, excludeFields);
            // Continue up through the superclasses.
            if (clazz.getSuperclass() == null) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
        
        return builder.hashCode();
    }

    /**
     * Appends the values of the fields declared in the given class to the builder.
     *
     * @param object The object whose fields are read
     * @param clazz The class whose declared fields are used
     * @param builder The builder to append to
     * @param excludeFields field names to exclude
     */
    public static void reflectionAppend(
    		Object object, Class<?> clazz, HashCodeBuilder builder, String[] excludeFields) {

        // Reflection closure, prevents infinite hash call.
        Set<IdentityKey> registry = getRegistry();
        IdentityKey key = new IdentityKey(object);
        // An object already in progress on this thread adds nothing at this level. This stops
        // recursion through fields that lead back to it.
        if (registry != null && registry.contains(key)) {
            return;
        }

        try {
        	// Register the object for the current thread.
        	registry = getRegistry();
            // The set is created lazily per thread and dropped again in unregister once it is
            // empty.
            if (registry == null) {
                registry = new HashSet<IdentityKey>();
                REGISTRY.set(registry);
            }
            registry.add(key);
            
            Field[] fields = clazz.getDeclaredFields();
            // Makes private fields readable. If access is denied this throws, and the finally
            // block still unregisters.
            AccessibleObject.setAccessible(fields, true);
            
            for (Field field : fields) {
            	// Ignore excluded fields.
                if (ArrayUtils.contains(excludeFields, field.getName())) {
                    continue;
                }
            	// Ignore synthetic fields.
                if (field.getName().contains("$")) {
                    continue;
                }
            	//  Ignore transient fields.
                if (Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
            	// Ignore static fields.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
            	// Ignore fields ann. as excluded.
                if (field.isAnnotationPresent(HashCodeExclude.class)) {
                    continue;
                }

                // Need to get the field value.
                try {
                	// Field values go through appendHash, so array fields are hashed by content.
                	builder.appendHash(field.get(object));
                } catch (IllegalAccessException e) {
                    // Should not happen.
                    throw new InternalError("Unexpected IllegalAccessException");
                }
            }
            
        } finally {
            // This runs for every class level, so the registry entry lasts only while this class's
            // fields are appended.
            unregister(object);
        }
    }

    /**
     * Unregisters the given object.
     *
     * Used by the reflection methods to avoid infinite loops.
     * @param value The object to unregister.
     */
    public static void unregister(Object value) {
        // Removes the ThreadLocal value once no object is in progress, so nothing is held between
        // top-level calls.
        Set<IdentityKey> s = getRegistry();
        if (s != null) {
            s.remove(new IdentityKey(value));
            if (s.isEmpty()) {
                REGISTRY.remove();
            }
        }
    }
}
