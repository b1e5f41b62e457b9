/*
 * Holds one node record filled by Gson, where the JSON key uri fills url and the stereotypes field
 * arrives as raw JSON text. normalize() turns that text into a list of Stereotype entries. Callers
 * populate the record first and then call normalize(), because until then getStereotypeList()
 * returns whatever list the object already had, empty by default. A failed parse is logged and
 * leaves the earlier list in place. The static Gson and list Type are shared by normalize() and
 * main, which parses a sample array.
 */
package com.brideno.selenium4helper.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Node {
    private final Logger log = LoggerFactory.getLogger(getClass());
    
    private static final Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds Stereotype objects
     * rather than raw maps.
     */
    private static final transient Type sType = new TypeToken<List<Stereotype>>() {
    }.getType();
    private String id;
    @SerializedName("uri")
    private String url;
    private String status;
    private int maxSession;
    private int slotCount;
    /**
     * Raw JSON array text, turned into stereotypeList only by normalize().
     */
    private String stereotypes;
    private String version;
    @SerializedName("osInfo")
    private OSInfo osInfo;

    private List<Stereotype> stereotypeList = new ArrayList<>(10);

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMaxSession() {
        return maxSession;
    }

    public void setMaxSession(int maxSession) {
        this.maxSession = maxSession;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public String getStereotypeDetail() {
        return stereotypes;
    }

    public void setStereotypeDetail(String stereotypes) {
        this.stereotypes = stereotypes;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public OSInfo getIsInfo() {
        return osInfo;
    }

    public void setIsInfo(OSInfo osInfo) {
        this.osInfo = osInfo;
    }

    public List<Stereotype> getStereotypeList() {
        return stereotypeList;
    }

    public void normalize() {
        // Null or whitespace-only text skips parsing entirely.
        if (stereotypes != null && !stereotypes.isBlank()) {
            try {
                stereotypeList = gson.fromJson(stereotypes.replace("\\u", "\\\\u"), sType);
            } catch (Exception e) {
                log.atWarn().log("Failed to parse [" + stereotypes + "]", e);
            }
        }
    }
    
    public static void main(String[] args) {
        String s = "[\n" + 
                "  {\n" + 
                "    \"slots\": 1,\n" + 
                "    \"stereotype\": {\n" + 
                "      \"browserName\": \"chrome\",\n" + 
                "      \"browserVersion\": \"120.0\",\n" + 
                "      \"goog:chromeOptions\": {\n" + 
                "        \"binary\": \"/usr/bin/google-chrome\"\n" + 
                "      },\n" + 
                "      \"platformName\": \"linux\",\n" + 
                "      \"se:noVncPort\": 7900,\n" + 
                "      \"se:vncEnabled\": true\n" + 
                "    }\n" + 
                "  }\n" + 
                "]";

        System.out.println(s);
        // Inside the map, Gson reads 7900 as a Double and chromeOptions as a nested map; the
        // result is discarded, so only a thrown exception shows a problem.
        gson.fromJson(s, sType);
    }
}
