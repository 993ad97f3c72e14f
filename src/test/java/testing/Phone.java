package testing;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import providers.ExternalStorageDocumentsProvider;
import providers.MediaStoreProvider;

/** The phone around the app in the tests: its providers, files and platform version. */
public final class Phone {
    public static final String WHATSAPP_STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /**
     * Empties the phone's storage, which Robolectric keeps from test to test, and registers the
     * media store and documents stand-ins; returns the media store.
     */
    public static MediaStoreProvider connectProviders() {
        delete(Environment.getExternalStorageDirectory());
        delete(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
            child.delete();
        }
    }

    /** Runs code as if on another platform version. */
    public static void onSdk(int sdk, Runnable code) {
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            code.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }

    /** Writes a small image (a PNG, whatever the name says) or any other file below the external storage. */
    public static File put(String folder, String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".jpg")) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(name.getBytes());
            }
        }
        file.setLastModified(modified);
        return file;
    }
}
