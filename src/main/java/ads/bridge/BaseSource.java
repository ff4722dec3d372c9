package ads.bridge;

/** The base StubSink extends; it declares nothing StubSink overrides. */
public abstract class BaseSource {
}
