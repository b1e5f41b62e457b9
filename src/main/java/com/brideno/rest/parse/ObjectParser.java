package com.brideno.rest.parse;

/**
 * Parses the text of a REST response into a document of type T and finds values of type V in it.
 */
public interface ObjectParser<T, V> {

    /**
     * Name of the response type this parser reads, such as "json".
     */
    String getName();

    /**
     * Turns the raw response text into this parser's document type.
     */
    T parse(String text);

    /**
     * The form of searchBy depends on the parser.
     */
    V findValue(String searchBy, T context);
}
