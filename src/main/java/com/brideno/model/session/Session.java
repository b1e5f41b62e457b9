/*
 * Exposes a session's ids, session key and JWT through SessionVisitor. No setter or constructor
 * here assigns them, so they read as 0 or null unless something outside this class fills them.
 * Every role, application and licence query answers false, whatever ids are passed.
 */
package com.brideno.model.session;

import com.brideno.model.SessionVisitor;

/**
 * Session of a signed-in user as the service sees it. This library holds no role, application or
 * licence data, so the checks grant nothing.
 */
public class Session implements SessionVisitor {

    private int id;

    private String sessionKey;

    private int userId;

    private int teamId;

    private int typeId;

    private int applicationId;

    private String jwt;

    public Session() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public int getTeamId() {
        return teamId;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public int getApplicationId() {
        return applicationId;
    }

    @Override
    public boolean hasRole(final int roleId) {
        return false;
    }

    @Override
    public boolean hasApplication(final int applicationId) {
        return false;
    }

    @Override
    public boolean hasLicense(final int licenseId, final int typeId) {
        return false;
    }

    /**
     * The empty body means any roleId passes without an exception.
     */
    @Override
    public void checkRole(final int roleId) {
    }

    @Override
    public String getJWT() {
        return jwt;
    }
}
