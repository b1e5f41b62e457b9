/*
 * Base class for transformers. The final transform method logs the concrete class at info level
 * and then hands the input to the subclass's _transform.
 */
package com.brideno.integration.transform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTransformer implements Transformer {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    protected abstract byte[] _transform(final Object input);

        @Override
    public final byte[] transform(final Object input) {

        if(log.isInfoEnabled()) log.info("Transforming output using " + this.getClass().getSimpleName());

        return _transform(input);
    }
}
