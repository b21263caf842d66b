package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the project's collection server, which cannot be had. Serves on loopback the files
 * under stubs/server/data (or the folder named by the system property "collection.server.data"),
 * by path: collections/<name>.zip (the archives R.string.collection_url points at),
 * previews/<name>.png (R.string.preview_url) and previews/full/<name>.jpg
 * (R.string.preview_fullscreen_url). Any other path answers 404.
 */
public final class CollectionServer {
    /** The port the app's URL resources (res/values/server_b2.xml) name. */
    public static final int DEFAULT_PORT = 8765;

    private CollectionServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server = start(port);
        System.out.println("Collection server on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + dataDir());
    }

    /** Starts serving on 127.0.0.1:port; stop it with server.stop(0). */
    public static HttpServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File root = dataDir.getCanonicalFile();
        server.createContext("/", exchange -> serve(exchange, root));
        // Requests are served concurrently: a client may read one file while it asks for another.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    static File dataDir() {
        return new File(System.getProperty("collection.server.data", "stubs/server/data"));
    }

    private static void serve(HttpExchange exchange, File root) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(root.getPath() + File.separator);
            if (!found) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(file.length()));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(file.toPath(), body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
