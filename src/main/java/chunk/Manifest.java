package chunk;

/**
 * A media manifest and the url it was fetched from.
 */
public class Manifest {
    public final String url;

    public Manifest(String url) {
        this.url = url;
    }
}
