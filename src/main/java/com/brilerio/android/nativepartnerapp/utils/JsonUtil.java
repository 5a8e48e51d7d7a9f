package com.brilerio.android.nativepartnerapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to and from objects with Gson, the same mapping Retrofit's converter uses, so what one
 * screen reads from the server can be handed to another as an intent extra.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null for a null or empty json.
     */
    public static <T> T jsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The elements are real instances of cls.
     */
    public static <T> List<T> jsonArrayToListObject(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
