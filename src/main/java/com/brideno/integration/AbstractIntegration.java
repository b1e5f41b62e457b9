package com.brideno.integration;

import com.brideno.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.cli.Option;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for integrations: keeps a handler list and a name-to-value property map, and formats option
 * names with the integration key as a prefix.
 */
public abstract class AbstractIntegration implements Integration {

    protected final Logger log = LoggerFactory.getLogger(this.getClass());

    private final List<EventHandler> handlerList = new ArrayList<>(10);
    private final Map<String, String> propertyMap = new HashMap<>(10);

    protected final void addHandler(final EventHandler eventHandler) {
        if (log.isInfoEnabled()) {
            log.info("Adding " + eventHandler.getClass().getName() + " to handler list");
        }
        handlerList.add(eventHandler);
    }

    @Override()
    public String getTitle() {
        // Implementation title, version and vendor come from the jar manifest, so any of them may
        // print as "null" when run outside a packaged jar.
        final Package pack = this.getClass().getPackage();
        final String version = pack.getImplementationVersion();
        final String title = pack.getImplementationTitle();
        final String vendor = pack.getImplementationVendor();

        return title + "(" + version + ") - by " + vendor;
    }

    /**
     * Format the provided name in a consistent way.
     *
     * @param name The name used to access the property in the Configuration.
     *
     * @return The name that should be used to access the property in the Configuration.
     */
    protected String createName(final String name) {
        // With key "CLD" and name "gridId" this gives "CLD_gridId"; a null key leaves the name
        // unchanged.
        if (getKey() != null) {
            return getKey() + "_" + name;
        }

        return name;
    }

    /**
     * Gets the available options.
     *
     * @return The available options.
     */
    @Override()
    public Option[] getOptions() {
        // Null means the integration offers no options; subclasses override this to declare
        // theirs.
        return null;
    }

    @Override()
    public List<EventHandler> getHandlers() {
        // The live list is returned, so callers can change it, and it is empty until handlers are
        // added.
        return handlerList;
    }

    @Override()
    public String getProperty(final String name) {
        // Properties are looked up by the exact name passed in, without the key prefix, and null
        // means unset.
        return propertyMap.get(name);
    }

    @Override()
    public void setProperty(final String name, final String value) {
        propertyMap.put(name, value);
    }

    @Override
    public void initialize() {

    }

}
