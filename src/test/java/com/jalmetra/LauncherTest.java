/*
 * Tests the launcher screen xhd3733Activity and the splash through Robolectric: with the other
 * package absent the launcher shows an install button, with it present it hands on to
 * SplashActivity. A tap copies box.apk out of the assets and offers it to the installer through
 * FileProvider, asking for the install permission first when it is not allowed. Package state and
 * permissions are set on the shadow package manager before launch.
 */
package com.jalmetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evveza.adsdk.YYSDK;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create through resume, so the launcher's checks at start have run when this
     * returns.
     */
    private xhd3733Activity launch() {
        return Robolectric.buildActivity(xhd3733Activity.class).setup().get();
    }

    /**
     * Takes the first child of the layout set as content; the tests that call this rely on the
     * install button being the first view there.
     */
    private static ImageView button(xhd3733Activity activity) {
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ImageView) screen.getChildAt(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void screenShowsInstallButtonOnBackground() {
        xhd3733Activity activity = launch();
        ImageView button = button(activity);
        assertNotNull(((ViewGroup) button.getParent()).getBackground());
        assertNotNull(button.getDrawable());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(60, params.height);
        assertEquals(60, params.bottomMargin);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        // With the other package absent the launcher waits for the tap instead of finishing.
        assertTrue(button.hasOnClickListeners());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void installedGameBoxOpensSplash() {
        PackageInfo box = new PackageInfo();
        box.packageName = "com.a3733.gamebox";
        box.applicationInfo = new ApplicationInfo();
        box.applicationInfo.packageName = box.packageName;
        // A bare PackageInfo registered under that name is all the activity needs to see the
        // package as installed, so it starts SplashActivity and finishes.
        shadowOf(app.getPackageManager()).installPackage(box);

        xhd3733Activity activity = launch();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapHandsBoxToInstallerThroughProvider() throws IOException {
        // Allowing package installs up front makes the tap go straight to the install intent, with
        // no permission request.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        xhd3733Activity activity = launch();
        button(activity).performClick();

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("io.draladex.masterfish.VS_FileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the Uri through the content resolver reaches the provider registered under that
        // authority, so the copy the activity wrote must match the asset byte for byte.
        assertArrayEquals(readAll(app.getAssets().open("box.apk")),
                readAll(app.getContentResolver().openInputStream(install.getData())));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installPermissionAskedThenInstallOrSettings() {
        xhd3733Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        button(activity).performClick();
        // Without the install permission allowed, the tap asks for it; Robolectric records both
        // the request and the system's permission activity intent.
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, asked);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // The result callback is called by hand, as the system would; a grant leads straight to
        // the install intent.
        activity.onRequestPermissionsResult(activity.INSTALL_PACKAGES_REQUESTCODE, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());

        // A denial and an empty result array, which Android gives when a request is cut short,
        // must both open the unknown-sources settings for result under GET_UNKNOWN_APP_SOURCES and
        // show a toast.
        for (int[] answer : new int[][]{{PackageManager.PERMISSION_DENIED}, {}}) {
            activity.onRequestPermissionsResult(activity.INSTALL_PACKAGES_REQUESTCODE, asked, answer);
            ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
            assertEquals(activity.GET_UNKNOWN_APP_SOURCES, settings.requestCode);
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Master Fish"));
        }
    }

    @Test
    public void missingAssetGivesNoInstall() {
        xhd3733Activity activity = launch();
        // With no such asset the copy reports false and nothing is started.
        assertFalse(xhd3733Activity.CopyApkToLocal(activity, "missing.apk", activity.getToPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpersOpenAnotherAppAndFindDrawables() {
        xhd3733Activity.StartAnotherActivity(app, "com.a3733.gamebox", "com.a3733.gamebox.MainActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.a3733.gamebox.MainActivity", started.getComponent().getClassName());
        // The helper is called with the application context, and Android refuses activity starts
        // from a context that is not an activity unless FLAG_ACTIVITY_NEW_TASK is set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        xhd3733Activity activity = launch();
        // A drawable name from the Facebook library resolves to its id; an unknown name gives 0.
        assertEquals(com.facebook.R.drawable.com_facebook_profile_picture_blank_portrait,
                activity.getDrawableId("com_facebook_profile_picture_blank_portrait"));
        assertEquals(0, activity.getDrawableId("no_such_drawable"));

        xhd3733Activity.log(app);
        // The first entry under tag e is read, so any earlier log under that tag in this test
        // would break the check.
        assertEquals("res package Name:io.draladex.masterfish", ShadowLog.getLogsForTag("e").get(0).msg);
    }

    @Test
    public void splashStartsAdSdkThenOpensGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The core on the test class path runs the splash callback at once, so AppActivity is
        // already started when setup returns.
        assertTrue(YYSDK.getInstance().isReady());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
