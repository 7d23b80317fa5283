/*
 * One Gson instance is shared by all calls; Gson is thread-safe, so callbacks on several network
 * threads can parse at once. The node readers first go through node() and then convert, so each
 * has two null exits: no usable node, or a failed conversion.
 */
package cn.solreren.services;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Gson helpers for the server's answers. Bad or empty JSON, a null object and a missing or null
 * node all give null; nothing here throws.
 */
public class GsonTools {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Gson itself returns null for null or empty input; malformed JSON or a type mismatch
            // throws JsonSyntaxException, which becomes null here.
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static Integer parseJsonNodeAsInt(JsonObject object, String key) {
        JsonElement node = node(object, key);
        try {
            // A numeric string such as "12" also converts to 12; a non-numeric one such as "abc"
            // throws NumberFormatException and gives null.
            return node == null ? null : node.getAsInt();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String parseJsonNodeAsString(JsonObject object, String key) {
        JsonElement node = node(object, key);
        try {
            return node == null ? null : node.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JsonObject parseJsonNodeAsObject(JsonObject object, String key) {
        JsonElement node = node(object, key);
        // The type is checked before the cast, so an array or primitive node gives null without
        // any exception.
        return node != null && node.isJsonObject() ? node.getAsJsonObject() : null;
    }

    private static JsonElement node(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement node = object.get(key);
        return node == null || node.isJsonNull() ? null : node;
    }
}
