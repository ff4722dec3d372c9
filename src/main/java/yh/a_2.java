package yh;

/**
 * The Markdown block state a handler holds (Handler2.getState, accepts).
 */
public interface a_2 {
}
