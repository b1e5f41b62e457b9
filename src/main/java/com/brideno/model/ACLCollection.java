/*
 * Holds component review records, plus a flag for whether any failed that only callers set.
 */
package com.brideno.model;

import java.util.ArrayList;
import java.util.List;

public class ACLCollection implements Model {

    private boolean anyFailed = false;

    private List<ComponentReview> aclList = new ArrayList<>(10);

    public ACLCollection() {
    }

    /**
     * Copies the entries into this object's own list, so later changes to the argument list don't
     * show here. A null list throws NullPointerException.
     */
    public ACLCollection(final List<ComponentReview> aclList) {
        this.aclList.addAll(aclList);
    }

        public List<ComponentReview> getAclList() {
        return aclList;
    }

    public void setAclList(final List<ComponentReview> aclList) {
        this.aclList = aclList;
    }

    public boolean isAnyFailed() {
        return anyFailed;
    }

    public void setAnyFailed(boolean anyFailed) {
        this.anyFailed = anyFailed;
    }
}
