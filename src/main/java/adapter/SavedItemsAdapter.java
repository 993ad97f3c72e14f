/*
 * Lists saved status files as thumbnails loaded from disk with Glide and opens a tapped file in a
 * full-screen viewer. A file counts as a video only when its path ends in ".mp4"; that one test
 * both shows or hides the video badge and picks ShowVideoActivity or ImageShowActivity. The viewer
 * gets the file's path, its name and the origin "Saved" as intent extras.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;
import com.quanerel.statusdownloader.uiview.activity.ShowVideoActivity;

import java.io.File;
import java.util.List;

import models.StatusFile;

/** A row per saved status; a tap opens it in the image or video view, marked as saved. */
public final class SavedItemsAdapter extends RecyclerView.Adapter<SavedItemsAdapter.Holder> {
    public final Activity activity;
    public final List<StatusFile> items;

    public SavedItemsAdapter(Activity activity, List<StatusFile> items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View videoMark;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.savedThumbnail);
            videoMark = view.findViewById(R.id.savedIsVideo);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StatusFile item = items.get(position);
        // Case-sensitive suffix test: "clip.MP4" is treated as an image, so its badge is hidden
        // and it opens in the image screen.
        boolean video = item.path.endsWith(".mp4");
        holder.videoMark.setVisibility(video ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(new File(item.path)).centerCrop().into(holder.thumbnail);
        // The lambda captures item and video from this bind and is replaced on every bind, so a
        // recycled row opens the file it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, video ? ShowVideoActivity.class : ImageShowActivity.class);
            // Both viewer screens receive the same three keys from this adapter; a key renamed
            // here and not in the screen that reads it leaves that value missing.
            intent.putExtra("KeyPath", item.path);
            intent.putExtra("KeyName", item.name);
            intent.putExtra("KeyFrom", "Saved");
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
