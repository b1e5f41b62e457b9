/*
 * Holds one process-wide EventConfigurationProvider behind a singleton, starting with the
 * per-thread provider, which callers may swap out through setProvider.
 */
package com.brideno.event.configuration;

import com.brideno.event.configuration.spi.ThreadedEventConfigurationHandler;

public class EventConfigurationMediator {
    private static final EventConfigurationMediator singleton = new EventConfigurationMediator();

    public static EventConfigurationMediator instance() {
        return singleton;
    }

    private EventConfigurationMediator() {
        // Defaulting to the threaded provider
        setProvider(new ThreadedEventConfigurationHandler());
    }

    private EventConfigurationProvider provider;

    public EventConfigurationProvider getProvider() {
        return provider;
    }

    public final void setProvider(EventConfigurationProvider provider) {
        // Replacing the provider affects every caller of instance(), since they all share this one
        // object.
        this.provider = provider;
    }

}
