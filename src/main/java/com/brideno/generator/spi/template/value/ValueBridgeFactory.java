/*
 * Holds one shared ValueBridge per field kind. A FieldDefinition's type selects field-based or
 * method-based resolution.
 */
package com.brideno.generator.spi.template.value;

import com.brideno.generator.spi.template.field.FieldDefinition;

import java.util.HashMap;
import java.util.Map;

public class ValueBridgeFactory {

    private static final ValueBridgeFactory singleton = new ValueBridgeFactory();

    public static final ValueBridgeFactory instance() {
        return singleton;
    }

    /**
     * bridgeMap's initializer runs before this body, so the puts below see an existing map.
     */
    private ValueBridgeFactory() {
        bridgeMap.put(FieldDefinition.FieldType.FIELD, new FieldValueBridge());
        bridgeMap.put(FieldDefinition.FieldType.METHOD, new MethodValueBridge());
    }

    private final Map<FieldDefinition.FieldType, ValueBridge> bridgeMap = new HashMap<>(6);

    public ValueBridge getValueBridge(FieldDefinition.FieldType fieldType) {
        // A field type with no registered bridge gives null, and callers must handle that.
        return bridgeMap.get(fieldType);
    }
}
