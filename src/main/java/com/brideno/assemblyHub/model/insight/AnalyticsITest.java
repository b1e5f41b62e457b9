package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

/**
 * A test as seen by analytics, registered so it can be told apart on the wire.
 */
public class AnalyticsITest implements Model
{
    /**
     * Id 1901 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId()
    {
        return 1901;
    }
}
