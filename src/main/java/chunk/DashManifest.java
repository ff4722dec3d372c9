package chunk;

import java.util.List;

/**
 * A DASH manifest (MPD): the MIME types of its audio and its video adaptation sets.
 */
public final class DashManifest extends Manifest {
    public final List<String> audioTracks;
    public final List<String> videoTracks;

    public DashManifest(String url, List<String> audioTracks, List<String> videoTracks) {
        super(url);
        this.audioTracks = audioTracks;
        this.videoTracks = videoTracks;
    }
}
