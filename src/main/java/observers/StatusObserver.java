/*
 * One observer class serves both status tabs. Each constructor fills exactly one fragment field,
 * and onChanged picks its branch by whether photoFragment is null. Every change copies the list,
 * stores it on the fragment, builds a fresh adapter on a three-column grid, and toggles that tab's
 * empty view.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videos.VideoAdapter;
import app.videos.VideosFragment;

import java.util.ArrayList;

import model.MediaFile;

import statusui.PhotoFragment;
import statusui.StatusAdapter;

/** Fills a status tab's list as the view model's statuses change; an empty list shows the tab's empty view. */
public final class StatusObserver implements Observer<ArrayList<MediaFile>> {
    public final PhotoFragment photoFragment;
    public final VideosFragment videosFragment;

    /**
     * Leaving videosFragment null sends every change to the images branch.
     */
    public StatusObserver(PhotoFragment fragment) {
        this.photoFragment = fragment;
        this.videosFragment = null;
    }

    /**
     * With photoFragment null, onChanged always takes the videos branch.
     */
    public StatusObserver(VideosFragment fragment) {
        this.photoFragment = null;
        this.videosFragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<MediaFile> statuses) {
        // The loaders clear and refill one shared list in place, so this copy keeps a stable
        // snapshot for the fragment and its adapter.
        ArrayList<MediaFile> items = new ArrayList<>(statuses);
        if (photoFragment != null) {
            // With no view, the binding's views cannot be filled, so the change is dropped.
            if (photoFragment.getView() == null) {
                return;
            }
            photoFragment.mediaItems = items;
            photoFragment.adapter = new StatusAdapter(photoFragment, photoFragment.requireActivity(), items, photoFragment.getViewModel());
            show(photoFragment.getBinding().recyclerPhoto, photoFragment.adapter, photoFragment.getBinding().noPhotoFound, items.isEmpty());
        } else {
            if (videosFragment.getView() == null) {
                return;
            }
            videosFragment.videoList = items;
            videosFragment.adapter = new VideoAdapter(videosFragment.requireContext(), items, videosFragment.getViewModel());
            // The fragment itself receives the video adapter's item events.
            videosFragment.adapter.listener = videosFragment;
            show(videosFragment.binding.rvvideos, videosFragment.adapter, videosFragment.binding.rlanimvideos, items.isEmpty());
        }
    }

    /**
     * Example: with zero items the grid gets an empty adapter and emptyView becomes VISIBLE; with
     * any items it becomes GONE.
     */
    private static void show(RecyclerView list, RecyclerView.Adapter adapter, View emptyView, boolean empty) {
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.setAdapter(adapter);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
