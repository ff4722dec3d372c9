/*
 * Default Handler2 base in which attach, reset and setText do nothing. The type checks are
 * instanceof tests, so isBlock and accepts always agree.
 */
package app.ui;

import vh.p;

public abstract class BaseHandler implements Handler2 {
    @Override
    public void attach(zh.a_2 renderer) {

    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isBlock() {
        return this instanceof vh.b_2;
    }

    @Override
    public boolean isPanel() {
        return this instanceof p;
    }

    @Override
    public boolean accepts(yh.a_2 state) {
        // The state argument is ignored; acceptance depends only on being a vh.b_2.
        return this instanceof vh.b_2;
    }

    @Override
    public void setText(CharSequence text) {

    }
}
