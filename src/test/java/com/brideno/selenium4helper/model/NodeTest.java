/*
 * Parses a node list with Gson into Data and checks Node.normalize, which turns the stereotypes
 * string into a stereotype list.
 */
package com.brideno.selenium4helper.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import org.junit.jupiter.api.Test;

class NodeTest {

    @Test
    void gridNodeListIsParsedAndStereotypesNormalized() {
        Data data = new Gson().fromJson("{\"nodesInfo\":{\"nodes\":["
                + "{\"id\":\"n1\",\"uri\":\"http://node-1:5555\",\"osInfo\":{\"arch\":\"amd64\",\"name\":\"Linux\"},\"status\":\"UP\",\"stereotypes\":\"[{\\\"slots\\\":1,\\\"stereotype\\\":{\\\"browserName\\\":\\\"chrome\\\"}}]\"},"
                + "{\"id\":\"n2\",\"status\":\"DOWN\",\"stereotypes\":\"not json\"}]}}", Data.class);

        Node node = data.getNodesInfo().getNodes().get(0);
        node.normalize();
        assertEquals("UP", node.getStatus());
        // The uri field is read back through getUrl.
        assertEquals("http://node-1:5555", node.getUrl());
        // The osInfo object is read back through getIsInfo.
        assertNotNull(node.getIsInfo());
        assertEquals(1, node.getStereotypeList().size());
        assertEquals(1, node.getStereotypeList().get(0).getSlots());
        assertEquals("chrome", node.getStereotypeList().get(0).get("browserName"));

        Node broken = data.getNodesInfo().getNodes().get(1);
        broken.normalize();
        // Text that is not JSON leaves an empty stereotype list instead of a failure.
        assertTrue(broken.getStereotypeList().isEmpty());
    }
}
