/*
 * Drives the saved-statuses screen, the image and video viewers opened from it, and the
 * direct-chat screen under Robolectric, with each test starting from the state Phone.freshInstall
 * leaves. Files are saved through MediaSaverKt from a status copy that Phone.put writes, and the
 * tests expect them under the folder that saved() names. Because the screen builds its list off
 * the main thread, listed polls until the screen's adapter object is replaced. The delete test
 * keeps the media store handle from setUp so it can approve the system's delete request before
 * feeding back a success result.
 */
package com.quanerel.statusdownloader.uiview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import adapter.SavedItemsAdapter;

import app.statussaver2.MediaSaverKt;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import providers.MediaStoreProvider;

import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class SavedAndChatTest {
    /**
     * Media store provider registered by freshInstall; the delete test calls approve on it so that
     * a later RESULT_OK actually removes the video.
     */
    private MediaStoreProvider mediaStore;

    @Before
    public void setUp() {
        mediaStore = Phone.freshInstall();
    }

    /**
     * Location in the public Pictures directory where saved statuses are expected, e.g.
     * saved("v.mp4") is Pictures/StatusSaver/Wa Saved Statuses/v.mp4.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StatusSaver/Wa Saved Statuses/" + name);
    }

    /** Waits for the saved list that the view model reads off the main thread. */
    private static int listed(ShowDownloadActivity screen, SavedItemsAdapter before) throws InterruptedException {
        // Tries at most 200 times, sleeping 10 ms and then draining the main looper each time, so
        // it gives up after roughly two seconds. It stops as soon as the adapter is a different
        // object from before: passing null waits for the first listing, and passing the old
        // adapter waits for a reload.
        for (int i = 0; i < 200 && screen.adapter == before; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If the wait runs out, the count comes from whatever adapter is current, and a still-null
        // adapter throws here.
        return screen.adapter.getItemCount();
    }

    /**
     * Phone.put writes the source into the statuses folder (a PNG for .jpg names, otherwise the
     * name's own bytes). The .mp4 suffix then picks the video or the image save path.
     */
    private static void save(String name) throws Exception {
        Uri source = Uri.fromFile(Phone.put("statuses", name, 1000));
        if (name.endsWith(".mp4")) {
            MediaSaverKt.saveVideoToMediaStore(RuntimeEnvironment.getApplication(), source, name);
        } else {
            MediaSaverKt.saveImage(RuntimeEnvironment.getApplication(), source, name);
        }
    }

    @Test
    public void theSavedScreenListsItsFilesAgainOnResumeAndOpensThemAsSaved() throws Exception {
        // Two files are saved before the screen starts, so the first listing must report 2 and the
        // empty view stays hidden.
        save("a.jpg");
        save("v.mp4");
        ActivityController<ShowDownloadActivity> controller = Robolectric.buildActivity(ShowDownloadActivity.class).setup();
        ShowDownloadActivity screen = controller.get();
        assertEquals(2, listed(screen, null));
        assertEquals(View.GONE, screen.getBinding().rlanimsaved.getVisibility());

        // Keeps the first adapter so listed can tell when the resume reload swaps in a new one;
        // the third file saved meanwhile raises the count to 3.
        SavedItemsAdapter first = screen.adapter;
        save("b.jpg");
        controller.pause().resume();
        assertEquals(3, listed(screen, first));

        // One holder is rebound to each of the three positions. Each click must start the viewer
        // that matches the file's extension, passing Saved as the origin and the file's name.
        SavedItemsAdapter.Holder row = screen.adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        for (int i = 0; i < 3; i++) {
            screen.adapter.onBindViewHolder(row, i);
            row.itemView.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            String path = opened.getStringExtra("KeyPath");
            Class<?> viewer = path.endsWith(".mp4") ? ShowVideoActivity.class : ImageShowActivity.class;
            assertEquals(viewer.getName(), opened.getComponent().getClassName());
            assertEquals("Saved", opened.getStringExtra("KeyFrom"));
            assertEquals(new File(path).getName(), opened.getStringExtra("KeyName"));
        }
        screen.getBinding().backArrow.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptySavedFolderShowsTheEmptyView() throws Exception {
        // freshInstall cleared storage and nothing was saved, so the listing has zero items and
        // the empty view is shown.
        ShowDownloadActivity screen = Robolectric.buildActivity(ShowDownloadActivity.class).setup().get();
        assertEquals(0, listed(screen, null));
        assertEquals(View.VISIBLE, screen.getBinding().rlanimsaved.getVisibility());
    }

    @Test
    public void deletingASavedStatusRemovesItOnEitherPath() throws Exception {
        // First path: a file is written straight into the saved folder and deleted with the
        // platform version set to 29 through onSdk. That delete must remove the file at once, show
        // a toast and finish the viewer.
        File legacy = Phone.put("Pictures/StatusSaver/Wa Saved Statuses", "old.jpg", 1000);
        Intent openImage = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putExtra("KeyPath", legacy.getPath()).putExtra("KeyName", "old.jpg").putExtra("KeyFrom", "Saved");
        ImageShowActivity imageView = Robolectric.buildActivity(ImageShowActivity.class, openImage).setup().get();
        // Opened from Saved, the image viewer shows its delete button; ViewersTest checks that it
        // stays hidden when the viewer is opened from Image.
        assertEquals(View.VISIBLE, imageView.getBinding().deleteImage.getVisibility());
        Phone.onSdk(29, () -> imageView.getBinding().deleteImage.performClick());
        assertFalse(legacy.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(imageView.isFinishing());

        // Second path: a file saved through the media store and deleted at the test's own platform
        // version. The click only raises an intent-sender request, so the file still exists
        // afterwards.
        save("v.mp4");
        Intent openVideo = new Intent(RuntimeEnvironment.getApplication(), ShowVideoActivity.class)
                .putExtra("KeyPath", saved("v.mp4").getPath()).putExtra("KeyName", "v.mp4").putExtra("KeyFrom", "Saved");
        ShowVideoActivity videoView = Robolectric.buildActivity(ShowVideoActivity.class, openVideo).setup().get();
        videoView.getBinding().deleteVideo.performClick();
        assertTrue(saved("v.mp4").exists());
        // The request code is replayed into onActivityResult. A cancel leaves the viewer open;
        // only after the media store approves does RESULT_OK remove the file and finish the
        // viewer.
        int request = shadowOf(videoView).getLastIntentSenderRequest().requestCode;
        videoView.onActivityResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(videoView.isFinishing());
        mediaStore.approve();
        videoView.onActivityResult(request, Activity.RESULT_OK, null);
        assertFalse(saved("v.mp4").exists());
        assertTrue(videoView.isFinishing());

        // With both files deleted, a newly started screen finds the saved folder empty.
        ShowDownloadActivity screen = Robolectric.buildActivity(ShowDownloadActivity.class).setup().get();
        assertEquals(0, listed(screen, null));
    }

    @Test
    public void directChatOpensTheChatForAValidNumberOnly() {
        DirectChatScreenActivity chat = Robolectric.buildActivity(DirectChatScreenActivity.class).setup().get();
        // Idling the looper lets the native ad load and be placed as the first child of nativeId;
        // the country picker starts on US.
        ShadowLooper.idleMainLooper();
        assertTrue(chat._binding.nativeId.getChildAt(0) instanceof NativeAdView);
        assertEquals("US", chat._binding.picker.getSelectedCountryNameCode());

        // Two digits fail validation, so no activity starts and a toast asks for a valid number.
        chat._binding.editnumber.setText("12");
        chat._binding.btnopen.performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());

        // A ten-digit number makes the screen ready. The link prefixes the US code 1, which gives
        // phone=12015550123.
        chat._binding.editnumber.setText("2015550123");
        assertTrue(chat.getReady());
        chat._binding.btnopen.performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=12015550123", open.getDataString());

        chat._binding.backArrow.performClick();
        assertTrue(chat.isFinishing());
    }
}
