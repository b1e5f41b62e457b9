package com.brideno.assemblyHub.model.help;

import com.brideno.model.Model;

/**
 * A help category returned in a search response.
 */
public class HelpCategory implements Model
{
    /**
     * Pins the Java serialization version; changing it breaks earlier serialized forms.
     */
    static final long serialVersionUID = 1L;
}
