/*
 * A serializable call message with the same type, session key, payload, id and blocking fields as
 * Packet, but no endpoint bytes or endpoint type. When no id is given, a shared random generator
 * supplies one.
 */
package com.brideno.net;

import java.io.Serializable;
import java.util.Random;

public class ServiceCall
        implements Serializable {

    private static final Random numberGenerator = new Random();
    private static final long serialVersionUID = 9264915198251609L;

    private int packetType;
    private String sessionKey;
    private Object payload;
    private int packetId;
    private boolean blocking = false;

    public ServiceCall(int packetType, String sessionKey, Object payload){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        // A random id can be any int, negative numbers included.
        packetId = numberGenerator.nextInt();
    }

    public ServiceCall(int packetType, String sessionKey, Object payload, int packetId){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        this.packetId = packetId;
    }

    /**
     * Leaves the type and id at 0, the session key and payload null, and blocking false.
     */
    public ServiceCall(){
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Packet{" +
                "packetType=" + packetType +
                ", sessionKey=" + sessionKey +
                ", payload=" + payload +
                ", packetId=" + packetId +
                ", blocking=" + blocking +
                '}';
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }
}
