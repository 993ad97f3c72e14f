package providers;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the phone's media store (authority "media"), which Robolectric lacks: an insert
 * names a file at RELATIVE_PATH/DISPLAY_NAME below the public folders (a taken name gets " (1)",
 * " (2)" ...), opening the returned uri writes that file, a query by _data finds it again, and a
 * delete request hands back a PendingIntent whose approval deletes the files. Registered by the
 * start command and by the tests, never by the app.
 */
public final class MediaStoreProvider extends ContentProvider {
    private final Map<Long, File> files = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The first folder of the relative path is a public one, such as Pictures.
        String[] relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
        File dir = new File(Environment.getExternalStoragePublicDirectory(relativePath[0]), relativePath.length > 1 ? relativePath[1] : "");
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        File file = new File(dir, name);
        for (int copy = 1; file.exists() || files.containsValue(file); copy++) {
            file = new File(dir, name.substring(0, dot) + " (" + copy + ")" + name.substring(dot));
        }
        long id = nextId++;
        files.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    private synchronized File file(Uri uri) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        for (Map.Entry<Long, File> row : files.entrySet()) {
            String path = row.getValue().getAbsolutePath();
            if (selectionArgs == null || selectionArgs.length == 0 || selectionArgs[0].equals(path)) {
                cursor.addRow(new Object[]{row.getKey(), path});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = files.remove(ContentUris.parseId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    /** Answers MediaStore.createDeleteRequest; approving the request runs {@link #approve}. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ClipData uris = extras.getParcelable("clip_data");
        pendingDeletes = new ArrayList<>();
        for (int i = 0; i < uris.getItemCount(); i++) {
            pendingDeletes.add(uris.getItemAt(i).getUri());
        }
        Intent intent = new Intent("providers.APPROVE_DELETE").setPackage(getContext().getPackageName());
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private ArrayList<Uri> pendingDeletes = new ArrayList<>();

    /** What the phone does when the user allows the last delete request. */
    public void approve() {
        for (Uri uri : pendingDeletes) {
            delete(uri, null, null);
        }
        pendingDeletes = new ArrayList<>();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
