// Stand-in for the CMS custom-font host (bridge_font_service_base_url, ".../fonts/"; poll and form
// themes name absolute font URLs under it): GET /fonts/{file} answers the file from
// stubs/data/fonts/ when there is one, else a minimal valid TrueType font (one empty glyph, no
// outlines) written at run time under the file's name, so the app's download-and-load path runs.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

final class FontHandler implements StubServer.Handler {
    private final StubServer server;

    FontHandler(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        String[] m = call.match("GET", "/fonts/([^/]+)");
        if (m == null) return false;
        Path file = server.dataDir.resolve("fonts").resolve(m[1]).normalize();
        // A file name with nothing under stubs/data/fonts/ still gets status 200, with a generated
        // font whose family is that name without its extension and whose only glyph is empty,
        // where a plain file host would answer 404; the app's font download therefore never fails
        // here, and text drawn with such a font shows no visible glyphs.
        byte[] bytes = file.startsWith(server.dataDir.resolve("fonts")) && Files.isRegularFile(file)
                ? Files.readAllBytes(file) : font(m[1].replaceFirst("\\.[^.]*$", ""));
        call.send(200, "font/ttf", bytes);
        return true;
    }

    /** The smallest TrueType font FreeType and Android accept: required tables, glyph 0 only. */
    static byte[] font(String family) {
        Map<String, byte[]> t = new LinkedHashMap<>(); // tags in sorted order
        t.put("OS/2", ByteBuffer.allocate(86).putShort((short) 1).putShort((short) 500).putShort((short) 400)
                .putShort((short) 5).putShort((short) 0).put(new byte[20]).putShort((short) 0).put(new byte[10])
                .put(new byte[16]).put("STUB".getBytes(StandardCharsets.US_ASCII)).putShort((short) 0x40)
                .putShort((short) 0x20).putShort((short) 0xFFFF).putShort((short) 800).putShort((short) -200)
                .putShort((short) 0).putShort((short) 800).putShort((short) 200).putInt(1).putInt(0).array());
        t.put("cmap", ByteBuffer.allocate(36).putShort((short) 0).putShort((short) 1).putShort((short) 3)
                .putShort((short) 1).putInt(12).putShort((short) 4).putShort((short) 24).putShort((short) 0)
                .putShort((short) 2).putShort((short) 2).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0xFFFF).putShort((short) 0).putShort((short) 0xFFFF).putShort((short) 1)
                .putShort((short) 0).array());
        t.put("glyf", new byte[0]);
        t.put("head", ByteBuffer.allocate(54).putInt(0x00010000).putInt(0x00010000).putInt(0).putInt(0x5F0F3CF5)
                .putShort((short) 0x000B).putShort((short) 1000).putLong(0).putLong(0).putShort((short) 0)
                .putShort((short) -200).putShort((short) 500).putShort((short) 800).putShort((short) 0)
                .putShort((short) 8).putShort((short) 2).putShort((short) 0).putShort((short) 0).array());
        t.put("hhea", ByteBuffer.allocate(36).putInt(0x00010000).putShort((short) 800).putShort((short) -200)
                .putShort((short) 0).putShort((short) 500).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 1).putShort((short) 0).putShort((short) 0).put(new byte[8]).putShort((short) 0)
                .putShort((short) 1).array());
        t.put("hmtx", ByteBuffer.allocate(4).putShort((short) 500).putShort((short) 0).array());
        t.put("loca", new byte[4]);
        t.put("maxp", ByteBuffer.allocate(32).putInt(0x00010000).putShort((short) 1).put(new byte[8])
                .putShort((short) 2).put(new byte[16]).array());
        byte[] name = family.getBytes(StandardCharsets.UTF_16BE);
        t.put("name", ByteBuffer.allocate(18 + name.length).putShort((short) 0).putShort((short) 1).putShort((short) 18)
                .putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) 1)
                .putShort((short) name.length).putShort((short) 0).put(name).array());
        t.put("post", ByteBuffer.allocate(32).putInt(0x00030000).putInt(0).putShort((short) -100)
                .putShort((short) 50).put(new byte[20]).array());

        int n = t.size();
        ByteBuffer dir = ByteBuffer.allocate(12 + 16 * n).putInt(0x00010000).putShort((short) n)
                .putShort((short) 128).putShort((short) 3).putShort((short) (16 * n - 128));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int offset = 12 + 16 * n;
        int headAt = 0;
        for (Map.Entry<String, byte[]> e : t.entrySet()) {
            byte[] data = e.getValue();
            if (e.getKey().equals("head")) headAt = offset;
            dir.put(e.getKey().getBytes(StandardCharsets.US_ASCII)).putInt((int) checksum(data)).putInt(offset).putInt(data.length);
            byte[] padded = new byte[(data.length + 3) & ~3];
            System.arraycopy(data, 0, padded, 0, data.length);
            body.writeBytes(padded);
            offset += padded.length;
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.writeBytes(dir.array());
        all.writeBytes(body.toByteArray());
        byte[] font = all.toByteArray();
        ByteBuffer.wrap(font).putInt(headAt + 8, (int) (0xB1B0AFBAL - checksum(font)));
        return font;
    }

    private static long checksum(byte[] data) {
        byte[] padded = new byte[(data.length + 3) & ~3];
        System.arraycopy(data, 0, padded, 0, data.length);
        ByteBuffer b = ByteBuffer.wrap(padded);
        long sum = 0;
        while (b.hasRemaining()) sum = (sum + (b.getInt() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return sum;
    }
}
