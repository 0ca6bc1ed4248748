/*
 * Collects strings in one static buffer, each followed by '&', so the result keeps a trailing '&'.
 */
package sdk.net;

public class QueryBuilder {

    public static StringBuilder buffer = new StringBuilder();

    public static String appName;
    public static long startTime;

    public static void append(String pair) {
        buffer.append(pair + '&');
    }
}
