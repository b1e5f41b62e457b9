package com.brideno.integration.cloud.model;

/**
 * Browser grid description exchanged with the cloud service. The no-argument constructor leaves
 * the strings null and the counts and timeouts zero, so a caller must fill them in before using
 * the grid.
 */
public class Grid {

    /**
     * Indicator of local testing
     */
    private boolean localTesting;

    /**
     * Name of grid
     */
    private String name;

    /**
     * Id of grid
     */
    private String gridId;

    /**
     * CFN id of grid
     */
    private String cfnId;

    /**
     * Amount of Firefox browsers in grid
     */
    private int firefoxCount;

    /**
     * Status of browser grid
     */
    private String status;

    /**
     * Amount of Chrome browsers in grid
     */
    private int chromeCount;

    /**
     * Amount of Edge browsers in grid
     */
    private int edgeCount;

    /**
     * Browser grid view URL
     */
    private String thumbnailsUrl;

    /**
     * Browser grid recording URL
     */
    private String recordingUrl;

    /**
     * Browser grid proxy URL
     */
    private String proxyUrl;

    /**
     * Inactivity timeout of the grid
     */
    private int inactivityTimeout;

    /**
     * Inactivity timeout of each node within the grid
     */
    private int nodeInactivityTimeout;

    /**
     * Initial inactivity timeout of each node within the grid
     */
    private int nodeInactivityInitialTimeout;

    /**
     * Indicator that grid will remain running
     */
    private boolean keepAlive = false;

    /**
     * Grid constructor
     */
    public Grid() {
    }

    /**
     * Grid constructor
     *
     * @param localTesting
     * @param name
     */
    public Grid(boolean localTesting, String name) {
        this.localTesting = localTesting;
        this.name = name;
    }

    /**
     * Get indicator of local testing
     *
     * @return local_testing
     */
    public boolean isLocalTesting() {
        return localTesting;
    }

    /**
     * Set Indicator of local testing
     *
     * @param localTesting
     */
    public void setLocalTesting(boolean localTesting) {
        this.localTesting = localTesting;
    }

    /**
     * Get grid name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Set grid name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get grid Id
     *
     * @return grid_id
     */
    public String getGridId() {
        return gridId;
    }

    /**
     * Set grid Id
     *
     * @param gridId
     */
    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    /**
     * Get grid CFN id
     *
     * @return cfn_id
     */
    public String getCfnId() {
        return cfnId;
    }

    /**
     * Set grid CFN id
     *
     * @param cfnId
     */
    public void setCfnId(String cfnId) {
        this.cfnId = cfnId;
    }

    /**
     * Get Firefox browser count
     *
     * @return firefox_count
     */
    public int getFirefoxCount() {
        // Firefox, Chrome and Edge counts are independent fields. The grid size is their sum, and
        // nothing here checks that they are non-negative.
        return firefoxCount;
    }

    /**
     * Set Firefox browser count
     *
     * @param firefoxCount
     */
    public void setFirefoxCount(int firefoxCount) {
        this.firefoxCount = firefoxCount;
    }

    /**
     * Get status of grid
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set status of grid
     *
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get Chrome browser count
     *
     * @return chromeCount
     */
    public int getChromeCount() {
        return chromeCount;
    }

    /**
     * Set Chrome browser count
     *
     * @param chromeCount
     */
    public void setChromeCount(int chromeCount) {
        this.chromeCount = chromeCount;
    }

    /**
     * Get Edge browser count
     *
     * @return edge_count
     */
    public int getEdgeCount() {
        return edgeCount;
    }

    /**
     * Set Edge browser count
     *
     * @param edgeCount
     */
    public void setEdgeCount(int edgeCount) {
        this.edgeCount = edgeCount;
    }

    /**
     * Get browser grid view URL
     *
     * @return thumbnails_url
     */
    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    /**
     * Set browser grid view URL
     *
     * @param thumbnailsUrl
     */
    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    /**
     * Get browser grid recording URL
     *
     * @return recording_url
     */
    public String getRecordingUrl() {
        return recordingUrl;
    }

    /**
     * Set browser grid recording URL
     *
     * @param recordingUrl
     */
    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    /**
     * Get browser grid proxy URL
     *
     * @return proxy_url
     */
    public String getProxyUrl() {
        return proxyUrl;
    }

    /**
     * Set browser grid proxy URL
     *
     * @param proxyUrl
     */
    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    /**
     * Get inactivity timeout
     *
     * @return inactivity_timeout
     */
    public int getInactivityTimeout() {
        // The timeouts carry no unit in this class, so the unit is whatever the service agrees on.
        // Zero is the unset default and is not told apart from an explicit zero.
        return inactivityTimeout;
    }

    /**
     * Set inactivity timeout
     *
     * @param inactivityTimeout
     */
    public void setInactivityTimeout(int inactivityTimeout) {
        this.inactivityTimeout = inactivityTimeout;
    }

    /**
     * Get node inactivity timeout
     *
     * @return node_inactivity_timeout
     */
    public int getNodeInactivityTimeout() {
        return nodeInactivityTimeout;
    }

    /**
     * Set node inactivity timeout
     *
     * @param nodeInactivityTimeout
     */
    public void setNodeInactivityTimeout(int nodeInactivityTimeout) {
        this.nodeInactivityTimeout = nodeInactivityTimeout;
    }

    /**
     * Get node inactivity initial timeout
     *
     * @return node_inactivity_initial_timeout
     */
    public int getNodeInactivityInitialTimeout() {
        return nodeInactivityInitialTimeout;
    }

    /**
     * Set node inactivity initial timeout
     *
     * @param nodeInactivityInitialTimeout
     */
    public void setNodeInactivityInitialTimeout(int nodeInactivityInitialTimeout) {
        this.nodeInactivityInitialTimeout = nodeInactivityInitialTimeout;
    }

    /**
     * Check if keep browser grid running indicator is on or off
     *
     * @return keep_alive
     */
    public boolean isKeepAlive() {
        // False by default, so a grid is not kept running unless this flag is turned on
        // explicitly.
        return keepAlive;
    }

    /**
     * Turn keep browser grid running on or off
     *
     * @param keepAlive
     */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

}
