package vh;

import app.ui.BaseHandler;

/**
 * The Markdown handler for running text (a panel): BaseHandler reports it with isPanel.
 */
public abstract class p extends BaseHandler {
}
