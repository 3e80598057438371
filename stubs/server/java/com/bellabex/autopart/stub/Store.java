package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in's state: the seed data (stubs/server/data/*.json), then everything the app sends, kept in memory as named
 * lists of JSON objects (users, inquiries, cart, orders, ...). Ids are handed out in one sequence.
 */
public class Store {

    public final JsonObject data;
    /** SMS codes sent, by mobile: the inbox a test or a run reads. */
    public final JsonObject smsInbox = new JsonObject();
    private int nextId = 1000;

    /** Merges the top-level keys of every *.json file in the seed folder (one file an area). */
    public Store(File seedDir) throws IOException {
        data = new JsonObject();
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        for (File seed : seeds) {
            JsonObject part = JsonParser.parseString(
                    new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            part.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    /** The named list, created empty on first use. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> find(String list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    public JsonObject first(String list, Predicate<JsonObject> test) {
        List<JsonObject> found = find(list, test);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String list, String field, String id) {
        return first(list, o -> o.has(field) && o.get(field).getAsString().equals(id));
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return first("users", u -> u.has("token") && token.equals(u.get("token").getAsString()));
    }

    /** A static page (protocols, mall) from the seed's "pages" object. */
    public byte[] page(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        return pages == null || !pages.has(name) ? null : pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8);
    }
}
