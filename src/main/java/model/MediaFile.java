package model;

import android.net.Uri;

/** A status image or video: where it is and its file name. */
public final class MediaFile {
    public final Uri uri;
    public final String name;

    public MediaFile(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
