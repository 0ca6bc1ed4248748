/*
 * Each test signs in a fresh player with Stream.login, opens the layout editor, drives it by
 * clicking its views, and checks the toast from Ui.toast and the records on LocalServer. save()
 * clicks the save view, fills the name dialog, confirms, and returns once the server has received
 * a saveOutfit request. Callers still wait for the reply's effects, such as the editor finishing
 * or a toast. Server data is read or changed under a lock on LocalServer.data(), the same lock
 * Stream uses.
 */
package com.lormedex.ydn.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.OutfitActivity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

/** The full-screen layout editor (OutfitActivity) and the layout preview (OutfitPreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class OutfitScreensTest {

    private JSONObject user;
    private OutfitActivity editor;

    @Before
    public void setUp() {
        user = Stream.login();
        // The editor starts only after login, so it starts with the token and member data that
        // login sets.
        editor = Host.start(OutfitActivity.class);
    }

    @Test
    public void createAKeyboardMouseLayout() {
        editor.findViewById(R.id.ll_jianpan).performClick();
        editor.findViewById(R.id.tv_tianjia).performClick();
        editor.findViewById(R.id.tv_shubiao).performClick();
        editor.findViewById(R.id.rl_mouse_left).performClick();
        editor.findViewById(R.id.tv_yaogan).performClick();
        editor.findViewById(R.id.rl_aj_wsad).performClick();
        // Lets 100 ms of queued work run before saving.
        Host.pass(100);
        save("我的键鼠键位");
        // The editor finishes only after the save reply is handled, so the toast and the stored
        // record are read after that point.
        Host.until(editor::isFinishing);
        assertEquals("保存成功", Ui.toast());
        JSONObject saved = LocalServer.data().find("playOutfits", "title", "我的键鼠键位");
        assertEquals(user.getLongValue("id"), saved.getLongValue("user_id"));
        assertEquals(1, saved.getIntValue("type"));
        // m_value holds one entry per item added, here rl_mouse_left and rl_aj_wsad, giving 2.
        assertEquals(2, JSON.parseArray(saved.getString("m_value")).size());
        // its picture is the whole key area
        byte[] img = Base64.decode(saved.getString("img"), Base64.DEFAULT);
        // img is Base64 image bytes, and decoding them gives a Bitmap whose size can be measured.
        Bitmap picture = BitmapFactory.decodeByteArray(img, 0, img.length);
        View keys = editor.findViewById(R.id.drag_layout);
        // The sizes are compared as "WxH" strings, so a failure shows both dimensions at once.
        assertEquals(keys.getWidth() + "x" + keys.getHeight(), picture.getWidth() + "x" + picture.getHeight());
    }

    @Test
    public void anEmptyLayoutOrTheSameKeyTwiceIsRefused() {
        editor.findViewById(R.id.ll_jianpan).performClick();
        editor.findViewById(R.id.tv_baocun).performClick();
        assertEquals("战备配置为空", Ui.toast());
        editor.findViewById(R.id.rl_mouse_left).performClick();
        editor.findViewById(R.id.rl_mouse_left).performClick();
        assertEquals("您已添加过此鼠标了", Ui.toast());
    }

    @Test
    public void aRefusedSaveKeepsTheEditorOpen() {
        // the sign-in has run out on the server
        synchronized (LocalServer.data()) {
            // Signs out the token the app sends in its AccessToken header, so the server refuses
            // the next save.
            LocalServer.data().signOut(EasyConfig.getInstance().getHeaders().get("AccessToken"));
        }
        save("我的手柄键位");
        // The refusal arrives asynchronously, so the test polls for the toast instead of reading
        // it once.
        Host.until(() -> "登录已失效，请重新登录".equals(Ui.toast()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void previewALayoutThenClose() {
        // Builds the entity from the server's stored layout with id 702, the same way a listed
        // layout would be converted.
        KeyboardListEntity layout = JSON.toJavaObject(LocalServer.data().find("playOutfits", "id", 702), KeyboardListEntity.class);
        OutfitPreviewActivity.start(RuntimeEnvironment.getApplication(), layout);
        // OutfitPreviewActivity.start only records the intent; Host.nextStarted takes it, and
        // Host.start launches it.
        OutfitPreviewActivity preview = (OutfitPreviewActivity) Host.start(Host.nextStarted());
        assertTrue(Host.screen(preview).contains("策略游戏键位"));
        preview.findViewById(R.id.ll_guanbi).performClick();
        assertTrue(preview.isFinishing());
    }

    private void save(String title) {
        editor.findViewById(R.id.tv_baocun).performClick();
        Dialog name = Stream.dialogWith(R.id.input_name);
        ((EditText) name.findViewById(R.id.input_name)).setText(title);
        name.findViewById(R.id.tv_message_confirm).performClick();
        // This waits for the request to arrive, not for its reply to be handled.
        Host.until(() -> LocalServer.received(YdnApi.saveOutfit) != null);
    }
}
