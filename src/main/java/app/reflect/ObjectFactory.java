// Stand-in for a library's object-factory interface (a shrunk name; R8 merged its lambda into
// PollViewHelper): create() gives a new instance.
package app.reflect;

public interface ObjectFactory {
    Object create();
}
