/*
 * Checks TemplateGenerator end to end. It covers resolving a property path on a suite, rendering a
 * GeneratorDefinition's folders and files both to disk and into zip bytes, and refusing output
 * paths that leave the root folder. The helpers build a "Demo" suite with two children,
 * GeneratorFile templates, and a definition with one folder whose location depends on each
 * rendered suite's lower-cased name. unzip reads the returned bytes into path-to-text pairs, so
 * the zip and disk contents can both be compared with one expected map.
 */
package com.brideno.generator.spi.template;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.generator.GeneratorFile;
import com.brideno.assemblyHub.model.generator.GeneratorFolder;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.model.FileContainer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TemplateGeneratorTest {

    /**
     * JUnit supplies a fresh temporary directory for each test and removes it afterwards.
     */
    @TempDir
    Path root;

    private static Symphony suite(String name, int id) {
        Symphony symphony = new Symphony();
        symphony.setName(name);
        symphony.setId(id);
        return symphony;
    }

    private static Symphony demo() {
        Symphony demo = suite("Demo", 7);
        demo.getSymphonyList().add(suite("Alpha One", 1));
        demo.getSymphonyList().add(suite("Beta", 2));
        return demo;
    }

    private static GeneratorFile file(String forEach, String fileName, String templateData) {
        // A null forEach renders the file once for the suite itself; "suiteList" renders it once
        // per child suite, as the expected output below shows.
        GeneratorFile file = new GeneratorFile(templateData);
        file.setForEach(forEach);
        file.setFileName(fileName);
        return file;
    }

    private static GeneratorDefinition definition(GeneratorFile... files) {
        GeneratorFolder folder = new GeneratorFolder();
        // The folder location is itself a template rendered per object: "Demo" gives "src/demo"
        // and "Alpha One" gives "src/alpha one", since lower keeps the space.
        folder.setFolderLocation("src/{{#name|lower}}");
        folder.getFileList().addAll(java.util.List.of(files));
        GeneratorDefinition definition = new GeneratorDefinition();
        definition.getFolderList().add(folder);
        return definition;
    }

    private static Map<String, String> unzip(byte[] zip) throws Exception {
        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // Decodes with the platform default charset, the same one used for the disk reads
                // below, so both comparisons use one encoding.
                entries.put(e.getName(), new String(in.readAllBytes(), Charset.defaultCharset()));
            }
        }
        return entries;
    }

    @Test
    void getValueResolvesAPathAndNamesAMissingField() {
        // The index counts from zero, so suiteList[1] is the second child, "Beta"; the path uses
        // the name suiteList, not the Java list getter's name.
        assertEquals("Beta", new TemplateGenerator().getValue("suiteList[1].name", demo()));
        Exception e = assertThrows(IllegalArgumentException.class, () -> new TemplateGenerator().getValue("suiteList[1].colour", demo()));
        // The error message must name the missing field in brackets, here "[colour]".
        assertTrue(e.getMessage().contains("[colour]"), e.getMessage());
    }

    @Test
    void generatesTheFilesAndReturnsThemZipped() throws Exception {
        GeneratorDefinition definition = definition(
                file(null, "{{#name|safe}}.txt", "// suite {{#name}}\n{{foreach suiteList}}class {{#name|safe}} {}\n{{endfor suiteList}}"),
                file("suiteList", "{{#name|safe}}.java", "child {{#name}} id={{#id}}"));
        // Collects the generator's progress text, which is checked afterwards for the line naming
        // Beta.java.
        StringBuilder log = new StringBuilder();

        Map<String, String> zip = unzip(new TemplateGenerator().generateSuite(root.toFile(), demo(), definition, log));

        // Worked through: the first file renders once for Demo, into src/demo/Demo.txt, and its
        // loop emits one class per child, with safe turning "Alpha One" into Alpha_One. The second
        // file renders per child, so Alpha One gives "src/alpha one/Alpha_One.java" containing
        // "child Alpha One id=1".
        Map<String, String> expected = Map.of("src/demo/Demo.txt", "// suite Demo\nclass Alpha_One {}\nclass Beta {}\n",
                "src/alpha one/Alpha_One.java", "child Alpha One id=1",
                "src/beta/Beta.java", "child Beta id=2");
        // Map.equals ignores order, so the order of entries in the zip is not checked.
        assertEquals(expected, zip);
        // Each zipped entry must also exist on disk under root with the same text.
        for (Map.Entry<String, String> e : expected.entrySet()) {
            assertEquals(e.getValue(), Files.readString(root.resolve(e.getKey()), Charset.defaultCharset()));
        }
        assertTrue(log.toString().contains("File Name: Beta.java"), log.toString());

        // packageSuite writes into a separate subfolder and returns the zip inside a
        // FileContainer, with status set and extension "zip".
        FileContainer container = new TemplateGenerator().packageSuite(root.resolve("again").toFile(), demo(), definition);
        assertTrue(container.isStatus());
        assertEquals("zip", container.getExtension());
        assertEquals(expected, unzip(container.getFile()));
    }

    @Test
    void refusesAFileNameThatLeavesTheRoot() {
        File rootFolder = root.resolve("out").toFile();
        // Rendered under out/src/demo, the three ".." steps climb back to root, which would give
        // root/Demo.txt.
        GeneratorDefinition definition = definition(file(null, "../../../{{#name}}.txt", "escaped"));

        Exception e = assertThrows(RuntimeException.class, () -> new TemplateGenerator().generateSuite(rootFolder, demo(), definition, new StringBuilder()));
        assertTrue(e.getMessage().contains("outside"), e.getMessage());
        // The refusal must happen before writing, so root/Demo.txt must not exist.
        assertFalse(Files.exists(root.resolve("Demo.txt")));
    }
}
