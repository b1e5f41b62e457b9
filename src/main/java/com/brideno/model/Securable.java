/*
 * Extends Identifiable with a lock holder, ACL entries, verification details, and boxed Integer
 * values for the ACL and publication settings.
 */
package com.brideno.model;

import java.sql.Timestamp;
import java.util.List;

public interface Securable extends Identifiable {

    int getLockUserId();

    void setLockUserId(int lockUserId);

    Integer getOrgACL();

    Integer getUserACL();

    Integer getPublicACL();

    Integer getOrgPublished();

    Integer getPublicPublished();

    List<ComponentACL> getACLs();

    Integer getVerifiedBy();

    Timestamp getVerifiedAt();

}
