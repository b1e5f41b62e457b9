/*
 * Serializes suite, test and step entry objects to JSON bytes through the shared serialization
 * manager. The static block runs once, when the class is first initialized, and changes the
 * process-wide JSON adapter. It maps the three entry classes to reflection-based serializers and
 * turns off the root element, so every later JSON use of that adapter sees these settings.
 */
package com.brideno.integration.html.transform;

import com.brideno.integration.html.model.StepEntry;
import com.brideno.integration.html.model.SuiteEntry;
import com.brideno.integration.html.model.TestEntry;
import com.brideno.integration.transform.AbstractTransformer;
import com.brideno.serialization.SerializationManager;
import com.brideno.serialization.json.ReflectionSerializer;

public class JSONTransformer extends AbstractTransformer {


    static {
        SerializationManager.instance().getAdapter(SerializationManager.JSON_SERIALIZATION).addCustomMapping(SuiteEntry.class, new ReflectionSerializer());
        SerializationManager.instance().getAdapter(SerializationManager.JSON_SERIALIZATION).addCustomMapping(TestEntry.class, new ReflectionSerializer());
        SerializationManager.instance().getAdapter(SerializationManager.JSON_SERIALIZATION).addCustomMapping(StepEntry.class, new ReflectionSerializer());

        SerializationManager.instance().getAdapter(SerializationManager.JSON_SERIALIZATION).setRootElementIncluded(false);

    }

    @Override
    protected byte[] _transform(Object input) {

                                    return SerializationManager.instance().toByteArray(
                            SerializationManager.instance().getAdapter(SerializationManager.JSON_SERIALIZATION), input, 0)
                    ;
    }


}
