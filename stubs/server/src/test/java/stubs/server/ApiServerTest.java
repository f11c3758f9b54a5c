/* Rules of the B2B API stand-in, checked over HTTP against a server started in-process on a free port. */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {

    private final Gson gson = new Gson();
    private ApiServer server;

    @Before
    public void start() throws Exception {
        String data = "api-data.json";
        server = ApiServer.start(0, data, "test-token");
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpURLConnection post(String path, String token, Object body) throws Exception {
        String query = token == null ? "" : "?Authorization=" + token;
        URL url = new URL("http://127.0.0.1:" + server.port() + "/" + path + query);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = post(path, "test-token", gson.fromJson(json, JsonObject.class));
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    @Test
    public void requestWithoutOrWithWrongTokenIsUnauthorized() throws Exception {
        JsonObject login = gson.fromJson("{login:'1001',password:'1234'}", JsonObject.class);
        assertEquals(401, post("loginSelfCheckout", null, login).getResponseCode());
        assertEquals(401, post("loginSelfCheckout", "other", login).getResponseCode());
    }

    @Test
    public void loginChecksCodeAndPassword() throws Exception {
        JsonObject refused = call("loginSelfCheckout", "{login:'1001',password:'0000'}");
        assertFalse(refused.get("status").getAsBoolean());
        assertFalse(refused.get("authorization").getAsBoolean());
        assertEquals("Login ou Senha Incorretos!", refused.get("info").getAsString());

        JsonObject ok = call("loginSelfCheckout", "{login:'1001',password:'1234'}");
        assertTrue(ok.get("status").getAsBoolean() && ok.get("authorization").getAsBoolean());
        assertEquals(2, ok.getAsJsonArray("clients").size());
    }

    @Test
    public void confirmPastTheLackingQuantityIsRefused() throws Exception {
        // Product 1004 of client 000101 lacks 5 units.
        String confirm = "{clientId:'00010101',productId:'1004',etiquette:'E1',quantity:";
        assertFalse(call("confirmaItemSelfCheckout", confirm + "6}").get("status").getAsBoolean());
        assertTrue(call("confirmaItemSelfCheckout", confirm + "5}").get("status").getAsBoolean());
        assertFalse(call("confirmaItemSelfCheckout", confirm + "1}").get("status").getAsBoolean());
        assertEquals("C", item(list("000101"), "1004").get("status").getAsString());
    }

    @Test
    public void distributorOrderIsCarriedInTheNextList() throws Exception {
        String client = "clientId:'000101',shopId:'01'";
        assertFalse(call("geraPedSelfAbast", "{" + client + "}").get("status").getAsBoolean());
        assertTrue(call("listaItensFaltantesSelfCheckout",
                "{" + client + ",orderId:'20240311',productId:'1005',quantity:4}").get("status").getAsBoolean());
        JsonObject generated = call("geraPedSelfAbast", "{" + client + "}");
        assertTrue(generated.get("status").getAsBoolean());

        JsonObject estimate = list("000101");
        JsonObject last = null;
        for (JsonElement d : estimate.getAsJsonArray("responseDistributorOrder")) last = d.getAsJsonObject();
        assertTrue(generated.get("info").getAsString().contains(last.get("orderDistributorId").getAsString()));
        assertEquals("ABERTO", last.get("status").getAsString());
        assertEquals("D", item(estimate, "1005").get("status").getAsString());
    }

    private JsonObject list(String clientId) throws Exception {
        JsonObject list = call("listaPedidoSelfCheckout", "{filial:'01',clientId:'" + clientId + "',shopId:'01'}");
        assertTrue(list.get("status").getAsBoolean());
        assertEquals("", list.get("info").getAsString());
        return list.getAsJsonArray("estimateList").get(0).getAsJsonObject();
    }

    private static JsonObject item(JsonObject estimate, String productId) {
        for (JsonElement i : estimate.getAsJsonArray("itemsListOrder")) {
            if (i.getAsJsonObject().get("productId").getAsString().equals(productId)) return i.getAsJsonObject();
        }
        throw new AssertionError("no item " + productId);
    }
}
