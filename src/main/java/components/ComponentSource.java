// Stand-in for Firebase components' ComponentContainer as the registrar lambdas name it (a shrunk name).
package components;

public interface ComponentSource extends Container {
}
