package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

/**
 * An insight session, registered so it can be told apart on the wire.
 */
public class InsightSession implements Model
{
    /**
     * Id 1903 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId()
    {
        return 1903;
    }
}
