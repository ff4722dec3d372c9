package vh;

import app.ui.BaseHandler;

/**
 * A Markdown block handler that holds other blocks: BaseHandler reports it as a block and as
 * accepting children.
 */
public abstract class b_2 extends BaseHandler {
}
