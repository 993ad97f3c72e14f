/*
 * Thumbnail click handler that opens the video viewer activity for one item.
 */
package app.videos;

import android.content.Intent;
import android.view.View;

import checks.Preconditions;

import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import model.MediaFile;

public final class PlayClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaFile video;

    public PlayClickListener(VideoAdapter adapter, MediaFile video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.adapter;
        MediaFile item = this.video;
        Preconditions.checkNotNullParameter(videoAdapter, "");
        Preconditions.checkNotNullParameter(item, "$this_with");
        // Any exception from building or starting the intent is swallowed, so a failed launch
        // leaves the screen unchanged.
        try {
            // The extras carry the URI as a string under KeyPath, the name under KeyName and the
            // adapter's type, which is always "Video" here, under KeyFrom.
            Intent intent = new Intent(videoAdapter.context, ShowVideoActivity.class);
            intent.putExtra("KeyPath", item.uri.toString());
            intent.putExtra("KeyName", item.name);
            intent.putExtra("KeyFrom", videoAdapter.type);
            videoAdapter.context.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
