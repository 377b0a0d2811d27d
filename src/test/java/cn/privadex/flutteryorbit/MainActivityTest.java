/*
 * Starts MainActivity under Robolectric and checks that this has turned Umeng's debug logging on
 * and set its app key to the expected text.
 */
package cn.privadex.flutteryorbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndPreInitialisesUmeng() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(UMConfigure.isDebugLog());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
    }
}
