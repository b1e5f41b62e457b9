package com.brideno.integration.cloud.model;

/**
 * Login response of the cloud service. Its session key is sent as the Authorization header of
 * every later request.
 */
public class Session {

    /**
     * Key of the session
     */
    private String sessionKey;

    /**
     * Get key of the session
     *
     * @return session key
     */
    public String getSessionKey() {
        // Null until filled; no constructor or setter here assigns it.
        return sessionKey;
    }

}
