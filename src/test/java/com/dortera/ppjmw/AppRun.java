/*
 * Starts the app from the launch intent and, for a fixed time, prints and saves each new screen.
 * Each step it checks the top activity and any dialog showing. When that object changes, it waits
 * longer, prints the screen's texts and writes PNG captures of the activity and the dialog.
 * AppDriver is reset before the driver is built, and the launcher activity is started before the
 * loop.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's run command: starts the app from its launcher activity, as a device would, against the
 * server that -Dbrand.server names; prints each screen shown and saves it to target/screens/.
 * Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AppRun {
    @Test
    public void run() throws Exception {
        AppDriver.resetRouter();
        AppDriver app = new AppDriver();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The start activity is whatever the package manager gives as the launch intent, so no
        // activity class is named here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        app.launch(start, launcher);
        // run.seconds defaults to 10, and each step pumps 250, so the loop runs seconds*4 steps:
        // 10 gives 40 steps.
        long seconds = Long.getLong("run.seconds", 10);
        Object shown = null;
        int n = 0;
        for (long t = 0; t < seconds * 4; t++) {
            app.pump(250);
            Activity top = app.top();
            Dialog dialog = AppDriver.dialog();
            // A dialog is compared instead of its activity, so opening or closing a dialog over
            // the same activity counts as a new screen.
            Object now = dialog != null ? dialog : top;
            // The comparison is by reference, so a new instance of an activity already shown
            // prints again.
            if (now == null || now == shown) {
                continue;
            }
            // let the new screen load what it asks the server for
            app.pump(1500);
            shown = now;
            String name = (top == null ? "-" : top.getClass().getSimpleName()) + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "");
            android.view.View decor = dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            System.out.println("== " + name);
            if (dialog == null || top == null) {
                System.out.println(AppDriver.screen(top));
            } else {
                System.out.println(AppDriver.screen(top) + "\n  [dialog] " + String.join(" | ", AppDriver.texts(decor)));
            }
            // n numbers the captures in order, and " + " in the name becomes "-". For example,
            // "MainActivity + TipsDialog" as the third screen is saved as
            // target/screens/3-MainActivity-TipsDialog.png.
            File png = new File("target/screens/" + (++n) + "-" + name.replace(" + ", "-") + ".png");
            AppDriver.screenshot(top.getWindow().getDecorView(), png);
            if (dialog != null) {
                // The dialog's own window is saved next to the activity capture, with "-dialog"
                // before the extension.
                AppDriver.screenshot(decor, new File(png.getPath().replace(".png", "-dialog.png")));
            }
            System.out.println("   saved " + png);
        }
    }
}
