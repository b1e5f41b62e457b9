/*
 * A named text transform; fullName holds the whole pipe segment, options after a colon included.
 */
package com.brideno.generator.spi.template.pipe;

public interface TemplatePipe {
    public String process(Object rawValue, Object rootContext, String fullName);
}
