package testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.internal.AdCooldown;
import ads.internal.AdStateCallback;

import adsdk.InterstitialRequest;
import adsdk.MobileAds;

import app.statussaver2.StatusSaverState;
import app.statussaver2.WhatsAppPrefs;

import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager;

import common.AdManager;

import config.AppConfig;

import dialogs.PermissionDialogs;

import interstitial.InterstitialLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import providers.ExternalStorageDocumentsProvider;
import providers.MediaStoreProvider;

import remoteconfig.RemoteConfig;

/** The phone around the app in the tests: its providers, files and platform version. */
public final class Phone {
    public static final String WHATSAPP_STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /**
     * Puts the phone back as for a new install: the app's and the stand-ins' static state and the
     * storage, which Robolectric keeps from test to test (in whatever order the classes run), are
     * reset; then the media store and documents stand-ins are registered. Returns the media store.
     */
    public static MediaStoreProvider freshInstall() {
        RemoteConfig.reset();
        AppConfig.load();
        MobileAds.failLoads = false;
        AdManager.interstitialAd = null;
        AdCooldown.cooldownUntil = 0;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.isInterstitialShowing = false;
        AppOpenManager.isSuppressed = false;
        WhatsAppPrefs.prefs = null;
        PermissionDialogs.permissionDialog = null;
        StatusSaverState.selectedPaths.clear();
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

    /** Loads an interstitial as the app's screens do, and waits until it is cached or cleared. */
    public static void loadInterstitial(Activity activity) {
        InterstitialLoader.load(activity, "unit", new InterstitialRequest(new InterstitialRequest.InterstitialRequestBuilder()), new AdStateCallback());
        ShadowLooper.idleMainLooper();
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
