/*
 * Builds a vh.c_2 from a handler context and a handler configuration.
 */
package app.ui;

public interface HandlerFactory {
    vh.c_2 create(HandlerContext context, HandlerConfig config);
}
