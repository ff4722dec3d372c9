// Stand-in for a one-method mapping interface of a library (a shrunk name; R8 merged its lambda
// into PollViewHelper): apply() maps one value to another.
package app.net.http;

public interface ValueMapper {
    Object apply(Object value);
}
