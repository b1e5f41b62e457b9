package com.brideno.generator;

import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.generator.GeneratorFile;
import com.brideno.assemblyHub.model.generator.GeneratorFolder;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.model.FileContainer;

import java.io.File;

/**
 * Contract for code generators that turn a symphony model and a generator definition into source
 * files beneath a root folder, plus helpers to resolve field paths against model objects and
 * render single templates.
 */
public interface Generator {

    /**
     * Generates new source code
     *
     * @param rootFolder the location for the file to be generated
     * @param symphony the symphony model
     * @param definition the generator definition
     * @param out the log output builder
     * @return the file data of the generated project
     * @throws java.lang.Exception
     *
     */
    public byte[] generateSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition, StringBuilder out) throws Exception;

    /**
     * Generates and packages the source code
     *
     * @param rootFolder the location for the file to be generated
     * @param symphony the symphony model
     * @param definition the generator definition
     * @return the file data container
     * @throws java.lang.Exception
     */
    public FileContainer packageSuite(File rootFolder, Symphony symphony, GeneratorDefinition definition) throws Exception;

    /**
     * Retrieves a string representation of the value
     *
     * @param fieldDefinition the field definition
     * @param object the base object
     * @return the value
     */
    public String getValue(String fieldDefinition, Object object);

    /**
     * Processes a template into a local file
     *
     * @param rootFolder the root generation folder
     * @param object the base object
     * @param generatorFolder the generator folder definition
     * @param generatorFile the generator file definition
     * @param out the log output builder
     * @return the generated file data
     * @throws com.brideno.generator.spi.template.exception.TemplateException
     */
    public String processFile(File rootFolder, Object object, GeneratorFolder generatorFolder, GeneratorFile generatorFile, StringBuilder out) throws TemplateException;
}
