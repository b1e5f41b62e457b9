package com.brideno.integration;

import com.brideno.event.handler.EventHandler;

import java.util.List;

/**
 * This class is used for handling expansion of the command line parameters to the
 * application.
 *
 */
public interface Integration extends Integratable {

    /**
     * Gets the list of event handlers.
     *
     * @return List of event handlers, never null, but may be empty.
     */
    public List<EventHandler> getHandlers();

}
