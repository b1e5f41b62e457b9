/*
 * Renders a generator definition into files under a root folder. _generateSuite walks every folder
 * definition and, inside each, every file definition in list order, handing each file to
 * generateTemplate. generateTemplate renders the file once against the symphony model, or once per
 * item reached by the file's forEach path through FieldBridge.iterateOver. processFile evaluates
 * the template body, folder location and file name through a LexiconStack against the chosen
 * object, checks that the resulting paths stay under the root, and writes the file. The
 * StringBuilder passed down collects a running log that also becomes the error message when a
 * write fails.
 */
package com.brideno.generator.spi.template;

import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.generator.GeneratorFile;
import com.brideno.assemblyHub.model.generator.GeneratorFolder;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.generator.AbstractGenerator;
import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.generator.spi.template.field.FieldBridge;
import com.brideno.generator.spi.template.lexicon.LexiconStack;
import com.brideno.model.FileContainer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class TemplateGenerator extends AbstractGenerator {

    @Override
    protected void _generateSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition, StringBuilder out) throws Exception {
        out.append("Generating source code at [").append(rootFolder.getAbsolutePath()).append("]\r\n");
        if(log.isInfoEnabled()) {
            log.info("Generating source code at [" + rootFolder.getAbsolutePath() + "]");
        }
        // A failed mkdirs is only logged; a missing root then surfaces later as a write failure in
        // processFile.
        if (!rootFolder.exists()) {
            if (!rootFolder.mkdirs()) {
                log.warn("Failed to mkdirs as " + rootFolder.getAbsolutePath());
            }
        }
        symphony.setRootSuite(true);
        // The map steps only log and pass each definition through unchanged; forEachOrdered keeps
        // folders and files in definition order.
        definition.getFolderList().stream().map((GeneratorFolder generatorFolder) -> {
            if(log.isInfoEnabled()) {
                log.info("Processing Folder Definition [" + generatorFolder.getFolderLocation() + "]");
            }
            return generatorFolder;
        }).forEachOrdered((GeneratorFolder generatorFolder) -> {
            generatorFolder.getFileList().stream().map((GeneratorFile generatorFile) -> {
                if(log.isInfoEnabled()) {
                    log.info("Processing File Definition [" + generatorFile.getFileName() + "] over [" + generatorFile.getForEach() + "]");
                }
                return generatorFile;
            }).forEachOrdered((GeneratorFile generatorFile) -> {
                try {
                    generateTemplate(rootFolder, generatorFolder, generatorFile, symphony, out);
                } catch (TemplateException templateException) {
                    out.append("Failed to generate ").append(generatorFile.getFileName());
                    throw new RuntimeException("Failed to generate template", templateException);
                }
            });
        });
    }

    @Override
    protected FileContainer _packageSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition) throws Exception {
        // Runs the whole generation with a throwaway log and wraps the returned bytes, labelling
        // the container with the zip extension.
        FileContainer c = new FileContainer(generateSuite(rootFolder, symphony, definition, new StringBuilder()));
        c.setExtension("zip");
        return c;
    }

    @Override
    public String getValue(String fieldDefinition, Object object) {
        // Resolves the dotted field path against the object with no lexicon stack; a null result
        // comes back as an empty string.
        FieldBridge fieldBridge = new FieldBridge(fieldDefinition, object);
        return fieldBridge.getValue(null);
    }

    private void generateTemplate(File rootFolder, GeneratorFolder generatorFolder, GeneratorFile generatorFile, Symphony symphony, StringBuilder out) throws TemplateException {
        LexiconStack lexiconStack = new LexiconStack();
        // A null or blank forEach renders exactly one file against the symphony itself; otherwise
        // one file is rendered per item the path reaches, and none if it reaches no collection or
        // map.
        if (generatorFile.getForEach() == null || generatorFile.getForEach().trim().isEmpty()) {
            processFile(rootFolder, symphony, generatorFolder, generatorFile, out);
        } else {
            FieldBridge fieldBridge = new FieldBridge(generatorFile.getForEach(), symphony);

            fieldBridge.iterateOver((Object item) -> processFile(rootFolder, item, generatorFolder, generatorFile, out), lexiconStack);
        }
    }

    @Override
    public String processFile(File rootFolder, Object object, GeneratorFolder generatorFolder, GeneratorFile generatorFile, StringBuilder out) throws TemplateException {
        LexiconStack lexiconStack = new LexiconStack();
        out.append("Processing File: ").append(generatorFile.getFileName()).append("\r\n");
        Object activeObject = object;
        // A null field name or "." keeps the passed object; any other name is resolved through
        // FieldBridge to pick the object the template sees.
        if(generatorFile.getFieldName() != null && !generatorFile.getFieldName().equals(".")) {
            FieldBridge fieldBridge = new FieldBridge(generatorFile.getFieldName(), object);
            activeObject = fieldBridge.get(null);
        }
        
        // The body, folder and name are rendered with the same stack, reset after each so the log
        // gets one trace per part; the body is rendered before any folder is created, so a
        // template failure creates nothing on disk.
        String fileData = lexiconStack.process(activeObject, generatorFile.getTemplateData());
        out.append(lexiconStack.toString()).append("\r\n");
        lexiconStack.reset();
        String parentFolder = lexiconStack.process(activeObject, generatorFolder.getFolderLocation());
        out.append(lexiconStack.toString()).append("\r\n");
        
        out.append("Parent Folder: ").append(parentFolder).append("\r\n");
        lexiconStack.reset();
        
        File outputFolder;
        // A null, blank or "." folder location writes straight into the root; anything else is
        // resolved under it and must stay inside it.
        if(parentFolder == null || parentFolder.trim().isEmpty() || parentFolder.equals(".")) {
            outputFolder = rootFolder;
        }
        else {
            outputFolder = new File(rootFolder, parentFolder);
            requireWithin(rootFolder, outputFolder);
        }
        
        if (!outputFolder.exists()) {
            out.append("Creating folder structure as ").append(outputFolder.getAbsolutePath()).append("\r\n");
            if (!outputFolder.mkdirs()) {
                log.warn("Failed to create " + outputFolder.getAbsolutePath());
            }
        }
        
        String fileName = lexiconStack.process(activeObject, generatorFile.getFileName());
        out.append(lexiconStack.toString()).append("\r\n");
        out.append("File Name: ").append(fileName).append("\r\n");
        lexiconStack.reset();
        
        File outputFile = new File(outputFolder, fileName);
        // Checked again because the file name is rendered from the model too and could contain
        // separators or "..".
        requireWithin(rootFolder, outputFile);
        
        try {
            Files.write(outputFile.toPath(), fileData.getBytes(Charset.defaultCharset()));
        } catch (Exception ex) {
            log.warn(out.toString());
            // The whole accumulated log becomes the exception message so the failing file, folder
            // and lexicon traces are visible.
            throw new IllegalArgumentException(out.toString(), ex);
        }
        return fileData;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The separator is appended
     * so a sibling with a shared prefix is refused: with base "/out/ab", "/out/ab/x" passes but
     * "/out/abc" fails. The base itself is accepted.
     */
    private static void requireWithin(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
                throw new IllegalArgumentException("Path [" + target.getPath() + "] is outside of [" + base.getPath() + "]");
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException("Failed to resolve path [" + target.getPath() + "]", ex);
        }
    }
}
