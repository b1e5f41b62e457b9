package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

/**
 * A test execution as seen by insight, registered so it can be told apart on the wire.
 */
public class InsightTestExecution implements Model
{
    /**
     * Id 1908 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId()
    {
        return 1908;
    }
}
