// Stand-in for Firebase components' ComponentFactory (a shrunk name): builds a component from its container.
package components;

public interface InstanceFactory {
    Object create(Container container);
}
