/*
 * Launches SplashScreenActivity after Phone.freshInstall and idles the main looper so that posted
 * work runs. It then walks the window's decor view to print the visible text, and uses native
 * graphics to draw that view into a bitmap that is saved as a PNG.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanerel.statusdownloader.uiview.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.Phone;

/**
 * Starts the app under Robolectric from the manifest's launcher, prints the text the screen shows
 * and writes a picture of it to target/start-screen.png. Run it with the README's start command; the
 * plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Phone.freshInstall();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = splash.getWindow().getDecorView();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        print(root);
        // The bitmap takes the laid-out size of the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so the target folder must
        // already exist or FileOutputStream fails.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with their whole subtree, so text under an
        // invisible parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so only views with some text produce a line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
