// Stand-in for a library constructor reference (a shrunk name): builds a new instance on each call.
package instances;

public interface InstanceFactory {
    Object construct();
}
