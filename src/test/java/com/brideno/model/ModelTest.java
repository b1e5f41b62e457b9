/*
 * Covers three model pieces: the ids in the built-in registry, moving a Model field's text out to
 * a file and back through FileContentProviderFactory, and how StepException picks its message.
 */
package com.brideno.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brideno.model.fileProvider.FileContentProviderFactory;
import com.brideno.model.fileProvider.LocalFileContentProvider;
import com.brideno.model.registration.ModelRegistration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelTest {

    /**
     * The FilePointer on contentPath names the content field. After writeContents, contentPath
     * holds the file's path relative to the provider's root.
     */
    @Model.FileProvider(category = "docs")
    static class Report implements Model {
        @Model.FilePointer(pointsTo = "content")
        private String contentPath;

        private String content;
    }

    @Test
    void registryHoldsEachBuiltInModelUnderItsOwnId() {
        Map<Short, Class> registered = new HashMap<>();
        // Copies the registry's id-to-class entries into a map so each expected id can be looked
        // up.
        ModelRegistration.instance().forEach(e -> registered.put(e.getKey(), e.getValue()));

        Map<Short, Class> expected = Map.of((short) -101, BinaryWrapper.class, (short) -102, RESTHttpResponse.class,
                (short) -103, FileContainer.class, (short) -104, IDWrapper.class, (short) -106, PassFailContainer.class,
                (short) -109, ValueWrapper.class);
        // Only the listed ids are checked; any other registered entries are not.
        expected.forEach((id, modelClass) -> assertEquals(modelClass, registered.get(id)));
    }

    @Test
    void fileContentIsOffloadedAndReadBack(@TempDir Path folder) throws IOException {
        Path root = folder.resolve("root");
        FileContentProviderFactory factory = FileContentProviderFactory.instance();
        factory.setContentProvider(new LocalFileContentProvider(root.toString()));
        Report report = new Report();
        report.content = "report body";

        factory.writeContents(report);
        assertNotNull(report.contentPath);
        assertEquals("report body", Files.readString(root.resolve(report.contentPath)));

        // Cleared so that the later read has to restore the text from the file.
        report.content = null;
        factory.readContents(report);
        assertEquals("report body", report.content);

        Files.writeString(folder.resolve("outside.txt"), "secret");
        // A path leading out of the root is not read, so content stays null.
        report.contentPath = "../outside.txt";
        report.content = null;
        factory.readContents(report);
        assertNull(report.content);
    }

    @Test
    void stepExceptionReportsItsOwnOrTheDeepestCauseMessage() {
        Exception cause = new RuntimeException("outer", new IOException("root"));
        assertEquals("msg", new StepException(1, StepException.Threshold.MAJOR, cause, "msg",
                new StepPayload(), StepException.FailureType.Test).getMessage());
        // Without its own message, the exception reports the deepest cause, "root", not "outer".
        assertEquals("root", new StepException(1, StepException.Threshold.MAJOR, cause).getMessage());
        // With no cause and no message, the result is null.
        assertNull(new StepException(1, StepException.Threshold.MAJOR, null).getMessage());
    }
}
