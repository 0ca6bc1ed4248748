/*
 * Exercises the app's HTTP stack end to end: EasyHttp sends through HttpCallback to LocalServer,
 * and an Answer listener records what comes back. Answer notes each of the four callbacks,
 * together with the thread that succeed or fail ran on. The tests then compare that record with
 * what LocalServer received. Owner is a lifecycle owner moved to RESUMED before each test, and the
 * requests are bound to it. await blocks on onEnd, so every test checks that start and end both
 * ran and that the result arrived on the main looper. The cases cover a posted JSON body, an
 * unknown path, a refused connection and the login token in the headers.
 */
package com.lormedex.ydn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import localserver.LocalServer;
import localserver.Req;
import okhttp3.Call;

/** com.base.https as the screens use it: EasyHttp.get|post(owner).api(..).request(new HttpCallback<>(listener)). */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** A screen's listener that wants the raw body, recording what reaches it and on which thread. */
    static final class Answer implements OnHttpListener<String> {
        /**
         * Stays null when the request fails, which the failure tests assert.
         */
        String body;
        Exception error;
        boolean started;
        boolean ended;
        /**
         * Set only in onSucceed or onFail, so if neither ran it stays false and await fails on it.
         */
        boolean onMainThread;

        @Override
        public void onStart(Call call) {
            started = true;
        }

        @Override
        public void onSucceed(String result) {
            body = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(Exception e) {
            error = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onEnd(Call call) {
            ended = true;
        }
    }

    /** The screen the requests follow. */
    static final class Owner implements LifecycleOwner {
        /**
         * One registry per test instance, since JUnit creates a new test object for each test.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    private final Owner owner = new Owner();

    @Before
    public void setUp() {
        Host.server();
        // The owner is resumed before any request, as a shown screen would be.
        owner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    private static Answer await(Answer answer) {
        // Waits on onEnd rather than the result, then checks that onStart also ran and the result
        // was delivered on the main looper.
        Host.until(() -> answer.ended);
        assertTrue(answer.started);
        assertTrue(answer.onMainThread);
        return answer;
    }

    @Test
    public void postedBodyReachesServerAndAnswerReachesListener() {
        Map<String, Object> json = new HashMap<>();
        json.put("page", 1);
        json.put("limit", 2);
        Answer answer = new Answer();
        // The map is sent as a JSON body, which LocalServer parses into the params read below.
        EasyHttp.post(owner).api(YdnApi.cloudGameList).json(json).request(new HttpCallback<>(answer));
        await(answer);

        Req received = LocalServer.received(YdnApi.cloudGameList);
        assertEquals("POST", received.method);
        assertEquals(2, received.params.getIntValue("limit"));
        assertNull(answer.error);
        JSONObject body = JSON.parseObject(answer.body);
        assertEquals(0, body.getIntValue("code"));
        // limit 2 caps the returned list at two entries, while count reports the size of the whole
        // games list.
        assertEquals(2, body.getJSONObject("data").getJSONArray("list").size());
        assertEquals(LocalServer.data().list("games").size(), body.getJSONObject("data").getIntValue("count"));
    }

    @Test
    public void serverErrorReachesOnFailWithMessage() {
        Answer answer = new Answer();
        // An unknown path makes the server answer 404, and HttpCallback turns that into the
        // failure message checked below.
        EasyHttp.get(owner).api("no/such/path").request(new HttpCallback<>(answer));
        await(answer);
        assertNull(answer.body);
        assertEquals("服务器响应异常(404)，请稍后再试", answer.error.getMessage());
    }

    @Test
    public void refusedConnectionReachesOnFailWithMessage() {
        Answer answer = new Answer();
        // Port 1 on the local host refuses the connection, so the failure comes from connecting
        // and no server answer is involved.
        EasyHttp.get(owner).server("http://127.0.0.1:1/").api(YdnApi.payConfig).request(new HttpCallback<>(answer));
        await(answer);
        assertNull(answer.body);
        assertNotNull(answer.error.getMessage());
        // Only the message's start is fixed, so the message is passed as the assertion text to
        // show the rest on failure.
        assertTrue(answer.error.getMessage(), answer.error.getMessage().contains("服务器连接失败"));
    }

    @Test
    public void headersSetAfterLoginTravelOnNextRequest() {
        // Signs in the first stored user so that the next request carries that user's token.
        JSONObject user = Host.login(LocalServer.data().list("users").get(0).getString("phone"));
        Answer answer = new Answer();
        EasyHttp.get(owner).api(YdnApi.memberCenter).request(new HttpCallback<>(answer));
        await(answer);
        String token = LocalServer.received(YdnApi.memberCenter).header("AccessToken");
        // The token read from the request header must map back to the same stored user object.
        assertEquals(user, LocalServer.data().userByToken(token));
        JSONObject body = JSON.parseObject(answer.body);
        assertEquals(0, body.getIntValue("code"));
        // The member-center reply is built for the token's user, so its nickname matches the
        // stored one.
        assertEquals(user.getString("nickname"), body.getJSONObject("data").getString("nickname"));
    }
}
