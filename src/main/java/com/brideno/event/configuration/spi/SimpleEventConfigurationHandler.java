/*
 * Keeps one handler list shared by all threads; the list can be replaced whole or grown one
 * handler at a time.
 */
package com.brideno.event.configuration.spi;

import com.brideno.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.List;

public class SimpleEventConfigurationHandler extends AbstractEventConfigurationProvider {
    private List<EventHandler> handlerList;

    public SimpleEventConfigurationHandler() {
        handlerList = new ArrayList<>(10);
    }

    @Override
    protected List<EventHandler> _getHandlerList() {
        return handlerList;
    }

    @Override
    public void setHandlerList(List<EventHandler> handlerList) {
        // The list is kept by reference, so later addHandler calls also change the caller's list.
        this.handlerList = handlerList;
    }

    public void addHandler(EventHandler eventHandler) {
        // setHandlerList accepts null, so the list is rebuilt before the add.
        if (handlerList == null)
            handlerList = new ArrayList<>(10);
        handlerList.add(eventHandler);
    }
}
