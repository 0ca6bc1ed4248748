/*
 * Checks under Robolectric that starting the app's process sets AppApplication.instance to the
 * running application and leaves a network config ready before any screen or login.
 */
package com.lormedex.ydn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.base.https.EasyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: the manifest's application runs initApp through its aspect. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartRunsInitApp() {
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.instance);
        EasyConfig config = EasyConfig.getInstance();
        assertNotNull(config);
        // Before any login, the AccessToken header entry already exists and holds an empty value.
        assertEquals("", config.getHeaders().get("AccessToken"));
    }
}
