/*
 * Process-wide registry of ExceptionMediator callbacks. Mediators are appended to a list, and
 * notifyAll passes an exception to each one in registration order.
 */
package com.brideno.exception;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionMediationManager implements Iterable<ExceptionMediator> {
    private Logger log = LoggerFactory.getLogger(getClass());

    private static final ExceptionMediationManager singleton = new ExceptionMediationManager();

    public static ExceptionMediationManager instance() {
        return singleton;
    }

    private ExceptionMediationManager() {
    }

    private final List<ExceptionMediator> mediatorList = new ArrayList<>(5);

    public void registerMediator(ExceptionMediator exceptionMediator) {
        // Duplicates are not checked, so a mediator registered twice is notified twice.
        mediatorList.add(exceptionMediator);
    }

    @Override
    public Iterator<ExceptionMediator> iterator() {
        return mediatorList.iterator();
    }

    @Override
    public Spliterator<ExceptionMediator> spliterator() {
        return mediatorList.spliterator();
    }

    public void clear() {
        mediatorList.clear();
    }

    /**
     * Overloads Object.notifyAll() with a parameter and has nothing to do with waiting threads.
     */
    public void notifyAll(AbstractException aE) {
        for (ExceptionMediator eM : this) {
            try {
                eM.notify(aE);
            } catch (Throwable t) {
                // A failing mediator is only logged, so the mediators after it are still notified.
                log.warn("Error notfying mediators of failure", t);
            }
        }
    }
};
