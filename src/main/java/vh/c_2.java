package vh;

/**
 * What a Markdown handler factory gives back (HandlerFactory.create); it carries nothing the app
 * reads.
 */
public interface c_2 {
}
