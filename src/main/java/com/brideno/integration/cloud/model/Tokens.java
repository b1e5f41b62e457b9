package com.brideno.integration.cloud.model;

/**
 * Credit count response of the cloud service.
 */
public class Tokens {

    /**
     * Remaining credits
     */
    private Token tokens;

    /**
     * Get remaining credits
     *
     * @return tokens
     */
    public Token getTokens() {
        // Null until filled; no constructor or setter here assigns it.
        return tokens;
    }

}
