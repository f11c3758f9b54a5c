/*
 * Stand-in for the shop's B2B API (test and development only): plain HTTP on 127.0.0.1 serving the
 * seven POST endpoints the app calls, plus generated item images under /img/.
 * Usage: ApiServer [port (0 = any free port)] [data file, default stubs/server/api-data.json] [token].
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BiFunction;
import javax.imageio.ImageIO;

public final class ApiServer {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Store store;
    private final String token;

    private ApiServer(int port, String dataFile, String token) throws IOException {
        this.store = new Store(Path.of(dataFile));
        this.token = token;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port, String dataFile, String token) throws IOException {
        return new ApiServer(port, dataFile, token);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/api-data.json";
        String token = args.length > 2 ? args[2] : System.getProperty("app.api.token", "stub-token");
        ApiServer api = start(port, dataFile, token);
        System.out.println("API stub on http://127.0.0.1:" + api.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            // Images are exempt from the token: the app loads them with Glide, outside the API client.
            if (path.startsWith("/img/") && path.endsWith(".png") && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
                return;
            }
            if (!token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                sendJson(ex, 401, Store.info(false, "Não Autorizado!"));
                return;
            }
            BiFunction<Store, Store.Request, JsonObject> endpoint = endpoint(path.substring(1));
            if (endpoint == null || !"POST".equals(ex.getRequestMethod())) {
                sendJson(ex, 404, Store.info(false, "Não Encontrado: " + path));
                return;
            }
            Store.Request request;
            try {
                request = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Store.Request.class);
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null) {
                sendJson(ex, 400, Store.info(false, "Requisição Inválida!"));
                return;
            }
            sendJson(ex, 200, endpoint.apply(store, request));
        }
    }

    private BiFunction<Store, Store.Request, JsonObject> endpoint(String name) {
        switch (name) {
            case "loginSelfCheckout": return Store::login;
            case "listaPedidoSelfCheckout": return (s, r) -> s.listOrders(r, "http://127.0.0.1:" + port() + "/");
            case "confirmaItemSelfCheckout": return Store::confirm;
            case "cancelaItemSelfCheckout": return Store::cancel;
            case "listaItensFaltantesSelfCheckout": return Store::markForDistributor;
            case "geraPedSelfAbast": return Store::generateDistributorOrder;
            case "geraOrcamentoSelfChecout": return Store::finalizeOrder;
            default: return null;
        }
    }

    /** A 64x64 PNG of one colour taken from the name, so each product keeps its own colour. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
