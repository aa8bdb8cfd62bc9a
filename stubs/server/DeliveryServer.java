// Stand-in for the backend server, which cannot be had: a small HTTP server (the JDK's com.sun.net.httpserver)
// on this machine's loopback address. It reads the data file it is started with on every request and
// computes each answer from it.
//
// Data file: one record a line, fields separated by tabs.
//   cxc      clieCodigo ciaCodigo factTipo factCodigo factSecuencia factFecha factVence factMonto factBalance
//   user     usuario password allowDocumentPrinting(true|false)
//   version  versionCode of the app it offers
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DeliveryServer {
    private DeliveryServer() {}

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("DeliveryServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cxc", exchange -> answer(exchange, () -> cxc(data, query(exchange))));
        server.createContext("/login", exchange -> answer(exchange, () -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            return user(data, form.get("usuario"), form.get("password"), true);
        }));
        server.createContext("/user", exchange -> answer(exchange, () -> user(data, query(exchange).get("usuario"), null, false)));
        server.createContext("/version", exchange -> answer(exchange, () -> {
            List<String[]> versions = records(data, "version");
            return versions.isEmpty() ? null : "{\"versionCode\":" + Integer.parseInt(versions.get(0)[1]) + "}";
        }));
        server.start();
        return server;
    }

    /** The open receivables of a client, less the sequences listed in exclude. */
    private static String cxc(Path data, Map<String, String> query) throws IOException {
        List<String> exclude = Arrays.asList(query.getOrDefault("exclude", "").split(","));
        List<String> rows = new ArrayList<>();
        for (String[] f : records(data, "cxc")) {
            if (!f[1].equals(query.get("clieCodigo")) || exclude.contains(f[5])) continue;
            rows.add("{\"clieCodigo\":" + text(f[1]) + ",\"ciaCodigo\":" + text(f[2]) + ",\"factTipo\":" + text(f[3])
                    + ",\"factCodigo\":" + text(f[4]) + ",\"factSecuencia\":" + Integer.parseInt(f[5])
                    + ",\"factFecha\":" + text(f[6]) + ",\"factVence\":" + text(f[7])
                    + ",\"factMonto\":" + Double.parseDouble(f[8]) + ",\"factBalance\":" + Double.parseDouble(f[9]) + "}");
        }
        return "[" + String.join(",", rows) + "]";
    }

    /** The user's permissions; null (401 when signing in, else 404) for an unknown user or a wrong password. */
    private static String user(Path data, String usuario, String password, boolean signIn) throws IOException {
        for (String[] f : records(data, "user")) {
            if (f[1].equals(usuario) && (!signIn || f[2].equals(password))) {
                return "{\"allowDocumentPrinting\":" + Boolean.parseBoolean(f[3]) + "}";
            }
        }
        return null;
    }

    private static List<String[]> records(Path data, String kind) throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", -1);
            if (fields[0].equals(kind)) records.add(fields);
        }
        return records;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** 200 with the answer's JSON; 401 or 404 when there is none; 500 when the data can't be read. */
    private static void answer(HttpExchange exchange, Callable<String> answer) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer.call();
            if (body == null) {
                status = exchange.getRequestURI().getPath().equals("/login") ? 401 : 404;
                body = "{}";
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"error\":" + text(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
