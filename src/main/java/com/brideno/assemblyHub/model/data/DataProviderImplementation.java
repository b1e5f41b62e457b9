package com.brideno.assemblyHub.model.data;

import com.brideno.model.Model;

/**
 * The implementation of a data provider that a data source or suite refers to.
 */
public class DataProviderImplementation implements Model {

    static final long serialVersionUID = 1L;

    /**
     * Id 1702 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 1702;
    }
}
