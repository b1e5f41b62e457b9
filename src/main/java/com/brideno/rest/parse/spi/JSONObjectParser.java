package com.brideno.rest.parse.spi;

import com.brideno.rest.parse.ObjectParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON parser for REST responses; values are found by a dotted path of member names.
 */
public class JSONObjectParser implements ObjectParser<JsonElement, JsonElement> {

    public JSONObjectParser() {
    }

    @Override
    public String getName() {
        return "json";
    }

    @Override
    public JsonElement parse(String text) {
        // Malformed text makes Gson throw a JsonSyntaxException.
        return JsonParser.parseString(text);
    }

    /**
     * Walks the members named by the path, for example "a.b"; null when a step is missing.
     */
    @Override
    public JsonElement findValue(String searchBy, JsonElement context) {
        JsonElement current = context;
        // split drops trailing empty parts, so "a." looks up only a, while "a..b" looks up an
        // empty member name between them.
        for (String name : searchBy.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            // Arrays are not indexed, so reaching one before the last name returns null. A member
            // holding JSON null comes back as JsonNull, not null.
            current = current.getAsJsonObject().get(name);
        }
        return current;
    }
}
