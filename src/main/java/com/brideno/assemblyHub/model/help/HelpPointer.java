package com.brideno.assemblyHub.model.help;

import com.brideno.model.Model;

/**
 * A help pointer returned in a search response.
 */
public class HelpPointer implements Model
{
    /**
     * Pins the Java serialization version; changing it breaks earlier serialized forms.
     */
    static final long serialVersionUID = 1L;
}
