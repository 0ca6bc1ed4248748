package localserver;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud machines (a game's server and renderer, not rebuilt here): one listener on this machine per
 * play node, on the node's port (a free one where that port is taken), which the sessions PlayArea starts give as
 * devicePort. It takes the stream SDK's three channels over the link stand-in (stubs/native/srt-jni.c: each message a
 * 4-byte length, then its bytes). A channel opens with a 192-byte StreamInitMsg: the session's uuid at 0, the channel's
 * tag at 64, the access token (the session's connectId) at 128. The video channel is answered with the uuid and the
 * stream's format ("H264"), or "TokenError" where the token is no running session on this node; the audio channel with
 * the uuid; the control channel, as the SDK reads, with nothing. It draws and sounds nothing: no frame is sent. It keeps
 * the input messages that arrive on the control channel (each a 4-byte size, then the message of that size). A
 * session's channels close when it ends (settled, or another session takes the user's place). A channel that comes
 * for no running session (the SDK reconnecting after its session ended) is held open and served nothing, as the
 * SDK, which reconnects at once, would otherwise try again without pause; all channels close when the server's data
 * is reset.
 */
public final class CloudMachine {

    static final String CONTROL = "StreamingControlV01";
    static final String VIDEO = "StreamingVideoV01";
    static final String AUDIO = "StreamingAudioV01";

    /** An open channel: its access token and socket, and whether it came for a running session. */
    private static final class Channel {
        final String token;
        final Socket socket;
        final boolean live;

        Channel(String token, Socket socket, boolean live) {
            this.token = token;
            this.socket = socket;
            this.live = live;
        }
    }

    private final Data data;
    private final Map<String, Integer> ports = new HashMap<>();
    private final List<Channel> channels = new ArrayList<>();
    /** The input messages received, by access token, in order. */
    private final Map<String, List<byte[]>> inputs = new HashMap<>();

    CloudMachine(Data data) {
        this.data = data;
    }

    /** Starts listening for every play node. */
    void open() throws IOException {
        for (JSONObject node : data.list("playNodes")) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            try {
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), node.getIntValue("port")));
            } catch (IOException taken) {
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            }
            String id = node.getString("id");
            ports.put(id, server.getLocalPort());
            daemon("machine-" + id, () -> {
                while (true) {
                    Socket socket = server.accept();
                    daemon("machine-" + id + "-channel", () -> serve(id, socket));
                }
            });
        }
    }

    /** The port the node's machines listen on. */
    public synchronized int port(String node) {
        return ports.get(node);
    }

    /** The input messages that reached the session's machine (by its connectId), as the SDK encoded them. */
    public synchronized List<byte[]> inputs(String token) {
        return new ArrayList<>(inputs.getOrDefault(token, new ArrayList<>()));
    }

    /** The session's channels now open. */
    public synchronized int channels(String token) {
        int open = 0;
        for (Channel channel : channels) {
            open += channel.live && channel.token.equals(token) ? 1 : 0;
        }
        return open;
    }

    /** The session (by its connectId) ended: its channels close. */
    void end(String token) {
        List<Channel> ended = new ArrayList<>();
        synchronized (this) {
            for (Channel channel : channels) {
                if (token == null || channel.live && channel.token.equals(token)) {
                    ended.add(channel);
                }
            }
            channels.removeAll(ended);
            if (token == null) {
                inputs.clear();
            }
        }
        for (Channel channel : ended) {
            try {
                channel.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(String node, Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        byte[] init = message(in);
        String uuid = field(init, 0);
        String tag = field(init, 64);
        String token = field(init, 128);
        Channel channel = new Channel(token, socket, running(node, token));
        synchronized (this) {
            channels.add(channel);
        }
        if (VIDEO.equals(tag) || AUDIO.equals(tag)) {
            byte[] reply = new byte[192];
            put(reply, 0, uuid);
            if (VIDEO.equals(tag)) {
                put(reply, 64, channel.live ? "H264" : "TokenError");
            }
            send(out, reply);
        }
        try {
            while (true) {
                byte[] size = message(in);
                if (CONTROL.equals(tag) && channel.live && size.length == 4) {
                    byte[] input = message(in);
                    synchronized (this) {
                        inputs.computeIfAbsent(token, key -> new ArrayList<>()).add(input);
                    }
                }
            }
        } finally {
            synchronized (this) {
                channels.remove(channel);
            }
            socket.close();
        }
    }

    /** Whether the token is the connectId of a session running on the node. */
    private boolean running(String node, String token) {
        synchronized (data) {
            for (JSONObject user : data.list("users")) {
                JSONObject session = user.getJSONObject("session");
                if (session != null && node.equals(session.getString("clusterId")) && token.equals(session.getString("connectId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] message(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    private static void send(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    /** The zero-padded text of a 64-byte field. */
    private static String field(byte[] bytes, int at) {
        int end = at;
        while (end < Math.min(bytes.length, at + 64) && bytes[end] != 0) {
            end++;
        }
        return at >= bytes.length ? "" : new String(Arrays.copyOfRange(bytes, at, end), StandardCharsets.UTF_8);
    }

    private static void put(byte[] bytes, int at, String text) {
        byte[] field = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(field, 0, bytes, at, Math.min(64, field.length));
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(String name, Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException closed) {
                // the channel or listener closed
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }
}
