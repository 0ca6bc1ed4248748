package com.lormedex.ydn.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input-device test screen (TestActivity): a test gamepad on screen, keys go on as usual. */
@RunWith(RobolectricTestRunner.class)
public class InputTestScreenTest {

    @Test
    public void theTestGamepadComesUpAndKeysPassThrough() {
        Host.server();
        TestActivity activity = Host.start(TestActivity.class);
        assertEquals(1, buttons(activity));
        Host.pass(1600);
        assertEquals(16, buttons(activity));
        // a key is only logged: the screen leaves it unhandled
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    private static int buttons(TestActivity activity) {
        int count = 0;
        for (int i = 0; i < activity.virtualHandleMapper.getChildCount(); i++) {
            count += activity.virtualHandleMapper.getChildAt(i) instanceof OperationButton ? 1 : 0;
        }
        return count;
    }
}
