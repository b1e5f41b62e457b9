/*
 * Stores the handler list per thread, so each thread sees only the list it set itself.
 */
package com.brideno.event.configuration.spi;

import com.brideno.event.handler.EventHandler;

import java.util.List;

public class ThreadedEventConfigurationHandler extends AbstractEventConfigurationProvider {
    private final ThreadLocal<List<EventHandler>> handlerList = new ThreadLocal<>();


    @Override
    protected List<EventHandler> _getHandlerList() {
        // A thread that never called setHandlerList gets null.
        return handlerList.get();
    }

    @Override
    public void setHandlerList(List<EventHandler> handlerList) {
        this.handlerList.set(handlerList);
    }
}
