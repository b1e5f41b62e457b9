package com.brideno.model;

import java.util.HashMap;

/**
 * Response of a REST call: status code, message, content and error content; the map itself holds
 * the response headers by name.
 */
public class RESTHttpResponse extends HashMap<String, String> implements Model {

    private int responseCode;

    private String responseMessage;

    private String content;

    private String errorContent;

    /**
     * Null until setSuccess is called; while null, success follows the response code.
     */
    private Boolean success;

    /**
     * Leaves the code at zero, which isSuccess treats as failure.
     */
    public RESTHttpResponse() {
    }

    /**
     * Success stays unset, so it follows the response code.
     */
    public RESTHttpResponse(int responseCode, String responseMessage, String content, String errorContent) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.content = content;
        this.errorContent = errorContent;
    }

    @Override
    public short getSerializerId() {
        return -102;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContent() {
        return content;
    }

    public String getErrorContent() {
        return errorContent;
    }

    /**
     * An explicit setSuccess value wins over the code, even false on a 2xx response.
     */
    public boolean isSuccess() {
        if (success != null) {
            return success;
        }
        // Example: 200 and 204 count as success; 301, 404 and 500 do not.
        return responseCode >= 200 && responseCode < 300;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Headers print last, through the map's own toString.
        return "RESTHttpResponse{" +
                "responseCode=" + responseCode +
                ", responseMessage=" + responseMessage +
                ", content=" + content +
                ", errorContent=" + errorContent +
                ", headers=" + super.toString() +
                '}';
    }
}
