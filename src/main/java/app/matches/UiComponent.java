package app.matches;

/** Marks a class that holds part of a screen's views. */
public interface UiComponent {
}
