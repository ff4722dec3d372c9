/*
 * Turns a fetched manifest stream into a manifest object for the chunk sources. The whole stream
 * is read into memory as UTF-8 text, and a plain substring test for "<MPD" picks the format. Only
 * MPD text is walked with an XML pull parser, one AdaptationSet start tag at a time. Sets whose
 * type is neither audio nor video, or that have neither type attribute, are skipped.
 */
package chunk;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import loading.Loader;

/**
 * Reads a manifest: a DASH MPD becomes a {@link DashManifest} listing its audio and video
 * adaptation sets (by contentType, else by the type part of mimeType); anything else a plain
 * {@link Manifest}.
 */
public final class ManifestParser implements Loader.Parser<Manifest> {
    @Override
    public Manifest parse(String url, InputStream in) throws IOException {
        // The whole stream is copied before parsing because the "<MPD" test needs the full text;
        // the loop stops when read returns -1.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8");
        if (!text.contains("<MPD")) {
            return new Manifest(url);
        }
        List<String> audioTracks = new ArrayList<>();
        List<String> videoTracks = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"AdaptationSet".equals(parser.getName())) {
                    continue;
                }
                String mimeType = parser.getAttributeValue(null, "mimeType");
                String type = parser.getAttributeValue(null, "contentType");
                // contentType wins; without it, the part of mimeType before the first slash is
                // used, so "audio/mp4" gives "audio". With a contentType but no mimeType, a null
                // entry is added to the list.
                if (type == null && mimeType != null) {
                    type = mimeType.split("/", 2)[0];
                }
                if ("audio".equals(type)) {
                    audioTracks.add(mimeType);
                } else if ("video".equals(type)) {
                    videoTracks.add(mimeType);
                }
            }
        } catch (XmlPullParserException e) {
            // parse may only throw IOException, so XML errors are wrapped in one.
            throw new IOException(e);
        }
        return new DashManifest(url, audioTracks, videoTracks);
    }
}
