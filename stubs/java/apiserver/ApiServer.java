package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Replacement of the app's API server, for the tests and the start run, on a loopback port:
 * GET /data/getOssUrlByDataId?dataId=ID answers the URL of catalog ID (from stubs/catalog.json),
 * /catalog/ID that catalog's JSON list, and /img/NAME a small PNG coloured after its name.
 */
public class ApiServer {
    public final JsonObject catalogs;
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = url();
        catalogs = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/catalog.json")),
                StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            String id = exchange.getRequestURI().getQuery().replace("dataId=", "");
            JsonObject result = new JsonObject();
            result.addProperty("code", catalogs.has(id) ? 10000 : 40004);
            result.addProperty("msg", catalogs.has(id) ? "成功" : "数据不存在:" + id);
            result.addProperty("data", catalogs.has(id) ? base + "/catalog/" + id : null);
            send(exchange, "application/json", result.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/catalog/", exchange -> send(exchange, "application/json",
                String.valueOf(catalogs.get(exchange.getRequestURI().getPath().substring(9))).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/", exchange -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, Color.HSBtoRGB(exchange.getRequestURI().getPath().hashCode() % 360 / 360f, 0.6f, 0.9f));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
