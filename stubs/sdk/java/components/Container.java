// Stand-in for Firebase components' ComponentContainer (a shrunk name): what a component factory builds from.
package components;

public interface Container {
}
