// Stand-in for the image CDN and the web pages the app links to: every GET under /images/ answers
// a plain grey PNG (written at run time, width from ?width= when given, 16:9), and every GET under
// /web/ or /player/ (the stream player host) answers a small HTML page naming the path.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class ImageHandler implements StubServer.Handler {
    private final Map<Integer, byte[]> pngs = new ConcurrentHashMap<>();

    ImageHandler(StubServer server) {
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        if (!call.method.equals("GET")) return false;
        if (call.path.startsWith("/images/")) {
            int width = Math.max(16, Math.min(1280, call.qInt("width", 320)));
            call.send(200, "image/png", pngs.computeIfAbsent(width, ImageHandler::png));
            return true;
        }
        if (call.path.startsWith("/web/") || call.path.startsWith("/player/")) {
            String title = call.path.replace("<", "").replace("&", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>Stub page</h1><p>" + title + "</p></body></html>";
            call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    /** A grey RGB PNG, width x width*9/16, written by hand (signature, IHDR, one zlib IDAT, IEND). */
    static byte[] png(int width) {
        int height = width * 9 / 16;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, k = 0; y < height; y++) {
            raw[k++] = 0; // filter: none
            for (int x = 0; x < width * 3; x++) raw[k++] = (byte) 0xBD;
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
