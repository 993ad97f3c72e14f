/*
 * Robolectric tests of the status data layer. MainViewModel fetches status images and videos
 * through the app's single StatusRepository. The repository reads the statuses folder directly on
 * SDK 29 and a granted document tree from API 30, and MediaSaverKt writes saved copies that the
 * repository lists back. Each test starts from Phone.freshInstall with the app selection set. It
 * builds a fresh screen to get the view model, runs the fetch, idles the main looper so results
 * are posted, then compares file names.
 */
package app.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.lifecycle.ViewModelProvider;

import app.statussaver2.MediaSaverKt;
import app.statussaver2.StatusSaverState;
import app.statussaver2.WhatsAppPrefs;

import com.quanerel.statusdownloader.data.MainViewModel;
import com.quanerel.statusdownloader.uiview.activity.ShowDownloadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.MediaFile;
import models.StatusFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import providers.ExternalStorageDocumentsProvider;
import testing.Phone;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Phone.freshInstall();
        WhatsAppPrefs.helper.setSelectedApp(app, "WhatsApp");
    }

    /**
     * A new activity on each call is a new ViewModelProvider owner, so two calls give two distinct
     * view models to compare.
     */
    private MainViewModel viewModel() {
        ShowDownloadActivity screen = Robolectric.buildActivity(ShowDownloadActivity.class).setup().get();
        return new ViewModelProvider(screen).get(MainViewModel.class);
    }

    private static List<String> names(List<MediaFile> items) {
        List<String> names = new ArrayList<>();
        for (MediaFile item : items) {
            names.add(item.name);
        }
        return names;
    }

    /**
     * Pairs each saved entry's reported name with the file name actually on disk. This makes a
     * renamed copy such as a (1).jpg visible next to the name it reports.
     */
    private static List<String> savedNames(List<StatusFile> items) {
        List<String> names = new ArrayList<>();
        for (StatusFile item : items) {
            names.add(item.name + "@" + new File(item.path).getName());
        }
        return names;
    }

    @Test
    public void everyScreensViewModelHoldsTheAppsOneRepository() {
        MainViewModel first = viewModel();
        MainViewModel second = viewModel();
        // The repository is compared with the Hilt component's provider, which shows that the view
        // models receive the application-scoped instance rather than one each.
        ApplicationComponent component = (ApplicationComponent) ((HiltApplicationBase) app).generatedComponent();
        assertSame(component.statusRepositoryProvider.get(), first.repository);
        assertSame(first.repository, second.repository);
        assertSame(app, first.repository.context);
    }

    @Test
    public void listsTheStatusFolderBelowApi30() throws Exception {
        Phone.put(Phone.WHATSAPP_STATUSES, "old.jpg", 1000);
        Phone.put(Phone.WHATSAPP_STATUSES, "new.jpg", 3000);
        Phone.put(Phone.WHATSAPP_STATUSES, "clip.mp4", 2000);
        Phone.put(Phone.WHATSAPP_STATUSES, ".nomedia", 2000);
        MainViewModel viewModel = viewModel();
        // Phone.onSdk runs the fetches at SDK level 29, which selects the direct folder read. The
        // looper is idled inside the block so the results are posted there.
        Phone.onSdk(29, () -> {
            viewModel.fetchStatusImages();
            viewModel.fetchStatusVideos();
            ShadowLooper.idleMainLooper();
        });
        // Images list with the larger Phone.put value first, so new.jpg (3000) comes before
        // old.jpg (1000). The .nomedia entry is skipped, and the video goes only to the video
        // list, with a file uri.
        assertEquals(Arrays.asList("new.jpg", "old.jpg"), names(viewModel.statusImages.getValue()));
        assertEquals(Arrays.asList("clip.mp4"), names(viewModel.statusVideos.getValue()));
        assertEquals(Uri.fromFile(new File(viewModel.repository.getStatusFolder(), "clip.mp4")),
                viewModel.statusVideos.getValue().get(0).uri);
    }

    @Test
    public void fallsBackToTheOldFolderAndListsNothingWhenItIsMissing() throws Exception {
        MainViewModel viewModel = viewModel();
        Phone.onSdk(29, () -> {
            viewModel.fetchStatusImages();
            ShadowLooper.idleMainLooper();
        });
        // With no folder on disk the result is empty, and the repository settles on the older
        // Media/.Statuses path.
        assertTrue(viewModel.statusImages.getValue().isEmpty());
        assertTrue(viewModel.repository.getStatusFolder().getPath().endsWith("/WhatsApp/Media/.Statuses"));

        // Once that older folder exists, the same view model lists its file.
        Phone.put("WhatsApp/Media/.Statuses", "a.jpg", 1000);
        Phone.onSdk(29, () -> {
            viewModel.fetchStatusImages();
            ShadowLooper.idleMainLooper();
        });
        assertEquals(Arrays.asList("a.jpg"), names(viewModel.statusImages.getValue()));
    }

    @Test
    public void listsTheGrantedTreeFromApi30() throws Exception {
        Phone.put(Phone.WHATSAPP_STATUSES, "a.jpg", 1000);
        Phone.put(Phone.WHATSAPP_STATUSES, "b.mp4", 2000);
        MainViewModel viewModel = viewModel();
        // Without a tree uri stored under keywhats, the API 30 path lists nothing, even though the
        // files exist on disk.
        viewModel.fetchStatusImages();
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.statusImages.getValue().isEmpty());

        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY, "primary:" + Phone.WHATSAPP_STATUSES);
        // Storing the tree uri under keywhats acts as the grant, and the same view model then
        // lists through the document provider.
        WhatsAppPrefs.helper.getPrefs(app).edit().putString("keywhats", tree.toString()).commit();
        viewModel.fetchStatusImages();
        viewModel.fetchStatusVideos();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("a.jpg"), names(viewModel.statusImages.getValue()));
        MediaFile video = viewModel.statusVideos.getValue().get(0);
        assertEquals("b.mp4", video.name);
        // A child's document id is the tree's id plus /file name, so the video uri points at the
        // child document.
        assertEquals("primary:" + Phone.WHATSAPP_STATUSES + "/b.mp4", DocumentsContract.getDocumentId(video.uri));
    }

    @Test
    public void savedImagesAndVideosAreListedAsSaved() throws Exception {
        Uri image = Uri.fromFile(Phone.put("in", "a.jpg", 1000));
        Uri video = Uri.fromFile(Phone.put("in", "v.mp4", 1000));
        StatusRepository repository = viewModel().repository;
        assertTrue(repository.getSavedStatuses().isEmpty());

        // Saving the same image twice keeps both copies. The second lands on disk as a (1).jpg
        // while still reporting the name a.jpg.
        MediaSaverKt.saveImage(app, image, "a.jpg");
        MediaSaverKt.saveImage(app, image, "a.jpg");
        // One video is saved through the media store and one through the plain save path, and both
        // appear in the saved list.
        MediaSaverKt.saveVideoToMediaStore(app, video, "v.mp4");
        MediaSaverKt.saveVideo(app, video, "w.mp4");
        List<String> saved = savedNames(repository.getSavedStatuses());
        // The list is sorted because the test does not depend on the order getSavedStatuses
        // returns.
        saved.sort(null);
        assertEquals(Arrays.asList("a.jpg@a (1).jpg", "a.jpg@a.jpg", "v.mp4@v.mp4", "w.mp4@w.mp4"), saved);
        // A save also records the name in StatusSaverState.selectedPaths.
        assertTrue(StatusSaverState.selectedPaths.contains("a.jpg"));
        // The copy of v.mp4 sits in the same folder as the first saved entry and reads back as the
        // text v.mp4.
        assertEquals("v.mp4", new String(java.nio.file.Files.readAllBytes(
                new File(repository.getSavedStatuses().get(0).path).getParentFile().toPath().resolve("v.mp4"))));
    }
}
