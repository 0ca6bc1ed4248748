/*
 * Lazily builds one shared OkHttpClient with ten-second connect and read timeouts, and hands it
 * out per request. For flags starting with "https", clientFor builds a client from it whose TLS
 * socket factory uses a trust manager that defers each server check to the platform's default
 * trust store. Otherwise, or if TLS setup throws, the plain client is returned.
 */
package sdk.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class HttpClientHolder {

    volatile public static HttpClientHolder instance;

    public static TrustManager[] trustManagers = new TrustManager[]{
            new X509TrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    throw new IllegalStateException("Should never be called");
                }

                @Override
                public void checkServerTrusted(X509Certificate[] param, String authType) throws CertificateException {
                    // verify the chain against the platform's default trust store
                    X509TrustManager platform;
                    try {
                        // The default factory is rebuilt on every server check; a failure to
                        // obtain it is rethrown as CertificateException, so the handshake fails
                        // instead of going on.
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        factory.init((KeyStore) null);
                        platform = (X509TrustManager) factory.getTrustManagers()[0];
                    } catch (GeneralSecurityException e) {
                        throw new CertificateException(e);
                    }
                    platform.checkServerTrusted(param, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }
    };

    public OkHttpClient client;

    public static OkHttpClient clientFor(String flag) {
        // Double-checked locking on the class; the volatile field makes the constructed holder
        // visible to other threads.
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        final HttpClientHolder holder = instance;

        OkHttpClient httpClient = holder.client;
        // Only the case-sensitive prefix is checked, so "HTTPS..." gets the plain client.
        if (flag.startsWith("https")) {
            try {
                SSLContext sslCtx = SSLContext.getInstance("TLS");
                sslCtx.init(null, trustManagers, new SecureRandom());

                // A new client is built on every https call; it shares the base client's
                // connection pool and timeouts.
                httpClient = httpClient.newBuilder()
                        .sslSocketFactory(sslCtx.getSocketFactory(), (X509TrustManager) trustManagers[0])
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return httpClient;
    }

    public HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        TimeUnit TIME_UNIT = TimeUnit.SECONDS;
        client = builder.connectTimeout(10, TIME_UNIT)
                .readTimeout(10, TIME_UNIT)
                .connectionPool(new ConnectionPool(5, 10, TIME_UNIT))
                .build();
    }

}
