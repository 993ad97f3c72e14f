/*
 * Robolectric tests of the status screen and its photo and video fragments. setUp selects the app,
 * and grant stores TREE under keywhats so the screen lists through the document provider. open
 * builds the activity and idles the looper so both fragments load. The tests check the adapters,
 * the empty views, the saved folder under Pictures, the interstitial gate on row actions, and the
 * access dialog shown when no tree is granted.
 */
package com.quanerel.statusdownloader.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.internal.AdCooldown;

import app.statussaver2.WhatsAppPrefs;
import app.videos.VideoAdapter;

import com.quanerel.statusdownloader.R;

import common.AdManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import providers.ExternalStorageDocumentsProvider;

import statusui.StatusAdapter;

import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {
    /**
     * Tree uri of the statuses folder on primary storage, the form the screen stores after a
     * grant.
     */
    private static final Uri TREE = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:" + Phone.WHATSAPP_STATUSES);

    @Before
    public void setUp() {
        Phone.freshInstall();
        WhatsAppPrefs.helper.setSelectedApp(RuntimeEnvironment.getApplication(), "WhatsApp");
    }

    private static void grant() {
        WhatsAppPrefs.helper.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("keywhats", TREE.toString()).commit();
    }

    private static ShowStatusScreenAcitivity open() {
        ShowStatusScreenAcitivity screen = Robolectric.buildActivity(ShowStatusScreenAcitivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Folder where saved statuses are expected to appear.
     */
    private static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StatusSaver/Wa Saved Statuses");
    }

    @Test
    public void bothTabsListTheGrantedStatusesAndRefreshFindsNewOnes() throws Exception {
        Phone.put(Phone.WHATSAPP_STATUSES, "a.jpg", 1000);
        Phone.put(Phone.WHATSAPP_STATUSES, "v.mp4", 2000);
        grant();
        ShowStatusScreenAcitivity screen = open();
        assertEquals(1, screen.photoFragment.adapter.getItemCount());
        assertEquals(View.GONE, screen.photoFragment.getBinding().noPhotoFound.getVisibility());
        assertEquals(1, screen.videosFragment.adapter.getItemCount());
        assertEquals(View.GONE, screen.binding.adLoadingLayout.rootView.getVisibility());

        Phone.put(Phone.WHATSAPP_STATUSES, "b.jpg", 3000);
        // The refresh listener is read by reflection and called directly, as if the user had
        // swiped.
        SwipeRefreshLayout refresh = screen.photoFragment.getBinding().swipeRefresh;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.photoFragment.adapter.getItemCount());
        // The new file lists first, so the items run in descending Phone.put value order, 3000
        // before 1000.
        assertEquals("b.jpg", screen.photoFragment.mediaItems.get(0).name);

        // Selecting the second tab shows the video fragment and hides the photo fragment.
        screen.binding.tabs.getTabAt(1).select();
        assertTrue(screen.videosFragment.isVisible());
        assertTrue(screen.photoFragment.isHidden());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyViews() {
        grant();
        // The folder exists but is empty, so both fragments show their empty views.
        new File(Environment.getExternalStorageDirectory(), Phone.WHATSAPP_STATUSES).mkdirs();
        ShowStatusScreenAcitivity screen = open();
        assertEquals(View.VISIBLE, screen.photoFragment.getBinding().noPhotoFound.getVisibility());
        assertEquals(View.VISIBLE, screen.videosFragment.binding.rlanimvideos.getVisibility());
    }

    @Test
    public void aRowsSaveWritesTheStatusAndTheThirdTapShowsAnAd() throws Exception {
        Phone.put(Phone.WHATSAPP_STATUSES, "a.jpg", 1000);
        Phone.put(Phone.WHATSAPP_STATUSES, "v.mp4", 2000);
        grant();
        ShowStatusScreenAcitivity screen = open();
        StatusAdapter photos = screen.photoFragment.adapter;
        // Rows are created and bound by hand for position 0, so the test can click their buttons
        // without a laid-out list.
        StatusAdapter.ItemHolder row = (StatusAdapter.ItemHolder) photos.onCreateViewHolder(new FrameLayout(screen), 0);
        photos.onBindViewHolder(row, 0);
        // Saving marks the row as downloaded and writes the file into the saved folder.
        row.binding.tvDownload.performClick();
        assertEquals(View.VISIBLE, row.binding.tvDownloaded.getVisibility());
        assertTrue(new File(savedFolder(), "a.jpg").exists());

        VideoAdapter videos = screen.videosFragment.adapter;
        VideoAdapter.VideoViewHolder videoRow = (VideoAdapter.VideoViewHolder) videos.onCreateViewHolder(new FrameLayout(screen), 0);
        videos.onBindViewHolder(videoRow, 0);
        videoRow.binding.download.performClick();
        assertEquals(View.VISIBLE, videoRow.binding.downloaded.getVisibility());
        // The saved video reads back as the text v.mp4.
        assertEquals("v.mp4", new String(java.nio.file.Files.readAllBytes(new File(savedFolder(), "v.mp4").toPath())));

        Phone.loadInterstitial(screen);
        assertNotNull(AdManager.interstitialAd);
        // After the row's save and one thumbnail tap, the second tap opens the image screen and
        // shows the loading dialog. One second later the cooldown lies in the future.
        row.binding.statusThumbnail.performClick();
        row.binding.statusThumbnail.performClick();
        assertEquals(imageViewName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.photoFragment.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(AdCooldown.cooldownUntil > System.currentTimeMillis());
    }

    @Test
    public void theThirdVideoSaveAfterTheCooldownShowsTheCachedAd() throws Exception {
        Phone.put(Phone.WHATSAPP_STATUSES, "v.mp4", 2000);
        grant();
        ShowStatusScreenAcitivity screen = open();
        Phone.loadInterstitial(screen);
        // The cooldown has just expired. Of the three saves that follow, the first two show no
        // dialog and the third does.
        AdCooldown.cooldownUntil = System.currentTimeMillis() - 1;
        VideoAdapter videos = screen.videosFragment.adapter;
        VideoAdapter.VideoViewHolder row = (VideoAdapter.VideoViewHolder) videos.onCreateViewHolder(new FrameLayout(screen), 0);
        videos.onBindViewHolder(row, 0);
        row.binding.download.performClick();
        row.binding.download.performClick();
        assertFalse(screen.videosFragment.loadingDialog.isShowing());
        row.binding.download.performClick();
        assertTrue(screen.videosFragment.loadingDialog.isShowing());
        // After one second the dialog closes and a new cooldown has started.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(screen.videosFragment.loadingDialog.isShowing());
        assertTrue(AdCooldown.cooldownUntil > System.currentTimeMillis());
    }

    private static String imageViewName() {
        return com.quanerel.statusdownloader.uiview.activity.ImageShowActivity.class.getName();
    }

    @Test
    public void withoutAGrantedFolderTheAccessDialogAsksForTheInstalledAppsTree() {
        // Installing the app's package gives the access dialog a folder to aim its request at.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        ShowStatusScreenAcitivity screen = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.grantAccess).performClick();
        // Grant access closes the dialog and starts an OPEN_DOCUMENT_TREE request whose initial
        // uri is the statuses folder on primary storage.
        assertTrue(!dialog.isShowing());
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        Uri initial = request.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        assertEquals("primary:" + Phone.WHATSAPP_STATUSES, DocumentsContract.getDocumentId(initial));

        new File(Environment.getExternalStorageDirectory(), Phone.WHATSAPP_STATUSES).mkdirs();
        // The test method declares no checked exceptions, so the IOException is rethrown as an
        // AssertionError.
        try {
            Phone.put(Phone.WHATSAPP_STATUSES, "a.jpg", 1000);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Returning TREE as the picker result stores it as the keyword and reloads the photo list
        // with the new file.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(TREE));
        ShadowLooper.idleMainLooper();
        assertEquals(TREE.toString(), WhatsAppPrefs.helper.getWhatsAppKeyword(screen));
        assertEquals(1, screen.photoFragment.adapter.getItemCount());
    }
}
