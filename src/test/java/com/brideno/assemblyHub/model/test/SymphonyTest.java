/*
 * Checks three things: Symphony's descriptor lookup through its own and nested suites, a
 * Symphony's round trip through SerializationManager bytes, and Modifier's conversion to a
 * template variable. The helpers build suites and hang a collection, context and descriptor chain
 * under them. Gson turns objects into JSON trees so the tests can read fields by their serialized
 * names, such as a descriptor's encryptionKey.
 */
package com.brideno.assemblyHub.model.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.assemblyHub.model.oa.OACollection;
import com.brideno.assemblyHub.model.oa.OAContext;
import com.brideno.assemblyHub.model.oa.OADescriptor;
import com.brideno.serialization.SerializationManager;
import com.google.gson.Gson;

import java.util.List;

import org.junit.jupiter.api.Test;

class SymphonyTest {

    private static Symphony suite(String name, int id) {
        Symphony symphony = new Symphony();
        symphony.setName(name);
        symphony.setId(id);
        return symphony;
    }

    /** Adds collection, context and element, with consecutive ids from the given one, to the suite. */
    private static OADescriptor element(Symphony symphony, String key, int id, String... names) {
        // Needs at least three names, for collection, context and descriptor. The ids are
        // consecutive from id, so 10 gives collection 10, context 11 and descriptor 12.
        OACollection collection = new OACollection();
        collection.setName(names[0]);
        collection.setId(id);
        // The key is set only on the collection; the assertions on keyOf expect it to be present
        // on the descriptor once getDescriptor has returned it.
        collection.setEncryptionKey(key);
        OAContext context = new OAContext();
        context.setName(names[1]);
        context.setId(id + 1);
        OADescriptor descriptor = new OADescriptor();
        descriptor.setName(names[2]);
        descriptor.setId(id + 2);
        context.getDescriptorList().add(descriptor);
        collection.getContextList().add(context);
        symphony.getBarList().add(collection);
        return descriptor;
    }

    private static String keyOf(OADescriptor descriptor) {
        // Reads the descriptor's serialized encryptionKey field as a string.
        return new Gson().toJsonTree(descriptor).getAsJsonObject().get("encryptionKey").getAsString();
    }

    @Test
    void descriptorIsFoundByNameOrIdInThisSuiteAndChildSuites() {
        Symphony root = suite("Suite", 1);
        OADescriptor own = element(root, "rootKey", 10, "Coll", "Ctx", "Elem");
        Symphony child = suite("Child", 2);
        OADescriptor button = element(child, "childKey", 20, "Login", "Page", "Button");
        root.getSymphonyList().add(child);

        // A path starting with "@" is made of names and is matched ignoring case, so
        // "@sUITE.coll.CTX.elem" finds the descriptor named "Elem" in suite "Suite".
        assertSame(own, root.getDescriptor("@sUITE.coll.CTX.elem", "t", "s", 0));
        assertEquals("rootKey", keyOf(own));
        // Without "@", the four parts are ids: suite 1, collection 10, context 11, descriptor 12.
        assertSame(own, root.getDescriptor("1.10.11.12", "t", "s", 0));
        // Searching from the root reaches the child suite's descriptor when the path starts with
        // the child's own name, "Child".
        assertSame(button, root.getDescriptor("@Child.Login.Page.Button", "t", "s", 0));
        assertEquals("childKey", keyOf(button));
        assertSame(button, root.getDescriptor("2.20.21.22", "t", "s", 0));
        // The root suite's name combined with the child's collection path matches nothing, so the
        // result is null rather than an exception.
        assertNull(root.getDescriptor("@Suite.Login.Page.Button", "t", "s", 0));

        // A three-part path has no descriptor part and is rejected. The step argument 2 appears as
        // "step 3", so the message numbers steps from one, followed by the test name "Test" and
        // then the suite name "Main".
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> root.getDescriptor("@Suite.Coll.Ctx", "Test", "Main", 2));
        assertTrue(e.getMessage().endsWith("in step 3 of Test in Main"));
    }

    @Test
    void symphonyKeepsItsFieldsThroughSerialization() {
        Symphony demo = suite("Demo", 7);
        demo.getSymphonyList().add(suite("A", 1));
        demo.getSymphonyList().add(suite("B", 2));
        SerializationManager manager = SerializationManager.instance();

        // Round trip through bytes: the name, the id and the child suites in their order A then B
        // must all survive.
        Symphony copy = (Symphony) manager.fromByteArray(manager.toByteArray(demo));

        assertEquals("Demo", copy.getName());
        assertEquals(7, copy.getId());
        assertEquals(List.of("A", "B"), copy.getSymphonyList().stream().map(Symphony::getName).toList());
        // The implementation list reads back empty, not null.
        assertTrue(copy.getImplementationList().isEmpty());
    }

    @Test
    void modifierHandsItsDefaultToItsTemplateVariable() {
        Modifier modifier = new Modifier();
        modifier.setDefaultValue("42");
        // The modifier's default value "42" must appear as the defaultValue field of the template
        // variable it produces.
        assertEquals("42", new Gson().toJsonTree(modifier.asTemplateVariable()).getAsJsonObject().get("defaultValue").getAsString());
    }
}
