package app.ui;

/**
 * The parsing context a Markdown handler session and factory receive (Handler2.createSession,
 * HandlerFactory.create).
 */
public interface HandlerContext {
}
