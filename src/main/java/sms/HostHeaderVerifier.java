/*
 * Checks a TLS server certificate against the name the request is addressed to: the connection's
 * "Host" request property when one was set, otherwise the host of the connection's URL. The check
 * itself is delegated to the platform's default hostname verifier, and the hostname argument
 * passed in by the TLS layer is not used.
 */
package sms;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostHeaderVerifier implements HostnameVerifier {
    public final int mode;
    public final HttpsURLConnection connection;

    public HostHeaderVerifier(HttpsURLConnection connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    // Verifies against the "Host" request header when set, else against the URL host
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Both branches run the same steps, so every mode value gives the same result.
        switch (mode) {
            case 0: {
                String host = connection.getRequestProperty("Host");
                if (host == null) {
                    host = connection.getURL().getHost();
                }

                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
            }
            default: {
                String host = connection.getRequestProperty("Host");
                if (host == null) {
                    host = connection.getURL().getHost();
                }

                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
            }
        }
    }
}
