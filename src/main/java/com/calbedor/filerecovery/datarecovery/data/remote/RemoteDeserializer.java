/*
 * Turns a reply that is either one JSON object or an array of objects into a single value of the
 * requested type.
 */
package com.calbedor.filerecovery.datarecovery.data.remote;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class RemoteDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // An array response is reduced to its first element
        if (jsonElement instanceof JsonArray) {
            // An empty array makes get(0) throw, and a first element that is not an object fails
            // in getAsJsonObject.
            return new Gson().fromJson(jsonElement.getAsJsonArray().get(0).getAsJsonObject(), type);
        }
        // A fresh Gson without the registered adapters maps the object by reflection.
        // Deserializing through the context for the same type would enter this deserializer again.
        return new Gson().fromJson(jsonElement.getAsJsonObject(), type);
    }
}
