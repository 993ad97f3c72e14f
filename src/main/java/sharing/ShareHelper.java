package sharing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import util.IntentLauncher;

/** Sharing a status, reposting it to WhatsApp, and the app's own store page and link. */
public final class ShareHelper {
    /**
     * A uri other apps can read for a status: a content uri as it is, a file's media-store uri
     * where the media store lists it, else the file itself.
     */
    public static Uri contentUri(Activity activity, String path) {
        Uri uri = Uri.parse(path);
        if ("content".equals(uri.getScheme())) {
            return uri;
        }
        String file = "file".equals(uri.getScheme()) ? uri.getPath() : path;
        Uri listed = file.endsWith(".mp4") ? IntentLauncher.getVideoUri(file, activity) : IntentLauncher.getImageUri(file, activity);
        return listed != null ? listed : Uri.fromFile(new File(file));
    }

    /** Shares the status at path, to any app or, with a package, to that app only. */
    public static void share(Activity activity, String path, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(path.endsWith(".mp4") ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, contentUri(activity, path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(targetPackage == null ? Intent.createChooser(intent, null) : intent.setPackage(targetPackage));
        } catch (ActivityNotFoundException e) {
            IntentLauncher.showToast(activity, "No app to share with");
        }
    }

    /** Reposts the status at uri to the given WhatsApp package. */
    public static void repost(Activity activity, Uri uri, String targetPackage) {
        share(activity, uri.toString(), targetPackage);
    }

    private static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink(activity));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
