package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;

/**
 * A consumer whose accept may throw TemplateException, which a plain Consumer could not do.
 */
@FunctionalInterface
public interface RecursiveConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t) throws TemplateException;
}
