/*
 * Maps integer ids to handler classes loaded by name, then builds a new handler for an id by
 * reflection through a public constructor taking an EventAction and an int. Id 1 is registered at
 * construction, and registering an existing id replaces its class. The single instance is created
 * eagerly and shared.
 */
package com.brideno.event;

import com.brideno.event.action.EventAction;
import com.brideno.event.handler.EventHandler;
import com.brideno.exception.AlchemyException;
import com.brideno.exception.ExceptionType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * <h4> Responsible for managing <code>EventHandler</code> registrations. </h4> 
 * <p> This implementation enforces the provider pattern.</p>
 */
public class EventHandlerManager {
	private static final EventHandlerManager singleton = new EventHandlerManager();

	/**
	 * handlerMap is initialized before this body runs, even though it is declared below, so
	 * registering here works.
	 */
	private EventHandlerManager() {
		registerHandler(1, "com.brideno.event.handler.DebugEventHandler");
	}

	public static final EventHandlerManager instance() {
		return singleton;
	}

	private final Map<Integer, Class> handlerMap = new HashMap<Integer, Class>(10);

	public final void registerHandler(int id, String handlerClass) {
		try {
			// Class.forName also loads and initializes the named class; an unknown name becomes an
			// AlchemyException carrying the original cause.
			handlerMap.put(id, Class.forName(handlerClass));
		} catch (ClassNotFoundException e) {
			throw new AlchemyException(
				ExceptionType.EVENT_HANDLER_CONFIGURATION,
					"Could not locate implementation of EventHandler as ["
						+ handlerClass + "]",
							e);
		}
	}

	public final Class getHandlerClass(int id) {
		return handlerMap.get(id);
	}

	public final EventHandler getHandler(int id, String actionDefinition, int hook) {
		Class<EventHandler> handlerClass = getHandlerClass(id);
		if (handlerClass == null) {
			throw new AlchemyException(
				ExceptionType.EVENT_HANDLER_CONFIGURATION,
					"Unknown Error Handler Implementation - " + id);
		}
		try {
			// getConstructor finds only public constructors whose parameters are exactly
			// EventAction and int; without one, the NoSuchMethodException branch runs.
			Constructor constructor = handlerClass.getConstructor(
				new Class[] {EventAction.class, int.class});
			
			return (EventHandler) constructor.newInstance(
				new EventAction(actionDefinition), hook);
			
		} catch (NoSuchMethodException e) {
			throw new AlchemyException(
				ExceptionType.EVENT_HANDLER_CONFIGURATION,
					"An EventHandler implemenation must include a constructor with a string and int",
						e);
			
		} catch (IllegalAccessException | InstantiationException | SecurityException | InvocationTargetException e) {
			throw new AlchemyException(
				ExceptionType.EVENT_HANDLER_CONFIGURATION,
					"Error creating event handler",
						e);
		}
	}
}
