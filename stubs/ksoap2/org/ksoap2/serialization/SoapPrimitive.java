/*
 * Stand-in for the ksoap2 client library, which no registry here serves: only the members that
 * webservice/SoapWebservice calls, written for this project.
 */
package org.ksoap2.serialization;

/**
 * A simple value from an answer; toString gives its text.
 */
public class SoapPrimitive {
    public final String namespace;
    public final String name;
    public final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
