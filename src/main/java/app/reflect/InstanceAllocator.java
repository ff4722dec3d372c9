package app.reflect;

import app.core.StringBuilderFactory;

import java.lang.reflect.Modifier;

import app.allocation.Allocators;

/**
 * Creates instances of classes reflectively.
 */
public abstract class InstanceAllocator
{
    public static Allocators.Allocator allocator;

    /**
     * Creates a new instance of the given class.
     *
     * @param clazz class of the new object
     * @return the new object
     * @throws Exception if the instance cannot be created
     */
    public abstract Object newInstance(Class clazz) throws Exception;

    /**
     * Throws an {@link UnsupportedOperationException} if the given class is an interface or an abstract class, as
     * neither can be instantiated.
     *
     * @param clazz class to check
     */
    public static void assertInstantiable(Class clazz)
    {
        int modifiers = clazz.getModifiers();
        // Interfaces are tested first because an interface's modifiers also carry the abstract
        // flag, so testing abstract first would report interfaces as abstract classes.
        if (Modifier.isInterface(modifiers))
            throw new UnsupportedOperationException(StringBuilderFactory.create("Interface can't be instantiated! Interface name: ").append(clazz.getName()).toString());
        if (Modifier.isAbstract(modifiers))
            throw new UnsupportedOperationException(StringBuilderFactory.create("Abstract class can't be instantiated! Class name: ").append(clazz.getName()).toString());
    }

}
