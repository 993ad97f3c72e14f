/*
 * Maps a document id to a file below Robolectric's external storage by dropping everything up to
 * the first colon, and answers queries and opens for that file.
 */
package providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the phone's external-storage documents provider
 * ("com.android.externalstorage.documents"), which Robolectric lacks: document ids such as
 * "primary:Android/media/x" name files below Robolectric's external storage, and a granted tree is
 * listed, described and opened from there. Registered by the start command and by the tests, never
 * by the app.
 */
public final class ExternalStorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) {
        // Any root before the colon maps to the same storage folder, unlike the real provider,
        // which resolves only the roots it knows.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED};
        MatrixCursor cursor = new MatrixCursor(columns);
        String documentId = DocumentsContract.getDocumentId(uri);
        if (uri.getLastPathSegment().equals("children")) {
            File[] children = file(documentId).listFiles();
            for (File child : children == null ? new File[0] : children) {
                addRow(cursor, columns, documentId + "/" + child.getName(), child);
            }
        } else {
            addRow(cursor, columns, documentId, file(documentId));
        }
        return cursor;
    }

    private static void addRow(MatrixCursor cursor, String[] columns, String documentId, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : columns) {
            switch (column) {
                case Document.COLUMN_DOCUMENT_ID: row.add(documentId); break;
                case Document.COLUMN_DISPLAY_NAME: row.add(file.getName()); break;
                // Every non-folder gets application/octet-stream, whereas the real provider
                // derives the type from the file extension.
                case Document.COLUMN_MIME_TYPE: row.add(file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream"); break;
                case Document.COLUMN_LAST_MODIFIED: row.add(file.lastModified()); break;
                case Document.COLUMN_SIZE: row.add(file.length()); break;
                default: row.add(null);
            }
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Returns null, while the real DocumentsProvider returns the document's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns null, where the real DocumentsProvider throws UnsupportedOperationException.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
