/*
 * A single JUnit entry point that drives the same helpers as MainActivityTest, then walks every
 * window held by Robolectric's window manager. NATIVE graphics mode makes Canvas drawing produce
 * real pixels, and the qualifiers give an 822 x 1782 px screen.
 */
package com.rennedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.rennedor.app.player.FloatingPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's host, not a test: runs the app as a device would (a media file to view, the
 * overlay permission granted, the menu item picked, 30 s of play), then
 * prints each window and saves target/main-activity.png and target/floating-player.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        // The controller only calls create, which is enough for the floating window to be added.
        Robolectric.buildService(FloatingPlayerService.class, MainActivityTest.openFloatingPlayer(activity, true)).create();
        // Thirty seconds of main-looper time runs playback and every delayed task, the controls'
        // auto-hide included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            // Overlay windows are labelled as the floating player; any other window is taken to be
            // MainActivity's.
            boolean floating = lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            System.out.println((floating ? "Floating player" : "MainActivity") + " at (" + lp.x + ", " + lp.y + ")");
            print(window, "  ");
            // The window must already have a non-zero size, because Bitmap.createBitmap rejects a
            // width or height of 0.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The target directory must already exist under the working directory, or the stream
            // fails to open.
            try (FileOutputStream out = new FileOutputStream(floating ? "target/floating-player.png" : "target/main-activity.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Prints depth first, indenting two more spaces per level and adding a TextView's text in
     * quotes.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
