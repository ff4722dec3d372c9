/*
 * Handler contract covering renderer attachment, per-context session creation, reset, type tests,
 * state and text.
 */
package app.ui;

public interface Handler2 {
    void attach(zh.a_2 renderer);

    vh.a_2 createSession(HandlerContext context);

    void reset();

    boolean isBlock();

    boolean isPanel();

    yh.a_2 getState();

    boolean accepts(yh.a_2 state);

    void setText(CharSequence text);
}
