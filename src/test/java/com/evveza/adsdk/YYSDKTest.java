/*
 * Exercises YYSDK's two outcomes: with the app's own class loader the core loads and calls reach
 * it, and with a loader that cannot see the core init throws yet keeps the context, after which
 * the tested calls do nothing.
 */
package com.evveza.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YYSDKTest {

    private final YYSDK sdk = YYSDK.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void initLoadsCoreAndCallsReachIt() {
        sdk.init(RuntimeEnvironment.getApplication(), "appid", "appkey");
        assertTrue(sdk.isReady());
        boolean[] ran = {false};
        // The core on the test class path runs the splash callback before returning, so ran is
        // already true here.
        sdk.showSplashAd(activity, () -> ran[0] = true);
        assertTrue(ran[0]);
        sdk.exit(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coreThatCannotLoadResetsAndThrows() {
        Context noCore = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ClassLoader getClassLoader() {
                // A loader with a null parent delegates only to the bootstrap loader, so the core
                // class cannot be found through it.
                return new ClassLoader(null) {};
            }
        };
        RuntimeException e = assertThrows(RuntimeException.class, () -> sdk.init(noCore, "appid", "appkey"));
        assertEquals("动态库加载失败", e.getMessage());
        assertSame(noCore, sdk.getContext());

        assertFalse(sdk.isReady());
        // fail here makes the test fail if the splash callback runs with no core.
        sdk.showSplashAd(activity, () -> fail("no core, no splash"));
        sdk.showBannerAd(activity, true);
        sdk.showInterstitailAd(activity);
        sdk.exit(activity);
        assertFalse(activity.isFinishing());
    }
}
