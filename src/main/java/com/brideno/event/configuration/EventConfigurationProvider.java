/*
 * Contract for storing and reading the active handler list, either set directly or built from
 * handler entries.
 */
package com.brideno.event.configuration;

import com.brideno.event.handler.EventHandler;
import com.brideno.model.EventHandlerEntry;

import java.util.List;

public interface EventConfigurationProvider {

    List<EventHandler> getHandlerList();

    void setHandlerList(List<EventHandler> handlerList);

    List<EventHandler> setHandlerEntryList(List<EventHandlerEntry> entryList);
}
