/*
 * Holds the settings for one request, copied from a Builder whose fields are set directly.
 */
package app.request;

import android.os.Bundle;

import java.util.HashMap;

public final class RequestConfig {
    public String url;
    public Bundle extras = new Bundle();
    public Bundle options = new Bundle();
    public HashMap headers = new HashMap<>();
    public HashMap params = new HashMap<>();
    public int connectTimeout;
    public int readTimeout;

    /**
     * putAll copies the builder's entries into this object's own bundles and maps, so later
     * changes to the builder's containers do not reach the config. The values themselves are
     * shared, not copied.
     */
    public RequestConfig(Builder builder) {
        url = builder.url;
        extras.putAll(builder.extras);
        options.putAll(builder.options);
        headers.putAll(builder.headers);
        params.putAll(builder.params);
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    public static final class Builder {
        public String url;
        public Bundle extras = new Bundle();
        public Bundle options = new Bundle();
        public HashMap headers = new HashMap<>();
        public HashMap params = new HashMap<>();
        /**
         * These defaults reach the config unless the builder's fields are changed before
         * construction.
         */
        public int connectTimeout = 30000;
        public int readTimeout = 60000;
    }

}
