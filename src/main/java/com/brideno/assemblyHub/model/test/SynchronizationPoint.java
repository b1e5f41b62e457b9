package com.brideno.assemblyHub.model.test;

import com.brideno.model.Model;

/**
 * A synchronization point of a suite.
 */
public class SynchronizationPoint implements Model {

    static final long serialVersionUID = 1L;

    /**
     * Id 3203 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 3203;
    }
}
