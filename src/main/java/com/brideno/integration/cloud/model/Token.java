package com.brideno.integration.cloud.model;

/**
 * Holds the number of executions available. It is stored as a double, so it can be fractional.
 */
public class Token {

    /**
     * Number of executions
     */
    private double N;

    /**
     * Get number of execution available
     *
     * @return N
     */
    public double getN() {
        return N;
    }

    /**
     * Set number of execution available
     *
     * @param n
     */
    public void setN(double n) {
        N = n;
    }

}
