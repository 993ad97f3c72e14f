package util;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

public final class IntentLauncher {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The media store's uri of the image at path, or null when it does not list it. */
    public static Uri getImageUri(String path, Context context) {
        return findMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    /** The media store's uri of the video at path, or null when it does not list it. */
    public static Uri getVideoUri(String path, Context context) {
        return findMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static Uri findMedia(Context context, Uri collection, String path) {
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void log(String message) {
        Log.d("StatusSaverInfo", message);
    }
}
