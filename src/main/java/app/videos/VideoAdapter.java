/*
 * RecyclerView adapter for the video statuses. Each row shows a Glide thumbnail plus either a
 * download button or a downloaded marker, chosen from the shared set of saved names.
 * onBindViewHolder attaches a PlayClickListener to the thumbnail and a DeleteClickListener to the
 * download button, and both read the adapter's context, view model and ad listener.
 */
package app.videos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemVideoBinding;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import java.util.ArrayList;
import java.util.Objects;

import model.MediaFile;

import app.statussaver2.StatusSaverState;

import androidx.viewbinding.ViewBindings;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Backing list read by index on each bind; the constructor keeps the caller's list, not a
     * copy.
     */
    public final ArrayList<MediaFile> videos;
    public final String type;
    public final MainViewModel viewModel;
    /**
     * Set from outside; DeleteClickListener calls its countAndShowAd only when it is non-null.
     */
    public callbacks.AdClickListener listener;

    public VideoAdapter(Context context2, ArrayList arrayList, MainViewModel viewModel2) {
        this.context = context2;
        this.videos = arrayList;
        this.type = "Video";
        this.viewModel = viewModel2;
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // An out-of-range position is ignored, leaving the holder showing whatever it last bound.
        try {
            MediaFile video = this.videos.get(position);
            // The match is by file name, not URI; 8 is View.GONE and 0 is View.VISIBLE, so exactly
            // one of the two icons shows.
            if (StatusSaverState.selectedPaths.contains(this.videos.get(position).name)) {
                videoViewHolder.binding.download.setVisibility(8);
                videoViewHolder.binding.downloaded.setVisibility(0);
            } else {
                videoViewHolder.binding.download.setVisibility(0);
                videoViewHolder.binding.downloaded.setVisibility(8);
            }
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = video.uri;
            Objects.requireNonNull(requestManager);
            requestManager.load(uri).centerCrop().into(videoViewHolder.binding.thumbnail);
            // Listeners are rebuilt on every bind because recycled holders move between items, and
            // the new ones replace those of the previous item.
            videoViewHolder.binding.thumbnail.setOnClickListener(new PlayClickListener(this, video));
            videoViewHolder.binding.download.setOnClickListener(new DeleteClickListener(videoViewHolder, this, video));
        } catch (IndexOutOfBoundsException unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoBinding itemBinding;
        Preconditions.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemvideo, parent, false);
        // i tracks the view id being looked up, so if one is missing the exception names the first
        // absent id; is_video must exist but is not kept in the binding.
        int i = R.id.is_video;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.is_video)) != null) {
            i = R.id.status_thumbnailvideo;
            ImageView status_thumbnailVideo = (ImageView) ViewBindings.findChildViewById(view, R.id.status_thumbnailvideo);
            if (status_thumbnailVideo != null) {
                i = R.id.tvDownload;
                ImageView tvDownload = (ImageView) ViewBindings.findChildViewById(view, R.id.tvDownload);
                if (tvDownload != null) {
                    i = R.id.tvDownloaded;
                    ImageView tvDownloaded = (ImageView) ViewBindings.findChildViewById(view, R.id.tvDownloaded);
                    if (tvDownloaded != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The root, thumbnail and the two icon views are passed in that order.
                        itemBinding = new ItemVideoBinding(constraintLayout, status_thumbnailVideo, tvDownload, tvDownloaded);
                        return new VideoViewHolder(itemBinding);
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding2) {
            super(binding2.root);
            Preconditions.checkNotNullParameter(VideoAdapter.this, "");
            this.binding = binding2;
        }
    }
}
