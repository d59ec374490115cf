package com.prilevex.service.decoding;

import com.prilevex.serialization.JsonField;
import com.prilevex.service.DecodingException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Decodes a JSON reply into the public @JsonField fields of a type: an object into one instance,
 * an array into an ArrayList of instances. Dates are read as yyyy-MM-dd HH:mm:ss.
 */
public class BodyDecoder {
    /**
     * Decodes nothing, and gives null, when returnsData is false.
     */
    public Object decode(String body, Class<?> type, boolean returnsData) throws DecodingException {
        if (!returnsData) return null;
        try {
            Object json = new JSONTokener(body).nextValue();
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                ArrayList<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(decodeObject(array.getJSONObject(i), type));
                }
                return list;
            }
            if (json instanceof JSONObject) return decodeObject((JSONObject) json, type);
        } catch (DecodingException e) {
            throw e;
        } catch (Exception e) {
            throw new DecodingException(e.toString());
        }
        throw new DecodingException("Not a JSON object or array: " + body);
    }

    private Object decodeObject(JSONObject json, Class<?> type) throws Exception {
        Object result = type.getConstructor().newInstance();
        for (Field field : type.getFields()) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            if (jsonField == null || json.isNull(jsonField.name())) continue;
            Class<?> valueType = jsonField.type() == Object.class ? field.getType() : jsonField.type();
            field.set(result, decodeValue(json, jsonField.name(), valueType));
        }
        return result;
    }

    /**
     * Numbers read into a String field as their text.
     */
    private Object decodeValue(JSONObject json, String name, Class<?> type) throws Exception {
        if (type == int.class || type == Integer.class) return json.getInt(name);
        if (type == String.class) return json.getString(name);
        if (type == Date.class) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(json.getString(name));
        throw new DecodingException("Cannot read a " + type.getName() + " from " + name);
    }
}
