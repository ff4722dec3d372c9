// Stand-in for a library's function interface (a shrunk name; R8 merged its lambda into
// PollViewHelper): apply() maps one value to another.
package functions;

public interface Mapper {
    Object apply(Object value);
}
