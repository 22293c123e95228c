/*
 * Stand-in for the ksoap2 client library, which no registry here serves: only the members that
 * webservice/SoapWebservice calls, written for this project.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * A SOAP envelope: what goes out in the body, and what came back.
 */
public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The whole request document. */
    public abstract String writeRequest();

    /** Reads an answer into bodyIn; a SOAP fault or a document that is not one throws. */
    public abstract void readResponse(InputStream in) throws IOException;
}
