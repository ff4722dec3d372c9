package zh;

/**
 * The Markdown renderer a handler is attached to (Handler2.attach).
 */
public interface a_2 {
}
