package com.brideno.event;

import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Defines the default behavior for <code>Event</code>s. 
 */
public abstract class AbstractEvent<P> implements Event<P> {
	protected final Logger log = LoggerFactory.getLogger(this.getClass());
	private boolean consumed;
	private P payload;
	private final String action;
	private final int hook;
	/**
	 * java.sql.Timestamp is used only as a millisecond time value here.
	 */
	private final Timestamp eventTime = new java.sql.Timestamp(System.currentTimeMillis());
	
	/**
	 * @param payload The (optional) event payload.
	 * @param action The action to be taken upon processing of this event. 
	 * @see {@link Event.getAction()}
	 * @param hook The event hook to associate with the reporting lifecycle. 
	 * @see {@link Event.getHook()}
	 */
	protected AbstractEvent(P payload, String action, int hook) {
		this.payload = payload;
		this.action = action;
		this.hook = hook;
	}

	@Override
	public P getPayload() {
		return payload;
	}

	@Override
	public void setPayload(P payload) {
		if (log.isDebugEnabled()) {
			log.debug("Event payload set to " + payload);
		}
		this.payload = payload;
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public int getHook() {
		return hook;
	}

	@Override
	public boolean isConsumed() {
		return consumed;
	}

	@Override
	public void consume() {
		if (log.isInfoEnabled()) {
			log.info(this.getClass().getName() + " consumed");
		}
		// Consuming is one-way; nothing resets the flag.
		consumed = true;
	}

	public Timestamp getEventTime() {
		return eventTime;
	}
}
