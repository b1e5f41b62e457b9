/*
 * Shared base for providers. getHandlerList logs, then reads from the subclass's storage.
 * setHandlerEntryList turns each entry's handler id, action and hook id into a handler through
 * EventHandlerManager, stores the result through the subclass's setHandlerList and returns that
 * same list.
 */
package com.brideno.event.configuration.spi;

import com.brideno.event.EventHandlerManager;
import com.brideno.event.configuration.EventConfigurationProvider;
import com.brideno.event.handler.EventHandler;
import com.brideno.model.EventHandlerEntry;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEventConfigurationProvider implements EventConfigurationProvider {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    protected abstract List<EventHandler> _getHandlerList();

    @Override
    public List<EventHandler> getHandlerList() {
        if (log.isDebugEnabled())
            log.debug("Getting Event Handler List");
        return _getHandlerList();
    }

    @Override
    public List<EventHandler> setHandlerEntryList(List<EventHandlerEntry> entryList) {
        List<EventHandler> handlerList = new ArrayList<>(10);

        // An entry whose handler cannot be created is logged and left out, so the result can be
        // shorter than entryList; a null entryList throws NullPointerException.
        entryList.forEach(e -> {
            try {
                handlerList.add(EventHandlerManager.instance().getHandler(e.getHandlerId(), e.getAction(), e.getHookId()));
            } catch (Exception _e) {
                log.error("Error creating ", _e);
            }
        });

        // Where the list ends up depends on the subclass; the threaded provider stores it for the
        // calling thread only.
        setHandlerList(handlerList);
        return handlerList;
    }
}
