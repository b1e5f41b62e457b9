/*
 * Carries one generator queue entry over the socket layer, along with an id, an optional key, a
 * boolean result flag and an action id. Through the Packet interface it reports serializer id 2301
 * and the data packet type. The no-argument constructor leaves the queue and key null, the flag
 * false and the ints zero. The one-argument constructor sets only the queue, so the other fields
 * must be filled through their setters.
 */
package com.brideno.assemblyHub.model.generator;

import com.brideno.model.Model;
import com.brideno.net.PacketType;
import com.brideno.net.socket.packet.Packet;

public class CompilePacket implements Packet, Model {

	private GeneratorQueue gQ;
	private int id;
	/**
	 * Boxed so it can be null; until it is set, toString prints "null" for it.
	 */
	private Integer key;
	private boolean status;
	private int actionId;
	
	public CompilePacket() {
	}
	public CompilePacket(GeneratorQueue gQ) {
		super();
		this.gQ=gQ;		
	}
	@Override
	public short getSerializerId() {
		return 2301;
	}

	@Override
	public int getPacketType() {
		return PacketType.data.id;
	}

	
	@Override
	public String toString() {
		// Builds a multi-line, star-bordered dump using CRLF line endings. The queue line uses
		// GeneratorQueue.toString, which formats that entry's createDate, so the entry should have
		// one.
		StringBuilder sB = new StringBuilder();
		sB.append("\r\n*****************************************************************************************\r\n");
		sB.append("* Handshake Packet \r\n* \r\n");
		sB.append("* id: ").append(getId()).append("\r\n");
		sB.append("* key: ").append(getKey()).append("\r\n");
		sB.append("* generationQueue: ").append(getGeneratorQueue()).append("\r\n");
		sB.append("* result: ").append(isStatus()).append("\r\n");
		sB.append("*****************************************************************************************\r\n");
		return sB.toString();
	}
	
	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public Integer getKey() {
		return key;
	}

	@Override
	public void setKey(Integer key) {
		this.key = key;
	}

	public GeneratorQueue getGeneratorQueue() {
		return gQ;
	}

	public void setGeneratorQueue(GeneratorQueue gQ) {
		this.gQ = gQ;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public int getActionId() {
		return actionId;
	}
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
}
