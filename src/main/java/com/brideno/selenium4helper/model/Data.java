/*
 * Holds a single NodesPackage, read and replaced through its getter and setter.
 */
package com.brideno.selenium4helper.model;

public class Data {
    private NodesPackage nodesInfo;

    public NodesPackage getNodesInfo() {
        return nodesInfo;
    }

    public void setNodesInfo(NodesPackage nodesInfo) {
        this.nodesInfo = nodesInfo;
    }
}
