/*
 * Marks a target version for serialization under id 3003 and holds no data of its own.
 */
package com.brideno.assemblyHub.model.target;

import com.brideno.model.Model;

/**
 * A version of a target.
 */
public class TargetVersion implements Model {

    static final long serialVersionUID = 1L;

    @Override
    public short getSerializerId() {
        return 3003;
    }
}
