/*
 * Wraps subclass generation in two final entry points. generateSuite first lets the subclass write
 * files beneath the root folder, then walks that folder and returns every regular file as an
 * in-memory zip. packageSuite passes straight through to the subclass. Because the zip is built
 * only after _generateSuite returns, every file under the root ends up in the archive, including
 * any that were there before the call.
 */
package com.brideno.generator;

import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.model.FileContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for generators: subclasses write the project beneath the root folder, and this class hands
 * the written files back zipped, one entry per file named by its path relative to the root.
 */
public abstract class AbstractGenerator implements Generator {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    protected abstract void _generateSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition, StringBuilder out) throws Exception;

    protected abstract FileContainer _packageSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition) throws Exception;

    @Override
    public final byte[] generateSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition, StringBuilder out) throws Exception {
        // If _generateSuite throws, the exception propagates and no zip is built.
        _generateSuite(rootFolder, symphony, definition, out);

        Path root = rootFolder.toPath();
        List<Path> fileList;
        // try-with-resources closes the walk stream and releases its directory handles. Keeping
        // only regular files means directories get no entries, so empty folders do not appear in
        // the zip. Sorting the paths gives a stable entry order.
        try (Stream<Path> walk = Files.walk(root)) {
            fileList = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The zip stream closes before toByteArray is called, and closing it writes the archive's
        // central directory. Reading the bytes inside this block would give an incomplete zip.
        try (ZipOutputStream zipStream = new ZipOutputStream(outputStream)) {
            for (Path file : fileList) {
                // Entry names are made relative to the root, with the platform separator changed
                // to '/'. On Windows, for example, src\Main.java becomes src/Main.java.
                zipStream.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                // Files.copy streams the file into the current entry, and closeEntry finishes that
                // entry before the next putNextEntry.
                Files.copy(file, zipStream);
                zipStream.closeEntry();
            }
        }
        return outputStream.toByteArray();
    }

    @Override
    public final FileContainer packageSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition) throws Exception {
        return _packageSuite(rootFolder, symphony, definition);
    }
}
