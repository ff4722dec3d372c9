package app.binding;

/**
 * Marks the hand-written view bindings that hold views found by id but have no getRoot().
 */
public interface LayoutBinding {
}
