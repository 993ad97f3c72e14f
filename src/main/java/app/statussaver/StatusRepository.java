/*
 * Locates and lists status media for the selected messaging app. getStatusDocumentFile turns the
 * stored tree URI for the standard or business app into a DocumentFile, and getStatusFolder picks
 * a file-system status folder from the stored selection. getSavedStatuses scans the saved-statuses
 * folder under Pictures and refills two shared lists in StatusSaverState, returning one of them.
 * State is shared through static fields: WhatsAppPrefs.prefs is opened on first use, and the
 * StatusSaverState lists are cleared on every scan.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.statussaver2.MediaSaverKt;
import app.statussaver2.StatusSaverState;
import app.statussaver2.WhatsAppPrefs;
import androidx.documentfile.provider.DocumentFile;
import util.IntentLauncher;
import models.StatusFile;
import sorting.FileComparators;
import text.NameUtils;
import checks.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class StatusRepository {
    public final Context context;
    public DocumentFile cachedDocumentFile;

    public final DocumentFile getStatusDocumentFile() {
        WhatsAppPrefs.PrefsHelper helper = WhatsAppPrefs.helper;
        DocumentFile document;
        // Any selection other than the exact standard-app value falls to the business app's stored
        // URI.
        if (Preconditions.areEqual("WhatsApp", helper.getSelectedApp(context))) {
            Context appContext = context;
            Uri uri = Uri.parse(String.valueOf(helper.getWhatsAppKeyword(appContext)));
            document = DocumentFile.fromTreeUri(appContext, uri);
        } else {
            Context appContext = context;
            Uri uri = Uri.parse(String.valueOf(helper.getBusinessKeyword(appContext)));
            document = DocumentFile.fromTreeUri(appContext, uri);
        }
        return document;
    }

    public final File getStatusFolder() {
        Context appContext = this.context;
        Preconditions.checkNotNullParameter(appContext, "context");
        // Opens the preferences file on first use and stores it in a static field shared with
        // other code; mode 0 is private mode.
        if (WhatsAppPrefs.prefs == null) {
            WhatsAppPrefs.prefs = appContext.getApplicationContext().getSharedPreferences("WhatsAppData", 0);
        }

        SharedPreferences prefs = WhatsAppPrefs.prefs;
        Preconditions.checkNotNull(prefs);
        File folder;
        // Falls back to the legacy location when the media folder cannot be listed.
        if ("WhatsApp".equals(prefs.getString("selects", IntentLauncher.isAppInstalled(appContext, "com.whatsapp") ? "WhatsApp" : "WsBusiness"))) {
            folder = new File(Preconditions.concat(Environment.getExternalStorageDirectory().getPath(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"));
            if (folder.listFiles() == null) {
                // The legacy path is returned without a further listing check, so the folder may
                // still not exist.
                folder = new File(Preconditions.concat(Environment.getExternalStorageDirectory().getPath(), "/WhatsApp/Media/.Statuses"));
            }
        } else {
            folder = new File(Preconditions.concat(Environment.getExternalStorageDirectory().getPath(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"));
            if (folder.listFiles() == null) {
                folder = new File(Preconditions.concat(Environment.getExternalStorageDirectory().getPath(), "/WhatsApp Business/Media/.Statuses"));
            }
        }

        return folder;
    }

    public final ArrayList<StatusFile> getSavedStatuses() {
        // Both lists are static and cleared first, so each call replaces the previous scan; if the
        // folder is missing or unreadable they stay empty.
        StatusSaverState.typeThreeItems.clear();
        StatusSaverState.selectedPaths.clear();
        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        MediaSaverKt.validateContext(this.context);
        String savedDir = Preconditions.concat(picturesDir, "/StatusSaver/Wa Saved Statuses");
        File[] files = new File(savedDir).listFiles();
        if (files != null) {
            // Sorted in place before the loop so both lists come out in the comparator's order.
            Arrays.sort(files, FileComparators.ORDER);

            for (File i : files) {
                if (i != null) {
                    String name = i.getName();
                    Preconditions.checkNotNullExpressionValue(name, "i.name");
                    Log.d("sdfsdff", Preconditions.concat("Path : ", NameUtils.normalize(name)));
                    ArrayList<StatusFile> items = StatusSaverState.typeThreeItems;
                    String itemName = i.getName();
                    Preconditions.checkNotNullExpressionValue(itemName, "i.name");
                    String normalizedName = NameUtils.normalize(itemName);
                    String path = i.getPath();
                    Preconditions.checkNotNullExpressionValue(path, "i.path");
                    // Each file adds one entry to each list; for example, two files give two
                    // StatusFile items and two names, with index i in both lists referring to the
                    // same file.
                    items.add(new StatusFile(normalizedName, path));
                    ArrayList<String> arrayList = StatusSaverState.selectedPaths;
                    String listedName = i.getName();
                    Preconditions.checkNotNullExpressionValue(listedName, "i.name");
                    arrayList.add(NameUtils.normalize(listedName));
                }
            }
        }

        Log.d("StatusSaverInfo", " end do call Saved Status");

        // Returns the shared static list itself, so a later call clears the list this caller
        // already holds.
        return StatusSaverState.typeThreeItems;
    }

    public StatusRepository(Context context) {
        super();
        this.context = context;
    }
}
