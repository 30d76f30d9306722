// Plain stand-in (own replacement) for ksoap2's HttpTransportSE, written from the app's callers:
// POSTs the envelope over HTTP (HttpURLConnection) and reads the reply into envelope.bodyIn.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    private static final int TIMEOUT_MS = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Sends {@code envelope.bodyOut} as a SOAP 1.1 request with the given SOAPAction (null is sent
     * as {@code ""}) and stores the reply body in {@code envelope.bodyIn}. A Fault reply (HTTP 500
     * with a SOAP body) is stored as a SoapFault; any other HTTP error throws an IOException.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = envelope.createRequestData();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", quote(soapAction));
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(request);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] reply = in == null ? new byte[0] : readAll(in);
            if (status >= 400) {
                if (status == HttpURLConnection.HTTP_INTERNAL_ERROR && reply.length > 0) {
                    try {
                        envelope.parseResponse(new ByteArrayInputStream(reply));
                        return;
                    } catch (XmlPullParserException notSoap) {
                        // fall through to the HTTP error
                    }
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parseResponse(new ByteArrayInputStream(reply));
        } finally {
            connection.disconnect();
        }
    }

    private static String quote(String soapAction) {
        String action = soapAction == null ? "" : soapAction;
        if (action.length() >= 2 && action.startsWith("\"") && action.endsWith("\"")) {
            return action;
        }
        return "\"" + action + "\"";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }
}
