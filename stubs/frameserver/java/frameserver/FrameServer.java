/*
 * Stand-in for the frame server, which can't be had here. It serves the files under
 * stubs/frameserver/www by the request's path on 127.0.0.1, with 404 for anything else. The app
 * reaches it through the JVM's http.proxyHost/http.proxyPort settings, so the URLs in the code stay.
 */
package frameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FrameServer implements AutoCloseable {
    private final Path root;
    private final HttpServer server;

    public FrameServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Serves the files that ship in stubs/frameserver/www, from the project's folder. */
    public static FrameServer start() throws IOException {
        return new FrameServer(Paths.get("stubs", "frameserver", "www"));
    }

    /** Points the JVM's HTTP proxy settings at this server. */
    public FrameServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
        if (file.startsWith(root) && Files.isRegularFile(file)) {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
