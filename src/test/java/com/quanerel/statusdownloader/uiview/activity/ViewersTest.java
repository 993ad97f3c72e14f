/*
 * Checks the image and video viewers when they are opened from a status (KeyFrom "Image") on a
 * file that Phone.put writes. Saving copies the file into the saved folder and hides the download
 * button, share sends the file, and repost sends it to com.whatsapp. The helper open builds the
 * launch intent with the path as a Uri string, and assertShares unwraps the outer intent when no
 * target package is expected. The video test also follows the player through pause, finish and
 * destroy.
 */
package com.quanerel.statusdownloader.uiview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    @Before
    public void setUp() throws Exception {
        Phone.freshInstall();
    }

    /**
     * Unlike the saved-screen tests, KeyPath here is a file Uri string, and KeyFrom is Image,
     * which keeps the delete button hidden.
     */
    private static Intent open(Class<?> viewer, Uri uri, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("KeyPath", uri.toString())
                .putExtra("KeyName", name).putExtra("KeyFrom", "Image");
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StatusSaver/Wa Saved Statuses/" + name);
    }

    private static void assertShares(Intent sent, Uri uri, String targetPackage) {
        // With no package expected, the started intent wraps the ACTION_SEND intent under
        // EXTRA_INTENT, as Intent.createChooser does. With a package, the started intent is the
        // send itself.
        Intent share = targetPackage == null ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // For a plain share this also checks that no package is set.
        assertEquals(targetPackage, share.getPackage());
    }

    @Test
    public void theImageViewSavesSharesRepostsAndGoesBack() throws Exception {
        Uri image = Uri.fromFile(Phone.put("statuses", "a.jpg", 1000));
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, open(ImageShowActivity.class, image, "a.jpg")).setup().get();
        assertEquals(View.GONE, viewer.getBinding().deleteImage.getVisibility());
        viewer.getBinding().tvDownload.performClick();
        // After saving, the button becomes INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, viewer.getBinding().tvDownload.getVisibility());
        assertTrue(saved("a.jpg").exists());

        viewer.getBinding().shareImage.performClick();
        assertShares(shadowOf(viewer).getNextStartedActivity(), image, null);
        viewer.getBinding().repostImage.performClick();
        assertShares(shadowOf(viewer).getNextStartedActivity(), image, "com.whatsapp");
        viewer.getBinding().backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theVideoViewPlaysSavesSharesRepostsPausesAndGoesBack() throws Exception {
        Uri video = Uri.fromFile(Phone.put("statuses", "v.mp4", 1000));
        ActivityController<ShowVideoActivity> controller = Robolectric.buildActivity(ShowVideoActivity.class, open(ShowVideoActivity.class, video, "v.mp4")).setup();
        ShowVideoActivity viewer = controller.get();
        // The activity's player is attached to the view, loaded with the launch Uri and set to
        // play once ready.
        assertEquals(viewer.player, viewer.getBinding().videoview.getPlayer());
        assertEquals(video, viewer.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(viewer.player.getPlayWhenReady());

        viewer.getBinding().tvDownload.performClick();
        assertEquals(View.INVISIBLE, viewer.getBinding().tvDownload.getVisibility());
        // Phone.put wrote the name's bytes for a non-.jpg file, so the saved copy reading back as
        // v.mp4 shows that the content itself was copied.
        assertEquals("v.mp4", new String(java.nio.file.Files.readAllBytes(saved("v.mp4").toPath())));
        viewer.getBinding().shareVideo.performClick();
        assertShares(shadowOf(viewer).getNextStartedActivity(), video, null);
        viewer.getBinding().repostVideo.performClick();
        assertShares(shadowOf(viewer).getNextStartedActivity(), video, "com.whatsapp");

        controller.pause();
        assertFalse(viewer.player.getPlayWhenReady());
        viewer.getBinding().backButton.performClick();
        assertTrue(viewer.isFinishing());
        // A one-element array lets the anonymous listener set a flag the test can read. The
        // listener is added before destroy, and the looper is idled afterwards so the release
        // callback is delivered.
        boolean[] released = {false};
        viewer.player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
                released[0] = true;
            }
        });
        controller.stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(released[0]);
    }
}
