// Stand-in for the photo-enhance API server (stubs/): a small JDK-only HTTP server that really processes the images.
package network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the photo-enhance API that {@link ApiClient} talks to (the real server can't be
 * had). JDK only. It serves the three calls the app makes:
 * <ul>
 *   <li>{@code POST upload}: multipart part {@code image}; stores the image and answers
 *       {@code {"filename": "..."}};</li>
 *   <li>{@code POST enhance}: JSON {@code {image_url, service_name, scale}}; scales the uploaded
 *       image by {@code scale}, sharpens it and answers the result's URL as a JSON string;</li>
 *   <li>{@code GET images/<name>}: the stored upload or result (PNG for results).</li>
 * </ul>
 * Start: {@code java -cp <classes> network.EnhanceApiServer [port]} (default 8080), then point the
 * {@code enhance_api_base_url} setting at {@code http://<host>:<port>/}.
 */
public final class EnhanceApiServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern IMAGE_URL = Pattern.compile("\"image_url\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern SCALE = Pattern.compile("\"scale\"\\s*:\\s*([0-9.]+)");

    private final HttpServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public EnhanceApiServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/upload", this::upload);
        server.createContext("/enhance", this::enhance);
        server.createContext("/images/", this::download);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        EnhanceApiServer s = new EnhanceApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("Enhance API stand-in on http://localhost:" + s.getPort() + "/");
    }

    private void upload(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { reply(ex, 405, "text/plain", "POST only"); return; }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = type == null ? null : BOUNDARY.matcher(type);
        if (m == null || !m.find()) { reply(ex, 400, "text/plain", "multipart body expected"); return; }
        byte[] image = imagePart(readAll(ex.getRequestBody()), m.group(1));
        if (image == null || ImageIO.read(new ByteArrayInputStream(image)) == null) {
            reply(ex, 400, "text/plain", "no readable image part");
            return;
        }
        String name = UUID.randomUUID() + ".img";
        images.put(name, image);
        reply(ex, 200, "application/json", "{\"filename\":\"" + name + "\"}");
    }

    private void enhance(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { reply(ex, 405, "text/plain", "POST only"); return; }
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Matcher url = IMAGE_URL.matcher(body);
        Matcher scale = SCALE.matcher(body);
        if (!url.find() || !scale.find()) { reply(ex, 400, "text/plain", "image_url and scale expected"); return; }
        String source = url.group(1).substring(url.group(1).lastIndexOf('/') + 1);
        byte[] bytes = images.get(source);
        float factor = Float.parseFloat(scale.group(1));
        if (bytes == null) { reply(ex, 404, "text/plain", "unknown image"); return; }
        if (factor <= 0 || factor > 8) { reply(ex, 400, "text/plain", "scale out of range"); return; }

        BufferedImage in = ImageIO.read(new ByteArrayInputStream(bytes));
        int w = Math.round(in.getWidth() * factor);
        int h = Math.round(in.getHeight() * factor);
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        float[] sharpen = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        BufferedImage sharp = new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null)
                .filter(scaled, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(sharp, "png", out);
        String name = UUID.randomUUID() + "_x" + scale.group(1) + ".png";
        images.put(name, out.toByteArray());
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + getPort();
        reply(ex, 200, "application/json", "\"http://" + host + "/images/" + name + "\"");
    }

    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] bytes = images.get(path.substring(path.lastIndexOf('/') + 1));
        if (!"GET".equals(ex.getRequestMethod()) || bytes == null) {
            reply(ex, 404, "text/plain", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Body of the multipart part named "image", or null. */
    private static byte[] imagePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"image\"")) {
                byte[] part = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
