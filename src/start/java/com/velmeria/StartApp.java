/*
 * Boots the app under Robolectric the way its launcher would, and records what the first screen
 * shows. start runs a local frame server as the JVM's HTTP proxy for the whole run. It resolves
 * the launcher activity from the package manager's launch intent, builds it through its full
 * lifecycle and drains the main looper. It then draws the window's decor view into a bitmap
 * written out as a PNG, and walks the view tree printing the visible text. Try-with-resources
 * closes the server only after drawing and printing have finished.
 */
package com.velmeria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frameserver.FrameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: Robolectric creates the manifest's Application, then this
 * launches the manifest's launcher activity, saves a screenshot to target/start-screenshot.png and
 * prints the text on screen. It is the start command (mvn -q test -Pstart), not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The proxy must be in place before the activity starts, so that any request the activity
        // fires while it is being created reaches the local server.
        try (FrameServer server = FrameServer.start().useAsProxy()) {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException right here if the manifest's launcher class is
            // not an Activity, instead of failing later inside buildActivity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runnables posted during setup have not run until the looper is idled, so without
            // this the screenshot could show an earlier state of the screen.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            // The decor view only has a size because setup laid it out at the 360x640 dp
            // qualifiers; a width or height of zero would make createBitmap throw.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            try (OutputStream out = new FileOutputStream("target/start-screenshot.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getSimpleName() + "; screenshot: target/start-screenshot.png");
            printTexts(root);
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with its whole
     * subtree, so hidden or gone text is never printed. TextView subclasses such as Button print
     * their text under their own class name.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
