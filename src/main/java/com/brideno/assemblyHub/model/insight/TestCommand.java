/*
 * Carries no fields or behavior beyond returning 1910 as its Model serializer id.
 */
package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

public class TestCommand implements Model
{
    static final long serialVersionUID = 1;

    @Override public short getSerializerId()
    {
        return 1910;
    }
}
