package com.brideno.event;

/** 
 * Defines the contract for event like objects in the API.
 */
public interface Event<P> {

	/**
	 * Returns the payload associated with this event.
	 */
	public P getPayload();
	
	/**
	 * Sets the payload associated with this event.
	 * @param payload
	 */
	public void setPayload(P payload);
	
	/**
	 * The <code>EventAction</code> associated with this event. The action type
	 * represents the action to be performed for the event once it is triggered.
	 * 
	 * @return A textual action to be performed for the event.
	 */
	public String getAction();

	/**
	 * @return An integer representation of the hook the event should be
	 *         associated with. This is intended to be a reference to one of the
	 *         reporter life-cycle methods the event should be associated with.
	 */
	public int getHook();
	
	/**
	 * Flags the event as consumed. This indicates that the end-application or subsystem
	 * has handled the event appropriately.
	 */
	public void consume();
	
	/**
	 * Indicates that the end-application or subsystem has handled the event
	 * appropriately. This flag is used to prevent duplicate or iterative
	 * processing of events.
	 * 
	 * @return True if the event has been processed, false otherwise.
	 */
	public boolean isConsumed();
	
	/**
	 * Numeric event type, included in asString.
	 */
	public int getType();
	
	/**
	 * A <code>String</code> representation of the event.
	 * @return a readable representation of the event populated from the state of the object.
	 */
	public default String asString() {
		// Produces "action, hook, type, consumed", e.g. "run, 2, 1, false".
		StringBuilder builder = new StringBuilder();
		builder.append(
			getAction())
			.append(", ")
				.append(getHook())
					.append(", ")
						.append(
							getType())
							.append(", ")
								.append(isConsumed());
		
		return builder.toString();
	}
	
}
