package com.brideno.assemblyHub.model.data;

import com.brideno.model.Model;

/**
 * A field of a data table, registered so it can be told apart on the wire.
 */
public class DataField implements Model
{
    /**
     * Id 1701 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId()
    {
        return 1701;
    }
}
