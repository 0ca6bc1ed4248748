/*
 * Rejects null or empty hostnames outright and otherwise defers to the platform's default HTTPS
 * hostname verifier for the session.
 */
package sdk.net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NonEmptyHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return !TextUtils.isEmpty(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
