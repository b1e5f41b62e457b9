/*
 * Serialises a copy of the value to JSON, keeping only the fields listed after the colon and
 * separated by ";". An example is "json_specific:id;name".
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brideno.generator.spi.template.pipe.TemplatePipe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JSONSpecificTemplatePipe implements TemplatePipe {

    private static final Gson gson = new Gson();

    @Override
    public String process(Object value, Object rootContext, String fullName) {
        int colonIndex = fullName.indexOf(":");
        if (colonIndex == -1) {
            // With no field list, nothing is kept, so the result is an empty object.
            return "{}";
        }
        try {
            // Gson rebuilds an equal, separate instance, so nulling fields below leaves the
            // caller's object untouched. A null value throws here and ends in "{}".
            Object valueCopy = gson.fromJson(gson.toJson(value), value.getClass());
            // The names are not trimmed one by one, so "id; name" keeps "id" but not " name".
            String[] keepFields = fullName.substring(colonIndex + 1)
                    .trim()
                    .split(";");

            // Only the runtime class's own fields are checked. Inherited fields are never nulled
            // and stay in the output.
            Field[] fL = valueCopy.getClass().getDeclaredFields();
            List<String> unset = new ArrayList<>();
            for (Field f : fL) {
                boolean keepField = false;
                for (String s : keepFields) {
                    if (s.equals(f.getName())) {
                        keepField = true;
                    }
                }
                if (!keepField) {
                    try {
                        f.setAccessible(true);
                        // Gson leaves null fields out by default, so nulling a field drops it from
                        // the JSON.
                        f.set(valueCopy, null);
                    } catch (Exception e) {
                        // A field that cannot be nulled, such as an int, is removed from the output.
                        unset.add(f.getName());
                    }
                }
            }

            JsonElement json = gson.toJsonTree(valueCopy);
            if (json.isJsonObject()) {
                // Removing the fields that could not be nulled by name makes the output hold only
                // the kept fields.
                unset.forEach(json.getAsJsonObject()::remove);
            }
            return gson.toJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }
}
