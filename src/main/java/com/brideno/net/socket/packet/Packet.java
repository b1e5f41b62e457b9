/*
 * Serializable contract for objects exposing a packet type plus a settable id and key.
 */
package com.brideno.net.socket.packet;

import java.io.Serializable;

public interface Packet extends Serializable {

	public int getPacketType();

	public int getId();
	
	public void setId(int id);

	/**
	 * Boxed, so unlike the int id the key can be null.
	 */
	public Integer getKey();

	public void setKey(Integer key);
	
}
