// Stand-in for Firebase components' ComponentFactory as the registrar lambdas name it (a shrunk name).
package components;

public interface ComponentCreator {
    Object create(ComponentSource container);
}
