package app.ui;

/**
 * The configuration a Markdown handler factory receives (HandlerFactory.create).
 */
public interface HandlerConfig {
}
