/*
 * Checks that ModelRegistar.registerModels fills the ModelRegistration singleton with one class
 * per short id, and that registerModel ignores classes that are not models. The registry is global
 * to the JVM and is not cleared between tests. Each test therefore calls registerModels itself and
 * compares snapshots of the registry, copied into plain maps, instead of relying on an empty
 * start.
 */
package com.brideno.assemblyHub.model.registration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brideno.assemblyHub.model.License;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTarget;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargetProperty;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargets;
import com.brideno.assemblyHub.model.generator.GeneratorQueue;
import com.brideno.assemblyHub.model.generator.GeneratorQueuePackage;
import com.brideno.assemblyHub.model.insight.InsightStep;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.assemblyHub.model.user.UserUsage;
import com.brideno.model.registration.ModelRegistration;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ModelRegistarTest {

    /**
     * Copies every id-to-class pair from the registry into a new HashMap, so two snapshots can be
     * compared with equals.
     */
    private static Map<Short, Class> registered() {
        Map<Short, Class> registered = new HashMap<>();
        ModelRegistration.instance().forEach(e -> registered.put(e.getKey(), e.getValue()));
        return registered;
    }

    @Test
    void registersEveryModelUnderItsOwnId() {
        ModelRegistar.registerModels();
        Map<Short, Class> registered = registered();

        // 74 distinct classes in ModelRegistar and the 6 built-ins: a shared id would drop one.
        assertEquals(80, registered.size());
        // These spot checks pin fixed ids to specific classes, so renumbering any of these models
        // fails the test.
        assertEquals(Symphony.class, registered.get((short) 3202));
        assertEquals(InsightStep.class, registered.get((short) 1904));
        assertEquals(ExecutionTargets.class, registered.get((short) 1400));
        assertEquals(License.class, registered.get((short) 1058));
        assertEquals(UserUsage.class, registered.get((short) 3403));

        // Models registered by the caller keep ids apart from their neighbours'.
        ModelRegistration.instance().registerModel(ExecutionTargetProperty.class);
        // ExecutionTargetProperty and GeneratorQueuePackage are registered here by the caller, in
        // addition to those from registerModels.
        ModelRegistration.instance().registerModel(GeneratorQueuePackage.class);
        registered = registered();
        // Each lookup uses the id the instance itself reports through getSerializerId. The check
        // therefore holds for whatever numbers the classes use, as long as each id maps back to
        // its own class.
        assertEquals(ExecutionTarget.class, registered.get(new ExecutionTarget().getSerializerId()));
        assertEquals(ExecutionTargetProperty.class, registered.get(new ExecutionTargetProperty().getSerializerId()));
        assertEquals(GeneratorQueue.class, registered.get(new GeneratorQueue().getSerializerId()));
        assertEquals(GeneratorQueuePackage.class, registered.get(new GeneratorQueuePackage().getSerializerId()));
    }

    @Test
    void aClassThatIsNotAModelIsRefusedAndTheRegistryKept() {
        ModelRegistar.registerModels();
        Map<Short, Class> before = registered();

        // String is not a model, so this call must return without throwing and without adding or
        // replacing anything.
        ModelRegistration.instance().registerModel(String.class);

        assertEquals(before, registered());
    }
}
