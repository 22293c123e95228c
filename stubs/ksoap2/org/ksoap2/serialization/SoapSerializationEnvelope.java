/*
 * Stand-in for the ksoap2 client library, which no registry here serves: only the members that
 * webservice/SoapWebservice calls, written for this project.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * SOAP 1.1 envelope for one SoapObject call. With dotNet the parameters are written in the
 * method's namespace, as an ASMX service reads them. The response is the first child of the
 * answer's response element (the method's Result), as a SoapPrimitive.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() {
        return bodyIn;
    }

    @Override
    public String writeRequest() {
        SoapObject call = (SoapObject) bodyOut;
        String method = dotNet ? call.name : "n0:" + call.name;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body><").append(method)
                .append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(call.namespace)).append("\">");
        for (PropertyInfo property : call.properties) {
            xml.append('<').append(property.name).append('>');
            if (property.value != null) {
                xml.append(escape(property.value.toString()));
            }
            xml.append("</").append(property.name).append('>');
        }
        return xml.append("</").append(method).append("></v:Body></v:Envelope>").toString();
    }

    @Override
    public void readResponse(InputStream in) throws IOException {
        Element response;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            response = firstElement(firstElement(envelope));
        } catch (Exception e) {
            throw new IOException("Not a SOAP answer", e);
        }
        if (response == null) {
            throw new IOException("Empty SOAP body");
        }
        if ("Fault".equals(response.getLocalName())) {
            throw new IOException("SOAP fault: " + response.getTextContent().trim());
        }
        Element result = firstElement(response);
        bodyIn = result == null ? null : new SoapPrimitive(result.getNamespaceURI(), result.getLocalName(), result.getTextContent());
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
