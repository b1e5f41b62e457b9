package com.brideno.selenium4helper.model;

import java.util.List;

/**
 * The node list of a Grid status answer, filled by Gson.
 */
public class NodesPackage {
    private List<Node> nodes;

    public List<Node> getNodes() {
        // Returns the held list, not a copy; it is null when the answer had no nodes member.
        return nodes;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }
}
