/*
 * Abstract HandlerFactory with no members of its own; subclasses supply create.
 */
package app.ui;

public abstract class BaseHandlerFactory implements HandlerFactory {

}
