// Plain stand-in (own replacement) for ksoap2's SoapEnvelope, written from the app's callers:
// writes a SOAP 1.1 request envelope from bodyOut and reads a reply envelope into bodyIn.
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Builds a SOAP 1.1 request from bodyOut as a string and reads a reply into bodyIn with an
 * XmlPullParser; ksoap2's SoapEnvelope also accepts VER10 and VER12, but this stub's constructor
 * throws for any version other than VER11.
 */
public class SoapEnvelope {

    /** SOAP 1.1 (the only version this stand-in speaks). */
    public static final int VER11 = 110;

    private static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ENC11 = "http://schemas.xmlsoap.org/soap/encoding/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The request body element (a SoapObject). */
    public Object bodyOut;
    /** The reply body element after a call: a SoapObject, or a SoapFault. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("only SOAP 1.1 is supported: " + version);
        }
    }

    /** The request document for {@link #bodyOut}, UTF-8. */
    public byte[] createRequestData() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC11).append("\" xmlns:v=\"").append(ENV11).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            writeBodyElement(xml, (SoapObject) bodyOut);
        } else if (bodyOut != null) {
            throw new IllegalArgumentException("bodyOut must be a SoapObject: " + bodyOut.getClass());
        }
        xml.append("</v:Body>");
        xml.append("</v:Envelope>");
        return xml.toString().getBytes(Charset.forName("UTF-8"));
    }

    private static void writeBodyElement(StringBuilder xml, SoapObject object) {
        xml.append("<n0:").append(object.getName()).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"")
                .append(escape(object.getNamespace() == null ? "" : object.getNamespace())).append("\">");
        for (int i = 0; i < object.getPropertyCount(); i++) {
            writeProperty(xml, object.getPropertyName(i), object.getProperty(i));
        }
        xml.append("</n0:").append(object.getName()).append(">");
    }

    /**
     * Any value that is not a String, Integer, Long, Boolean, Double or Float is written as its
     * escaped toString() text with no i:type. That includes a nested SoapObject, which ksoap2's
     * serialization envelope would write as child elements.
     */
    private static void writeProperty(StringBuilder xml, String name, Object value) {
        if (value == null) {
            xml.append('<').append(name).append(" i:nil=\"true\" />");
            return;
        }
        String type;
        if (value instanceof String) {
            type = "d:string";
        } else if (value instanceof Integer) {
            type = "d:int";
        } else if (value instanceof Long) {
            type = "d:long";
        } else if (value instanceof Boolean) {
            type = "d:boolean";
        } else if (value instanceof Double) {
            type = "d:double";
        } else if (value instanceof Float) {
            type = "d:float";
        } else {
            type = null;
        }
        xml.append('<').append(name);
        if (type != null) {
            xml.append(" i:type=\"").append(type).append('"');
        }
        xml.append('>').append(escape(value.toString())).append("</").append(name).append('>');
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Reads a reply envelope: the first element of the Body becomes {@link #bodyIn}, as a SoapFault
     * for a SOAP Fault, otherwise as a SoapObject whose children are its properties (an element
     * holding only text is a SoapPrimitive).
     */
    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV11, "Envelope");
        bodyIn = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (ENV11.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
                if (parser.nextTag() == XmlPullParser.START_TAG) {
                    if (ENV11.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                        bodyIn = readFault(parser);
                    } else {
                        bodyIn = readElement(parser);
                    }
                }
                return;
            }
            skip(parser);
        }
        throw new XmlPullParserException("SOAP reply without a Body", parser, null);
    }

    /** Reads the element at the parser (a START_TAG) and leaves the parser on its END_TAG. */
    private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        StringBuilder text = new StringBuilder();
        SoapObject object = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of SOAP reply", parser, null);
            }
        }
        if (object != null) {
            return object;
        }
        if (nil) {
            return null;
        }
        return new SoapPrimitive(text.toString());
    }

    /**
     * Only faultcode, faultstring and faultactor are kept, and a detail element is skipped,
     * whereas ksoap2's SoapFault keeps it in its detail field.
     */
    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapFault fault = new SoapFault();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("faultcode".equals(name)) {
                fault.faultcode = parser.nextText();
            } else if ("faultstring".equals(name)) {
                fault.faultstring = parser.nextText();
            } else if ("faultactor".equals(name)) {
                fault.faultactor = parser.nextText();
            } else {
                skip(parser);
            }
        }
        return fault;
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of SOAP reply", parser, null);
            }
        }
    }
}
