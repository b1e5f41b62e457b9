/*
 * Serializable view of a session: user, team, type and application ids, a session key and JWT, and
 * checks for role, application and license.
 */
package com.brideno.model;

public interface SessionVisitor extends Model {

    int getId();

    String getSessionKey();

    int getUserId();

    int getTeamId();

    int getTypeId();

    int getApplicationId();

    boolean hasRole(final int roleId);

    boolean hasApplication(final int applicationId);

    boolean hasLicense(final int licenseId, final int typeId);

    void checkRole(final int roleId);

    String getJWT();

}
