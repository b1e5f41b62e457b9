package com.brideno.assemblyHub.model.data;

import com.brideno.model.Model;

/**
 * A table of a data source.
 */
public class DataTable implements Model {

    static final long serialVersionUID = 1L;

    /**
     * Id 1704 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 1704;
    }
}
