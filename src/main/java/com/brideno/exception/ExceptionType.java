/*
 * Categories for application exceptions, each with an id, a display name and a level. The ids run
 * from 0 to 32 and equal each constant's ordinal. Every configuration category carries level 100,
 * as do ENDPOINT_UNKNOWN and SECURITY.
 */
package com.brideno.exception;

/**
 * The types of exceptions thrown within the application.
 */
public enum ExceptionType {
    SERVICE_WRAPPER(0, "Service Wrapper", 80),
    PERSISTENCE(1, "Data", 95),
    PERSISTENCE_CONF(2, "Data Configuration", 100),
    AUTHENTICATION(3, "Authentication", 50),
    SESSION(4, "Invalid Session", 90),
    SERIALIZATION(5, "Request Format", 95),
    AGGREGATION(6, "Aggregation", 75),
    AGGREGATION_CONF(7, "Aggregation Configuration", 100),
    CACHE(8, "Cache", 75),
    CACHE_CONF(9, "Cache Configuration", 100),
    ENDPOINT(10, "Endpoint", 60),
    ENDPOINT_COMPILATION(11, "Endpoint Compilation", 95),
    ENDPOINT_EXECUTION(12, "Endpoint Execution", 80),
    ENDPOINT_UNKNOWN(13, "Unexpected Endpoint Error", 100),
    ENDPOINT_CONFIGURATION(14, "Endpoint Configuration", 100),
    REPORTING(15, "Reporting Error", 65),
    REPORTING_CONFIGURATION(16, "Reporting Configuration", 100),
    CONSUMER(17, "Reporting Consumer Error", 65),
    CONSUMER_CONFIGURATION(18, "Reporting Consumer Configuration", 100),
    COMPILER(19, "Reporting Error", 65),
    COMPILER_CONFIGURATION(20, "Reporting Configuration", 100),
    PRINTING(21, "Printing", 50),
    PRINTING_CONFIGURATION(22, "Printing Configuration", 100),
    GENERATOR(23, "Generation Error", 65),
    GENERATOR_CONFIGURATION(24, "Generation Configuration", 100),
    EVENT_HANDLER_CONFIGURATION(25, "Event Handler Configuration Error", 100),
    EVENT_HANDLER(26, "Event HandlerError", 65),
    NO_LOCK(27, "Lock Issues", 85),
    SECURITY(28, "Security Violation", 100),
    DATA_VALIDATION(29, "Error validating input data", 85),
    ROLE(30, "Role Violation", 95),
    USER(31, "User Profile", 75),
    TEAM(32, "Team Management", 65);


    public final int id;
    /**
     * This public field holds the display label and is separate from Enum.name(): PERSISTENCE.name
     * is "Data", while PERSISTENCE.name() is "PERSISTENCE".
     */
    public final String name;
    /**
     * Levels in this set range from 50, for AUTHENTICATION and PRINTING, up to 100.
     */
    public final int level;

    private ExceptionType(int id, String name, int level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }
}
