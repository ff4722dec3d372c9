package app.core;

/** The measurement flags of one feature, as one object. */
public interface FlagSet {
}
