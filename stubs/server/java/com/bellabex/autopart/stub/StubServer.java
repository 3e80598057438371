package com.bellabex.autopart.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback that answers
 * every endpoint of the Retrofit interfaces in model/net/api in the HttpResponse shape
 * ({"code":1,"msg":"","data":...}; any other code is a refusal with its msg). Its state lives in
 * memory ({@link Store}), seeded from stubs/server/data/*.json; each *Endpoints class registers the
 * paths of one Api interface ("/api/<group>/<method>").
 */
public class StubServer {

    public static final int PORT = 8765;

    public final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** One endpoint: returns the response's data, or throws {@link Fail} for a refusal. */
    public interface Endpoint {
        Object handle(Call call) throws Fail;
    }

    /** A refusal: answered as code/msg with no data. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    /** Data answered with fields of its own beside it (msg, or the extra fields of a bean that extends HttpResponse). */
    public static class Topped {
        final Object data;
        final Map<String, Object> top;

        public Topped(Object data, Map<String, Object> top) {
            this.data = data;
            this.top = top;
        }
    }

    /** The request's form, query and multipart fields, and the uploaded files. */
    public class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int i(String name) {
            String v = p(name);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        public double d(String name) {
            String v = p(name);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        /** The signed-in user, from the token the interceptor sends; code 205 when there is none. */
        public JsonObject user() throws Fail {
            JsonObject user = store.userByToken(p("token"));
            if (user == null) throw new Fail(205, "请先登录");
            return user;
        }

        /** Keeps an uploaded file and returns the address it is served at. */
        public String keep(String name, byte[] bytes) {
            String path = "/files/" + files.size() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, bytes);
            return baseUrl() + path.substring(1);
        }
    }

    public StubServer(File seedDir) throws IOException {
        store = new Store(seedDir);
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public StubServer start(int port) throws IOException {
        ConfigEndpoints.register(this);
        UserEndpoints.register(this);
        InquiryEndpoints.register(this);
        VinEndpoints.register(this);
        MaintenanceEndpoints.register(this);
        CatalogEndpoints.register(this);
        ShoppingCarEndpoints.register(this);
        OrderEndpoints.register(this);
        OrderListEndpoints.register(this);
        PayEndpoints.register(this);
        WalletEndpoints.register(this);
        CreditEndpoints.register(this);
        BankEndpoints.register(this);
        UserDataEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] file = files.get(path);
            if (file == null && path.startsWith("/pages/")) {
                file = store.page(path.substring("/pages/".length()));
            }
            if (file != null) {
                send(ex, 200, file, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Call call = new Call();
            parse(ex.getRequestURI().getRawQuery(), call.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type, call.params, call.uploads);
            } else {
                parse(new String(body, StandardCharsets.UTF_8), call.params);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Object data = endpoint.handle(call);
                    answer.put("code", 1);
                    answer.put("msg", "success");
                    if (data instanceof Topped) {
                        answer.putAll(((Topped) data).top);
                        data = ((Topped) data).data;
                    }
                    answer.put("data", data);
                } catch (Fail fail) {
                    answer.put("code", fail.code);
                    answer.put("msg", fail.getMessage());
                }
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the stand-in alone: StubServer [port] (the README's start command starts it in-process). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer server = new StubServer(new File("stubs/server/data")).start(port);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
