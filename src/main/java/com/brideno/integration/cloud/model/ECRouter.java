package com.brideno.integration.cloud.model;

import java.util.List;

/**
 * Execution router of a suite and the targets it runs. Router id 8 is the cloud router.
 */
public class ECRouter {

    /**
     * Id of router
     */
    private int routerId;

    /**
     * Targets executed on this router
     */
    private List<ECTarget> targetList;

    /**
     * Get id of router
     *
     * @return router id
     */
    public int getRouterId() {
        // Zero when never assigned.
        return routerId;
    }

    /**
     * Get targets executed on this router
     *
     * @return list of targets
     */
    public List<ECTarget> getTargetList() {
        // Returns the held list itself, not a copy. No constructor or setter here assigns it.
        return targetList;
    }

}
