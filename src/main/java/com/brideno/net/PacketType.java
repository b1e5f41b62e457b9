/*
 * Each constant pairs a numeric id with a readable label; the ids jump from 4 to 99.
 */
package com.brideno.net;

public enum PacketType {
    auth(0, "auth"),
    handshake(1, "handshake"),
    data(2, "data"),
    rdata(3, "return data"),
    initialize(4, "initialize remote"),

    close(99, "disconnect");

    public final int id;
    public final String name;

    PacketType(int id, String name){
        this.id = id;
        this.name = name;
    }
}
