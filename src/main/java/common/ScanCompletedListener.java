package common;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs the media scan that follows a delete. */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("StatusSaverInfo", "scanned " + path);
    }
}
