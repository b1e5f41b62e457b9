/*
 * Checks three model behaviours. ExecutionTargets.normalize links each target to the router whose
 * alchemy id and seed both match the target's router id. ExecutionTargetProperty takes its name
 * and starting value from a SupportedProperty. getProperty on Target and DataSource returns the
 * value of the first property whose name matches exactly. Each test builds plain objects through
 * setters and small factories, calls one method and asserts the result, with no state shared
 * between tests.
 */
package com.brideno.assemblyHub.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brideno.assemblyHub.model.data.DataProviderProperty;
import com.brideno.assemblyHub.model.data.DataSource;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTarget;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargetProperty;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargetRouter;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargets;
import com.brideno.assemblyHub.model.executionTarget.SupportedProperty;
import com.brideno.assemblyHub.model.target.Target;
import com.brideno.assemblyHub.model.target.TargetProperty;
import com.brideno.model.AlchemyIDContainer;

import java.util.List;

import org.junit.jupiter.api.Test;

class TargetModelTest {

    /**
     * Identifies a router by the pair (alchemyId, seed), which is the same pair a target names
     * through its AlchemyIDContainer.
     */
    private static ExecutionTargetRouter router(int alchemyId, int seed) {
        ExecutionTargetRouter router = new ExecutionTargetRouter();
        router.setAlchemyId(alchemyId);
        router.setAlchemySeed(seed);
        return router;
    }

    /**
     * The target refers to its router only through the id container, so getTargetRouter stays
     * unset until normalize links it.
     */
    private static ExecutionTarget target(int alchemyId, int seed) {
        ExecutionTarget target = new ExecutionTarget();
        target.setExecutionRouterID(new AlchemyIDContainer(alchemyId, seed));
        return target;
    }

    @Test
    void normalizeBindsEachTargetToTheRouterWithItsSeedAndId() {
        ExecutionTargetRouter first = router(5, 3);
        // Both routers share seed 3 and differ only by id (5 and 6), so a correct match must
        // compare the id as well as the seed.
        ExecutionTargetRouter second = router(6, 3);
        ExecutionTarget onFirst = target(5, 3);
        ExecutionTarget onSecond = target(6, 3);
        // The pair (0, 0) names no router in the list, so normalize must leave this target's
        // router null rather than fail.
        ExecutionTarget unset = target(0, 0);
        ExecutionTargets targets = new ExecutionTargets();
        targets.setRouterList(List.of(first, second));
        targets.setTargetList(List.of(onFirst, onSecond, unset));

        targets.normalize();

        // assertSame requires the very router instance from the router list, not an equal copy.
        assertSame(first, onFirst.getTargetRouter());
        assertSame(second, onSecond.getTargetRouter());
        assertNull(unset.getTargetRouter());
    }

    @Test
    void executionTargetPropertyStartsFromTheSupportedDefault() {
        SupportedProperty supported = new SupportedProperty();
        supported.setName("browser");
        supported.setDefaultValue("chrome");

        // The name and value are both taken from the SupportedProperty, with its default becoming
        // the value.
        ExecutionTargetProperty property = new ExecutionTargetProperty(supported);

        assertEquals("browser", property.getName());
        assertEquals("chrome", property.getValue());
    }

    @Test
    void namedPropertyReturnsTheFirstExactMatch() {
        TargetProperty browser = new TargetProperty();
        browser.setName("browser");
        browser.setValue("firefox");
        // This property repeats the name "browser"; because getProperty returns "firefox", the
        // first one in list order wins.
        TargetProperty shadowed = new TargetProperty();
        shadowed.setName("browser");
        shadowed.setValue("chrome");
        Target target = new Target();
        target.setPropertyList(List.of(browser, shadowed));
        assertEquals("firefox", target.getProperty("browser"));
        // "Browser" differs only in case and finds nothing, so name comparison is case-sensitive.
        assertNull(target.getProperty("Browser"));

        // DataSource applies the same lookup to DataProviderProperty entries; the unknown name
        // "user" gives null.
        DataProviderProperty url = new DataProviderProperty();
        url.setName("url");
        url.setValue("jdbc:h2:mem");
        DataSource dataSource = new DataSource();
        dataSource.setPropertyList(List.of(url));
        assertEquals("jdbc:h2:mem", dataSource.getProperty("url"));
        assertNull(dataSource.getProperty("user"));
    }
}
