package com.brideno.exception;

/**
 * Marker interface for exceptions that can be recorded.
 */
public interface RecordableException {}
