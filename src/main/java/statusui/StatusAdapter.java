/*
 * RecyclerView adapter that shows status images as thumbnails, each with a download icon. Each
 * bind loads the item's uri into the thumbnail with Glide. It shows the downloaded icon instead of
 * the download icon when the item's name is in StatusSaverState.selectedPaths. It then attaches
 * new click listeners that capture the adapter and the row position. Those listeners read
 * activity, mediaItems, mediaType, viewModel and listener back from this adapter, so these fields
 * are shared state. mediaItems is the caller's own list object, stored as passed in.
 */
package statusui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemstatusBinding;

import callbacks.AdTrigger;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

import model.MediaFile;

import app.statussaver2.StatusSaverState;

public final class StatusAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Optional ad hook; both click listeners skip it when it is null.
     */
    public AdTrigger listener;
    public final ArrayList<MediaFile> mediaItems;
    /**
     * Always "Image" in this adapter; it is sent to ImageShowActivity as the KeyFrom extra.
     */
    public final String mediaType;
    public final MainViewModel viewModel;

    /**
     * Keeps the item binding so that DownloadClickListener can toggle the two icons directly.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemstatusBinding binding;

        public ItemHolder(ItemstatusBinding itemBinding) {
            super(itemBinding.root);
            Preconditions.checkParameterNotNull(StatusAdapter.this, "this$0");
            this.binding = itemBinding;
        }
    }

    public StatusAdapter(AdTrigger trigger, Activity activity, ArrayList<MediaFile> arrayList, MainViewModel mainViewModel) {
        this.activity = activity;
        this.mediaItems = arrayList;
        this.viewModel = mainViewModel;
        this.mediaType = "Image";
        this.listener = trigger;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Preconditions.checkParameterNotNull(viewGroup, "parent");
        // Uses the same lookup pattern as PhotoFragment: i holds the ID currently being checked,
        // and the exception names it when that child is absent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemstatus, viewGroup, false);
        int i = R.id.status_thumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.status_thumbnail);
        if (imageView != null) {
            i = R.id.tvDownload;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvDownload);
            if (imageView2 != null) {
                i = R.id.tvDownloaded;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvDownloaded);
                if (imageView3 != null) {
                    ItemstatusBinding itemBinding = new ItemstatusBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3);
                    return new ItemHolder(itemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // If i is out of range, the get on the next line throws before anything changes, so the
        // holder keeps its earlier icons and listeners.
        try {
            StatusSaverState statusSaverState = StatusSaverState.INSTANCE;
            // Membership is checked by file name, not by uri, so any item whose name is in the set
            // shows the downloaded icon on every bind.
            if (StatusSaverState.selectedPaths.contains(this.mediaItems.get(i).name)) {
                itemHolder.binding.tvDownload.setVisibility(8);
                itemHolder.binding.tvDownloaded.setVisibility(0);
            } else {
                itemHolder.binding.tvDownload.setVisibility(0);
                itemHolder.binding.tvDownloaded.setVisibility(8);
            }
            Activity activity = this.activity;
            RequestManager requestManager = Glide.with(activity);
            Uri uri = this.mediaItems.get(i).uri;
            Objects.requireNonNull(requestManager);
            requestManager.load(uri).centerCrop().into(itemHolder.binding.statusThumbnail);
            // New listeners are created on every bind and replace the old ones, so a recycled
            // holder acts on its current position.
            itemHolder.binding.statusThumbnail.setOnClickListener(new OpenImageClickListener(this, i));
            itemHolder.binding.tvDownload.setOnClickListener(new DownloadClickListener(itemHolder, this, i));
        } catch (IndexOutOfBoundsException ignored) {
            // Positions past the end of the list are skipped.
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from the shared list, so changes to that list show up only
        // after the adapter is notified.
        return this.mediaItems.size();
    }
}
