package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.Model;

/**
 * A router type that execution targets may use.
 */
public class SupportedRouter implements Model {

    static final long serialVersionUID = 1L;

    /**
     * Id 1405 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 1405;
    }
}
