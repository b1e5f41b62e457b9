/*
 * Checks that ClientInitialization picks its secrets manager out of its integration list by
 * integration id 7. It also checks that hasSecretsManager agrees with whether such an integration
 * was found.
 */
package com.brideno.assemblyHub.model.initialization;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.assemblyHub.model.integration.Integration;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClientInitializationTest {

    private static Integration integration(int id) {
        Integration integration = new Integration();
        integration.setIntegrationId(id);
        return integration;
    }

    @Test
    void theSecretsManagerIsTheIntegrationWithIdSeven() {
        ClientInitialization init = new ClientInitialization();
        Integration secrets = integration(7);
        // Integration 3 comes first, so the lookup has to skip non-matching entries; assertSame
        // confirms the listed instance itself is returned.
        init.setIntegrations(List.of(integration(3), secrets));

        assertSame(secrets, init.getSecretsManager());
        assertTrue(init.hasSecretsManager());
    }

    @Test
    void withoutIdSevenOrAnyListThereIsNoSecretsManager() {
        ClientInitialization init = new ClientInitialization();
        // With no integration list ever set, both calls give null and false rather than throwing.
        assertNull(init.getSecretsManager());
        assertFalse(init.hasSecretsManager());

        // A list that lacks id 7 behaves the same as having no list.
        init.setIntegrations(List.of(integration(3)));
        assertNull(init.getSecretsManager());
        assertFalse(init.hasSecretsManager());
    }
}
