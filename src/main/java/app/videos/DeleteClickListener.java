/*
 * Click handler for a video row's download button: it swaps the button for the downloaded marker,
 * saves the item's video, refreshes the saved-status data and lets the adapter's listener count
 * the click toward an ad.
 */
package app.videos;

import android.os.Build;
import android.view.View;

import checks.Preconditions;

import model.MediaFile;

import app.statussaver2.MediaSaverKt;

public final class DeleteClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoViewHolder viewHolder;
    public final VideoAdapter adapter;
    public final MediaFile video;

    public DeleteClickListener(VideoAdapter.VideoViewHolder videoViewHolder, VideoAdapter adapter, MediaFile video) {
        this.viewHolder = videoViewHolder;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter.VideoViewHolder videoViewHolder = this.viewHolder;
        VideoAdapter videoAdapter = this.adapter;
        MediaFile item = this.video;
        Preconditions.checkNotNullParameter(videoViewHolder, "$this_with");
        Preconditions.checkNotNullParameter(videoAdapter, "");
        Preconditions.checkNotNullParameter(item, "");
        videoViewHolder.binding.download.setVisibility(View.GONE);
        videoViewHolder.binding.downloaded.setVisibility(View.VISIBLE);
        // API 30 and above write through MediaStore, and older versions use the other save path;
        // both get the adapter's context, the item URI and its name.
        if (Build.VERSION.SDK_INT >= 30) {
            MediaSaverKt.saveVideoToMediaStore(videoAdapter.context, item.uri, item.name);
        } else {
            MediaSaverKt.saveVideo(videoAdapter.context, item.uri, item.name);
        }
        videoAdapter.viewModel.fetchSavedStatus();
        // The listener may be unset, in which case the save still happens without ad counting.
        if (videoAdapter.listener != null) {
            videoAdapter.listener.countAndShowAd();
        }
    }
}
