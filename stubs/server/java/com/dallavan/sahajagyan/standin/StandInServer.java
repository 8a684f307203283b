/*
 * Stand-in for the app's backend server (it cannot be had here). It holds made-up rows for every
 * type in stubs/server/data/*.json ({"type": [rows]}) and answers as the app expects:
 *   GET  /api?type=T&field=value...  -> {"success":1,"result":[the rows of T whose fields equal
 *                                       every parameter given]} ({"success":0,...} for an unknown T)
 *   POST /api type=T_insert&field=.. -> stores the row under T, so the next read returns it
 *   GET  /files/NAME                 -> the small file stubs/server/files/NAME (PDF, audio, image)
 * "{base}" in a row stands for this server's own address. Start it alone with
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.dallavan.sahajagyan.standin.StandInServer -Dexec.classpathScope=test
 */
package com.dallavan.sahajagyan.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads every JSON file under data at construction, appending rows of the same type across files.
 * start then binds the loopback address and records base from the port actually bound, so it must
 * run before any request. Reads and inserts share one lock, so a row inserted with every parameter
 * but type stored as a string is seen by the next read. A read keeps rows whose fields equal each
 * remaining parameter as strings, and puts base in place of {base} only in the copies it returns.
 * Files come from the files folder; a name containing .. or naming no file gets an empty 404.
 */
public class StandInServer {
    public static final int PORT = 8080;
    private static final String INSERT = "_insert";

    private final File dir;
    private final Map<String, JSONArray> rows = new LinkedHashMap<>();
    private HttpServer server;
    private String base;

    public StandInServer(File dir) throws IOException, JSONException {
        this.dir = dir;
        File[] files = new File(dir, "data").listFiles((d, name) -> name.endsWith(".json"));
        for (File file : files) {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> types = data.keys(); types.hasNext(); ) {
                String type = types.next();
                JSONArray list = rows.computeIfAbsent(type, t -> new JSONArray());
                JSONArray more = data.getJSONArray(type);
                for (int i = 0; i < more.length(); i++) {
                    list.put(more.get(i));
                }
            }
        }
    }

    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api", this::api);
        server.createContext("/files/", this::file);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> params = parse(query);
        String type = params.remove("type");
        JSONObject answer = new JSONObject();
        try {
            JSONArray result = new JSONArray();
            boolean known;
            if (type != null && type.endsWith(INSERT)) {
                String table = type.substring(0, type.length() - INSERT.length());
                JSONObject row = new JSONObject(params);
                rows.computeIfAbsent(table, t -> new JSONArray()).put(row);
                result.put(row);
                known = true;
            } else {
                JSONArray all = rows.get(type);
                known = all != null;
                for (int i = 0; known && i < all.length(); i++) {
                    JSONObject row = all.getJSONObject(i);
                    if (matches(row, params)) {
                        result.put(new JSONObject(row.toString().replace("{base}", base)));
                    }
                }
            }
            answer.put("success", known ? 1 : 0).put("result", result);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean matches(JSONObject row, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getValue().equals(row.optString(param.getKey(), null))) {
                return false;
            }
        }
        return true;
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(new File(dir, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StandInServer(new File("stubs/server")).start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }
}
