package com.zalrenix.lalifa.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Converts parsed JSON data (a List of Maps or values) into beans. Null or non-list data, or
     * data that does not fit cls, gives an empty list.
     */
    public static <T> List<T> toList1(Object data, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        try {
            // This round-trips through a JSON tree, so Maps from untyped parsing become typed
            // beans.
            JsonElement tree = gson.toJsonTree(data);
            // A non-array value, such as a single Map, gives an empty list.
            if (tree.isJsonArray()) {
                for (JsonElement e : tree.getAsJsonArray()) {
                    list.add(gson.fromJson(e, cls));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A failure part-way discards the items already converted, so the result is all or
            // nothing.
            list.clear();
        }
        return list;
    }
}
