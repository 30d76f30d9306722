// Plain stand-in (own replacement) for ksoap2's SoapPrimitive, written from the app's callers:
// an element of a SOAP reply that holds only text; toString() is that text.
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
