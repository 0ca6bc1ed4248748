/*
 * Records the order of OkHttp call events as one text trace. Each overridden EventListener hook
 * appends its own event name followed by '>' to a shared StringBuilder. A successful call
 * therefore reads like callStart>dnsStart>dnsEnd>connectStart>...>callEnd>. Because the builder
 * belongs to the instance, the events of every call it is attached to land in the same string.
 */
package sdk.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallEventLogger extends EventListener {

    /**
     * Nothing in this class clears the trace, and each entry ends with '>', so the string always
     * has a trailing separator.
     */
    public final StringBuilder trace;

    public CallEventLogger() {
        trace = new StringBuilder();
    }

    @Override
    public void callEnd(Call call) {
        trace.append("callEnd").append(">");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // A failure is recorded the same way as a success, so a finished call's trace ends in
        // either callEnd> or callFailed>.
        trace.append("callFailed").append(">");
    }

    @Override
    public void callStart(Call call) {
        trace.append("callStart").append(">");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        trace.append("connectEnd").append(">");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // When OkHttp tries the next route after a failed connect, another connectStart follows,
        // so connect events can repeat in one trace.
        trace.append("connectFailed").append(">");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Only the event name is kept; the address and proxy are dropped.
        trace.append("connectStart").append(">");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // This also fires for pooled connections, where no dns or connect events come before it.
        trace.append("connectionAcquired").append(">");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        trace.append("connectionReleased").append(">");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        // The resolved address list is not recorded.
        trace.append("dnsEnd").append(">");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        trace.append("dnsStart").append(">");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Request body events only occur when the request has a body; the byte count is dropped.
        trace.append("requestBodyEnd").append(">");
    }

    @Override
    public void requestBodyStart(Call call) {
        trace.append("requestBodyStart").append(">");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        trace.append("requestHeadersEnd").append(">");
    }

    @Override
    public void requestHeadersStart(Call call) {
        trace.append("requestHeadersStart").append(">");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        trace.append("responseBodyEnd").append(">");
    }

    @Override
    public void responseBodyStart(Call call) {
        trace.append("responseBodyStart").append(">");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        trace.append("responseHeadersEnd").append(">");
    }

    @Override
    public void responseHeadersStart(Call call) {
        trace.append("responseHeadersStart").append(">");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // Secure-connect events only occur for TLS connections and fall between connectStart and
        // connectEnd.
        trace.append("secureConnectEnd").append(">");
    }

    @Override
    public void secureConnectStart(Call call) {
        trace.append("secureConnectStart").append(">");
    }

}
