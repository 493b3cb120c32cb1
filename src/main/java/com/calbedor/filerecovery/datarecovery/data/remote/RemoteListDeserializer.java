/*
 * Parses a JSON array into the requested list type.
 */
package com.calbedor.filerecovery.datarecovery.data.remote;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class RemoteListDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Input that is not an array makes getAsJsonArray throw. A fresh Gson is used so the list
        // type is not routed back into this deserializer.
        return new Gson().fromJson(jsonElement.getAsJsonArray(), type);
    }
}
