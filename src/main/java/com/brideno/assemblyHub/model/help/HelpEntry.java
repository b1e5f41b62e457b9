package com.brideno.assemblyHub.model.help;

import com.brideno.model.Model;

/**
 * A help entry returned in a search response.
 */
public class HelpEntry implements Model
{
    /**
     * Pins the Java serialization version; changing it breaks earlier serialized forms.
     */
    static final long serialVersionUID = 1L;
}
