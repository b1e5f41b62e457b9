package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

/**
 * One execution of a suite, as a suite command carries it.
 */
public class InsightSuiteExecution implements Model {

    static final long serialVersionUID = 1L;

    /**
     * Id 1906 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 1906;
    }
}
