/*
 * Checks that a transformer registered under "Report" on the shared TransformerFactory instance
 * comes back from getTransformer as the very same object.
 */
package com.brideno.integration.transform;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class TransformerFactoryTest {

    @Test
    void transformerRegisteredWithCapitalsIsFoundUnderItsId() {
        Transformer transformer = input -> new byte[0];
        TransformerFactory.instance().registerTransformer("Report", transformer);

        assertSame(transformer, TransformerFactory.instance().getTransformer("Report"));
    }
}
