// Stand-in for the Tencent Cloud COS service, for tests and local runs: PUT stores an object in
// memory, GET reads it back. Run as root with `java stubs/CosServer.java`; it listens on 127.0.0.1:80.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The type Cos server.
 */
public class CosServer {

    private record CosObject(byte[] body, String contentType) {
    }

    private static final Map<String, CosObject> OBJECTS = new ConcurrentHashMap<>();

    /**
     * Start the server.
     *
     * @param args unused
     * @throws Exception when the port can't be bound
     */
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", CosServer::handle);
        server.start();
        System.out.println("CosServer listening on 127.0.0.1:80");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        try (exchange) {
            // Any method other than PUT is served as a read in this stub, so a DELETE leaves the
            // object in place, unlike COS, which deletes it.
            if ("PUT".equals(exchange.getRequestMethod())) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                OBJECTS.put(name, new CosObject(body, exchange.getRequestHeaders().getFirst("Content-Type")));
                String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body));
                exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            CosObject object = OBJECTS.get(name);
            if (object == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (object.contentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", object.contentType());
            }
            exchange.sendResponseHeaders(200, object.body().length);
            exchange.getResponseBody().write(object.body());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
