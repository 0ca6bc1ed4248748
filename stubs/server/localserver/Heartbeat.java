/*
 * Answers heartbeat messages on a loopback WebSocket at a free port. Each message's from_id picks
 * the user, and the whole seconds since that connection's previous beat are taken off assets.term,
 * which never goes below zero. An unknown code gets code 1001 and term 0.
 */
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The heartbeat WebSocket (YdnApi.heartbeat). The app sends {"api_name", "game_type", "from_id":
 * access code} on connect and every 30 s; each beat takes the time since the connection's last beat
 * off the user's play time (assets.term, seconds) and answers {code, msg, data: {term}}.
 */
final class Heartbeat extends WebSocketServer {

    private final Data data;
    private final CountDownLatch started = new CountDownLatch(1);

    Heartbeat(Data data) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.data = data;
        setReuseAddr(true);
    }

    /** Starts listening and returns the ws:// address. */
    String open() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject reply = new JSONObject(true);
        JSONObject beat = new JSONObject();
        synchronized (data) {
            JSONObject user = data.userByCode(JSON.parseObject(message).getString("from_id"));
            if (user == null) {
                reply.put("code", 1001);
                reply.put("msg", "登录已失效，请重新登录");
                beat.put("term", 0);
            } else {
                long now = System.currentTimeMillis();
                Long last = conn.getAttachment();
                JSONObject assets = user.getJSONObject("assets");
                long term = assets.getLongValue("term");
                if (last == null) {
                    conn.setAttachment(now);
                } else {
                    long seconds = (now - last) / 1000;
                    term = Math.max(0, term - seconds);
                    assets.put("term", term);
                    conn.setAttachment(last + seconds * 1000);
                }
                reply.put("code", 0);
                reply.put("msg", "ok");
                beat.put("term", term);
            }
        }
        reply.put("data", beat);
        conn.send(reply.toJSONString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
