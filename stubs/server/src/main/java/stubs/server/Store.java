/*
 * Stand-in for the shop's B2B API (test and development only): the in-memory state loaded from the
 * data file and the rules of the seven endpoints. Field names follow the app's JSON wire format.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Data file shape plus the state each endpoint changes; every public method answers one endpoint. */
final class Store {

    static final class Data {
        List<LoginData> logins = new ArrayList<>();
        List<Estimate> estimates = new ArrayList<>();
    }

    static final class LoginData {
        String login, password;
        List<ClientData> clients = new ArrayList<>();
    }

    static final class ClientData {
        String clientId, name, nameFantasy, cnpj, shopId;
    }

    static final class Estimate {
        String orderId, filial, clientId, shopId, name, date;
        List<Item> itemsListOrder = new ArrayList<>();
        List<DistributorOrder> responseDistributorOrder = new ArrayList<>();
        transient boolean closed;
    }

    static final class Item {
        String productId, street, module, height, position, description, ean, cod_bar_cashier, unit;
        double price;
        int quantityLack, quantityTotal;
        String status, status_description, observation, image;
        /** Etiquette code -> units confirmed into it. */
        transient Map<String, Integer> etiquettes = new LinkedHashMap<>();
        transient int distributorQuantity;
    }

    static final class DistributorOrder {
        String filial, orderDistributorId, status;
    }

    /** Request fields of all seven endpoints; each endpoint reads its own. */
    static final class Request {
        String login, password, filial, clientId, shopId, productId, etiquette, date, justification, orderId;
        int quantity;
    }

    /** serializeNulls keeps street/module/height/position in the answer when they are null. */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Data data;
    private int lastDistributorOrder;

    Store(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        for (Estimate e : data.estimates) {
            for (DistributorOrder d : e.responseDistributorOrder) {
                lastDistributorOrder = Math.max(lastDistributorOrder, Integer.parseInt(d.orderDistributorId));
            }
        }
    }

    synchronized JsonObject login(Request r) {
        for (LoginData l : data.logins) {
            if (l.login.equals(r.login) && l.password.equals(r.password)) {
                JsonArray clients = new JsonArray();
                for (ClientData c : l.clients) {
                    JsonObject o = gson.toJsonTree(c).getAsJsonObject();
                    o.remove("shopId");
                    clients.add(o);
                }
                JsonObject o = info(true, "");
                o.addProperty("authorization", true);
                o.add("clients", clients);
                return o;
            }
        }
        JsonObject o = info(false, "Login ou Senha Incorretos!");
        o.addProperty("authorization", false);
        o.add("clients", new JsonArray());
        return o;
    }

    /** Open estimates of the client as they stand; image paths become absolute under imageBase. */
    synchronized JsonObject listOrders(Request r, String imageBase) {
        boolean known = data.logins.stream().flatMap(l -> l.clients.stream())
                .anyMatch(c -> c.clientId.equals(r.clientId) && c.shopId.equals(r.shopId));
        JsonObject o = info(known, known ? "" : "Cliente " + r.clientId + " não Encontrado!");
        JsonArray list = new JsonArray();
        for (Estimate e : open(r.clientId + r.shopId)) {
            JsonObject je = gson.toJsonTree(e).getAsJsonObject();
            for (JsonElement ji : je.getAsJsonArray("itemsListOrder")) {
                JsonObject item = ji.getAsJsonObject();
                if (item.has("image") && !item.get("image").getAsString().startsWith("http")) {
                    item.addProperty("image", imageBase + item.get("image").getAsString());
                }
            }
            list.add(je);
        }
        o.add("estimateList", list);
        return o;
    }

    /** clientId here is clientId + shopId concatenated. */
    synchronized JsonObject confirm(Request r) {
        Item item = item(r.clientId, r.productId);
        if (item == null) return info(false, "Produto " + r.productId + " não Encontrado!");
        if (item.quantityLack == 0) return info(false, "Produto já Separado!");
        if (r.quantity < 1 || r.quantity > item.quantityLack) {
            return info(false, "Quantidade " + r.quantity + " maior que a Faltante (" + item.quantityLack + ")!");
        }
        item.quantityLack -= r.quantity;
        item.etiquettes.merge(r.etiquette, r.quantity, Integer::sum);
        if (item.quantityLack == 0) {
            item.status = "C";
            item.status_description = "CONCLUIDO";
        } else {
            item.status = "S";
            item.status_description = "SEPARACAO";
        }
        return info(true, "Produto Confirmado na Etiqueta " + r.etiquette + "!");
    }

    synchronized JsonObject cancel(Request r) {
        Item item = item(r.clientId + r.shopId, r.productId);
        if (item == null) return info(false, "Produto " + r.productId + " não Encontrado!");
        item.status = "X";
        item.status_description = "ITEM CANCELADO";
        item.observation = r.justification;
        return info(true, "Produto Removido!");
    }

    /** The item is found by productId in the client's open estimate named by orderId. */
    synchronized JsonObject markForDistributor(Request r) {
        Item item = null;
        for (Estimate e : open(r.clientId + r.shopId)) {
            if (!e.orderId.equals(r.orderId)) continue;
            for (Item i : e.itemsListOrder) if (i.productId.equals(r.productId)) item = i;
        }
        if (item == null) return info(false, "Produto " + r.productId + " não Encontrado!");
        if (r.quantity < 1 || r.quantity > item.quantityLack) {
            return info(false, "Quantidade " + r.quantity + " inválida para o Distribuidor!");
        }
        item.distributorQuantity = r.quantity;
        item.status = "M";
        item.status_description = "MARCADO PARA DISTRIBUIDOR";
        return info(true, "Produto Marcado para o Distribuidor!");
    }

    /** All marked items of the client's open estimates go into one new order, listed on the first such estimate. */
    synchronized JsonObject generateDistributorOrder(Request r) {
        Estimate first = null;
        for (Estimate e : open(r.clientId + r.shopId)) {
            for (Item i : e.itemsListOrder) {
                if (!"M".equals(i.status)) continue;
                if (first == null) first = e;
                i.status = "D";
                i.status_description = "PEDIDO NO DISTRIBUIDOR";
            }
        }
        if (first == null) return info(false, "Não há Produtos Marcados para o Distribuidor!");
        DistributorOrder d = new DistributorOrder();
        d.filial = first.filial;
        d.orderDistributorId = String.format("%06d", ++lastDistributorOrder);
        d.status = "ABERTO";
        first.responseDistributorOrder.add(d);
        return info(true, "Pedido " + d.orderDistributorId + " Gerado no Distribuidor!");
    }

    synchronized JsonObject finalizeOrder(Request r) {
        List<Estimate> open = open(r.clientId + r.shopId);
        if (open.isEmpty()) return info(false, "Não há Orçamento em Aberto!");
        List<String> ids = new ArrayList<>();
        for (Estimate e : open) {
            e.closed = true;
            ids.add(e.orderId);
        }
        return info(true, "Orçamento " + String.join(", ", ids) + " Gerado!");
    }

    static JsonObject info(boolean status, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        return o;
    }

    private List<Estimate> open(String clientAndShop) {
        List<Estimate> list = new ArrayList<>();
        for (Estimate e : data.estimates) {
            if (!e.closed && (e.clientId + e.shopId).equals(clientAndShop)) list.add(e);
        }
        return list;
    }

    private Item item(String clientAndShop, String productId) {
        for (Estimate e : open(clientAndShop)) {
            for (Item i : e.itemsListOrder) if (i.productId.equals(productId)) return i;
        }
        return null;
    }
}
