/*
 * A serializable message that carries a type code, session key, object payload, optional raw
 * endpoint bytes with their own type code, an id and a blocking flag. Constructors that take no id
 * draw a random one from a shared generator. The payload must itself be serializable for the
 * packet to serialize.
 */
package com.brideno.net;

import java.io.Serializable;
import java.util.Random;

public class Packet
        implements Serializable {

    /**
     * Static, so it is shared by all packets and is not part of the serialized form.
     */
    private static final Random numberGenerator = new Random();
    private static final long serialVersionUID = 9264915198251609L;

    private int packetType;
    private String sessionKey;
    private Object payload;
    private byte[] endpointPayload = new byte[0];
    private int endpointType = 0;
    private int packetId;

    private boolean blocking = false;

    public Packet(int packetType, String sessionKey, Object payload){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        // A random id can be any int, negative numbers included.
        packetId = numberGenerator.nextInt();
    }

    public Packet(int packetType, String sessionKey, Object payload, int packetId){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        this.packetId = packetId;
    }

    public Packet(int packetType, String sessionKey, Object payload, byte[] endpointPayload){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        this.packetId = numberGenerator.nextInt();
        // A null argument becomes an empty array, so these constructors never leave
        // endpointPayload null. setEndpointPayload stores whatever it is given.
        if(endpointPayload == null){
            this.endpointPayload = new byte[0];
        } else {
            this.endpointPayload = endpointPayload;
        }
    }

    public Packet(int packetType, String sessionKey, Object payload, byte[] endpointPayload, int packetId){
        this.packetType = packetType;
        this.sessionKey = sessionKey;
        this.payload = payload;
        this.packetId = packetId;
        if(endpointPayload == null){
            this.endpointPayload = new byte[0];
        } else {
            this.endpointPayload = endpointPayload;
        }
    }

    /**
     * Leaves the type, endpoint type and id at 0, the session key and payload null, and
     * endpointPayload empty.
     */
    public Packet(){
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
        // Endpoint payload and endpoint type are left out of the text.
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

    public byte[] getEndpointPayload(){
        return endpointPayload;
    }

    public void setEndpointPayload(byte[] endpointPayload) {
        this.endpointPayload = endpointPayload;
    }

    public int getEndpointType() {
        return endpointType;
    }

    public void setEndpointType(int endpointType) {
        this.endpointType = endpointType;
    }
}
