package app.serialization;

/** Marker handed to a message builder's constructor to pick its other default message. */
public final class BuilderToken {
}
