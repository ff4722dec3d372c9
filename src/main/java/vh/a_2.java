package vh;

/**
 * What a Markdown block handler's session gives back (Handler2.createSession); it carries nothing
 * the app reads.
 */
public interface a_2 {
}
