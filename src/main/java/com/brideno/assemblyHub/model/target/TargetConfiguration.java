/*
 * Marks a target configuration for serialization under id 3001 and carries no fields other than
 * serialVersionUID.
 */
package com.brideno.assemblyHub.model.target;

import com.brideno.model.Model;

/**
 * A configuration of a target.
 */
public class TargetConfiguration implements Model {

    static final long serialVersionUID = 1L;

    @Override
    public short getSerializerId() {
        return 3001;
    }
}
