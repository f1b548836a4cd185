// Stand-in for the JDIH Sukoharjo server, which can't be had here. It answers every endpoint of
// the app's rest/ApiInterfaces (POST, form fields) with {"sukses": ..., "data": [...]}, computed
// from a JSON data file of categories, products, articles and books (stubs/data.json). It serves
// under /api/, as the production server does; any other path answers 404.
// Run: java -cp target/test-classes:<gson jar> jdih.JdihServer <port> <data file>
package jdih;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class JdihServer {
    // the category whose products each Beranda list shows
    static final Map<String, String> BERANDA = Map.of(
            "produk_perda", "Peraturan Daerah",
            "produk_perbup", "Peraturan Bupati",
            "produk_desa", "Peraturan Desa",
            "produk_kepaladesa", "Keputusan Kepala Desa");

    final JsonObject data;
    final HttpServer server;

    public JdihServer(int port, String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        // each product carries the name of its category, as the app shows it
        for (JsonElement produk : data.getAsJsonArray("produk")) {
            JsonObject p = produk.getAsJsonObject();
            for (JsonElement k : data.getAsJsonArray("kategori")) {
                if (k.getAsJsonObject().get("id").equals(p.get("kategori"))) {
                    p.add("nama_kategori", k.getAsJsonObject().get("kategori"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonArray data = answer(path.substring(path.lastIndexOf('/') + 1),
                form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject body = new JsonObject();
        body.addProperty("sukses", data != null);
        body.add("data", data == null ? new JsonArray() : data);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // the data of an endpoint; null (sukses false) for a request it can't answer
    JsonArray answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "informasi":
            case "buku":
                return data.getAsJsonArray(endpoint);
            case "kategori_produk":
                return data.getAsJsonArray("kategori");
            case "produk_kategori":
                String kategori = form.get("kategori");
                return kategori == null ? null : produk(p -> kategori.equals(p.get("kategori").getAsString()));
            case "pencariannew":
                return pencarian(form);
            default:
                String nama = BERANDA.get(endpoint);
                return nama == null ? null : produk(p -> nama.equals(p.get("nama_kategori").getAsString()));
        }
    }

    // products that match every filled field: kategori "0" or empty is any, tentang a part of the title
    JsonArray pencarian(Map<String, String> form) {
        String kategori = form.get("kategori"), judul = form.get("judul");
        String nomor = form.get("nomor"), tahun = form.get("tahun");
        if (kategori == null || judul == null || nomor == null || tahun == null) {
            return null;
        }
        boolean anyKategori = kategori.isEmpty() || kategori.equals("0");
        if (anyKategori && judul.isEmpty() && nomor.isEmpty() && tahun.isEmpty()) {
            return null;
        }
        return produk(p -> (anyKategori || kategori.equals(p.get("kategori").getAsString()))
                && (nomor.isEmpty() || nomor.equals(p.get("nomor").getAsString()))
                && (tahun.isEmpty() || tahun.equals(p.get("tahun").getAsString()))
                && p.get("judul").getAsString().toLowerCase().contains(judul.toLowerCase()));
    }

    JsonArray produk(Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("produk")) {
            if (filter.test(p.getAsJsonObject())) {
                result.add(p);
            }
        }
        return result;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("JDIH server stand-in at " + new JdihServer(Integer.parseInt(args[0]), args[1]).url());
    }
}
