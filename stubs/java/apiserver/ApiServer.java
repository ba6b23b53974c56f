package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the app's API server on a loopback port: the catalogs of stubs/catalog.json and their images. */
public class ApiServer {
    public final JsonObject catalogs;
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        catalogs = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/catalog.json")), StandardCharsets.UTF_8)
                .replace("{base}", url())).getAsJsonObject();
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            String id = exchange.getRequestURI().getQuery().replace("dataId=", "");
            boolean known = catalogs.has(id);
            JsonObject result = new JsonObject();
            result.addProperty("code", known ? 10000 : 40004);
            result.addProperty("msg", known ? "成功" : "数据不存在:" + id);
            result.addProperty("data", known ? url() + "/catalog/" + id : null);
            send(exchange, result.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/catalog/", exchange -> send(exchange,
                String.valueOf(catalogs.get(exchange.getRequestURI().getPath().substring(9))).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/", exchange -> send(exchange, Files.readAllBytes(Paths.get(String.format("src/main/res/mipmap/icon_xk_%02d.png", (exchange.getRequestURI().getPath().hashCode() & 7) + 1)))));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
