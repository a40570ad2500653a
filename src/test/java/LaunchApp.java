/*
 * Follows the app's chain of screens in a Robolectric sandbox: each pass builds the activity named
 * by the current intent, draws its window into a PNG, then takes the next intent the app started
 * as the next pass's input. The walk ends when nothing was started or the next intent leaves the
 * app's package.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start: does the host's part. Starts the launcher as Android would, then each activity of the
 * app that the shown one starts; prints each screen and the app's log, saves each screen under
 * target/. -Dlaunch.installed=PACKAGE first installs that package.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Sends the app's Log output to standard output, between the screen headings.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        String installed = System.getProperty("launch.installed", "");
        // An empty property installs nothing; otherwise a bare PackageInfo is enough for the app's
        // installed-package checks to find that name.
        if (!installed.isEmpty()) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = installed;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            String name = intent.getComponent().getClassName();
            System.out.println("== screen " + screen + ": " + name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            View root = activity.getWindow().getDecorView();
            // A window that was never laid out has zero size, and createBitmap rejects zero sizes,
            // so such a screen is printed but not saved.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // For example a second screen of class SplashActivity goes to
                // target/screen-2-SplashActivity.png; the target folder must already exist.
                String png = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   saved " + png);
            }
            // Takes and removes the oldest recorded start, so the same intent is not visited
            // twice.
            intent = shadowOf(app).getNextStartedActivity();
            // An implicit intent, such as the installer's, or one for another package cannot be
            // built here, so the walk prints it and stops.
            if (intent != null && (intent.getComponent() == null
                    || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                System.out.println("   hands on to the system: " + intent);
                intent = null;
            }
        }
    }
}
