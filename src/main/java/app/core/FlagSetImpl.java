package app.core;

/** The measurement flag set. */
public final class FlagSetImpl implements FlagSet {
}
