/*
 * Copies a status image or video from a content Uri into the shared Pictures/StatusSaver/Wa Saved
 * Statuses folder and tells the user the outcome with a toast. Images are decoded to a Bitmap and
 * re-encoded as JPEG. On API 30 and later they go through MediaStore; below that they go to a
 * plain file. Videos are either copied byte for byte into a file and then passed to the media
 * scanner, or inserted into MediaStore as a pending row that is published only after the copy
 * finishes. Nothing is returned to callers.
 */
package app.statussaver2;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class MediaSaverKt {
    /**
     * Only runs the Kotlin non-null check on the context.
     */
    public static final void validateContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
    }

    /**
     * Decodes the source into a Bitmap and writes it as a JPEG under Pictures/StatusSaver/Wa Saved
     * Statuses. A failure shows an error toast.
     */
    public static final void saveImage(Context context, Uri uriVideo, String name) {
        OutputStream fos;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uriVideo, "uriVideo");
        // Stays null until decoding succeeds; a decoding failure goes to the catch below and shows
        // the error toast.
        Bitmap image=null;
        try {
            image = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uriVideo);
            // From API 30 the file is created as a MediaStore row under a relative path; earlier
            // versions write straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/StatusSaver/Wa Saved Statuses");

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    // If insert returns null, no stream is opened.
                    fos = imageUri != null ? resolver.openOutputStream(imageUri) : null;
                } else {
                    fos = null;
                }
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/StatusSaver/Wa Saved Statuses").toString();
                File file = new File(imagesDir);

                if (!file.exists()) {
                    // The mkdirs result is not checked; if the folder is still missing, opening
                    // the FileOutputStream throws and the catch reports it.
                    file.mkdirs();
                }
                File image1 = new File(imagesDir, name);
                fos = new FileOutputStream(image1);
            }
            // Reached when the resolver or the inserted Uri is null; nothing is written and no
            // toast is shown.
            if (fos == null) return;

            try {
                // Quality 100 is the top of the 0 to 100 JPEG scale. The decoded bitmap is
                // re-encoded, so the saved file is a JPEG whatever the source format was.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Toast.makeText(context, "Saved Image Status ", Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
                // Closes the stream while keeping the original throwable, then rethrows it; an
                // Exception there reaches the outer catch and its error toast.
                CloseableKt.closeFinally(fos, t);
                throw t;
            }
            // Normal path: closes the stream with no pending error.
            CloseableKt.closeFinally(fos, null);
        } catch (Exception e) {
            Toast.makeText(context, "Error during image saving", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the source into a file in the public Pictures/StatusSaver/Wa Saved Statuses folder in
     * 1024-byte chunks, then asks the media scanner to index it. The toast depends on whether the
     * copy and both closes finished without an IOException.
     */
    public static final void saveVideo(Context context, Uri uri, String videoName) {

        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // File resolves the leading slash in the child name against the parent, so the path stays
        // under Pictures.
        File saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/StatusSaver/Wa Saved Statuses");
        // If the folder cannot be made, opening the output stream throws an IOException and the
        // error toast shows.
        saveDirectory.mkdirs();

        File saveFile = new File(saveDirectory.getPath(), videoName);
        boolean success = false;

        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(saveFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;

            if (inputStream != null) {
                // read returns -1 at end of stream, and the > 0 test stops the loop there.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }

            if (inputStream != null) {
                inputStream.close();
            }
            outputStream.close();
            // Set only after both streams are closed, so a failure while closing still counts as
            // an error.
            success = true;
            // Lets the gallery pick up the new file; both callbacks do nothing beyond parameter
            // checks.
            MediaScannerConnection.scanFile(context, new String[]{saveFile.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                }

                @Override
                public void onScanCompleted(String s, Uri uri) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    Intrinsics.checkNotNullParameter(uri, "uri");
                }

            });

        } catch (IOException e) {
            Log.e("Video", "saveVideo: " + e);
        }

        Toast toast;
        if (success) {
            toast = Toast.makeText(context, "Status Saved ", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, "Error during video saving", Toast.LENGTH_LONG);
        }
        toast.show();
    }




    /**
     * Inserts a pending video row under Pictures/StatusSaver/Wa Saved Statuses on the primary
     * external volume. It copies the source into that row through a file descriptor in 8192-byte
     * chunks, then clears the pending flag.
     */
    public static final void saveVideoToMediaStore(Context context, Uri sourceUri, String videoName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(sourceUri, "uri3");

        ContentValues values = new ContentValues();

        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/StatusSaver/Wa Saved Statuses");
        values.put(MediaStore.Video.Media.TITLE, videoName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so only the first is
        // divided; for example, 1,700,000,000,123 ms gives 1,700,000,000 s.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        // A pending row is hidden from other apps while it is being written.
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        // "external_primary" selects the primary shared storage volume.
        Uri collection = MediaStore.Video.Media.getContentUri("external_primary");
        Uri uri = context.getContentResolver().insert(collection, values);

        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
             InputStream inputStream = context.getContentResolver().openInputStream(sourceUri)) {

            Intrinsics.checkNotNull(pfd);
            FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());

            Intrinsics.checkNotNull(inputStream);

            byte[] buf = new byte[8192];
            while (true) {
                int sz = inputStream.read(buf);
                // read returns -1 at the end of the stream; a 0 result would also stop the copy.
                if (sz <= 0) break;
                out.write(buf, 0, sz);
            }

            out.close();
            inputStream.close();
            pfd.close();

            // Cleared so the update changes only IS_PENDING. If an exception occurs before this,
            // the entry is deleted.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);

            Toast.makeText(context, "Status Saved ", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Removes the pending row created above, so an incomplete entry is not left in the
            // collection.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            Toast.makeText(context, "Status not saved due to some issue: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
