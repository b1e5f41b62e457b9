package com.brideno.integration.cloud.model;

/**
 * Login request body sent to the cloud service: the API key and its secret key.
 */
public class Credential {

    /**
     * Name of the API key
     */
    private String apiKey;

    /**
     * Secret key generated with the API key
     */
    private String secretKey;

    /**
     * Credential constructor
     *
     * @param apiKey
     * @param secretKey
     */
    public Credential(String apiKey, String secretKey) {
        // Both values are stored as given; neither is checked for null or empty.
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

}
