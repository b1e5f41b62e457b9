/*
 * Serialises the value to JSON with Gson. Fields named after the colon and separated by ";" are
 * left out, as in "json:password;token". Those fields are nulled on a round-tripped copy, so the
 * caller's object stays unchanged.
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.google.gson.Gson;
import com.brideno.generator.spi.template.pipe.TemplatePipe;

import java.lang.reflect.Field;

public class JSONTemplatePipe implements TemplatePipe {

    private static final Gson gson = new Gson();

    @Override
    public String process(Object value, Object rootContext, String fullName) {
        int colonIndex = fullName.indexOf(":");
        if (colonIndex == -1) {
            // Without options the value is serialised as is, including a null value.
            return gson.toJson(value);
        }
        try {
            Object valueCopy = gson.fromJson(gson.toJson(value), value.getClass());
            String[] removeFields = fullName.substring(colonIndex + 1)
                    .trim()
                    .split(";");

            for (String s : removeFields) {
                try {
                    // getDeclaredField only sees the runtime class's own fields. An unknown or
                    // inherited name throws, is printed, and the loop goes on with the next name.
                    Field f = valueCopy.getClass().getDeclaredField(s);
                    if (f != null) {
                        f.setAccessible(true);
                        // A primitive field cannot be set to null. The failure is printed and that
                        // field stays in the output.
                        f.set(valueCopy, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Nulled fields are left out because Gson skips nulls by default.
            return gson.toJson(valueCopy);
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }
}
