/*
 * Handles a tap on an item's download icon. It swaps the icon to its downloaded state and saves
 * the item's media through MediaSaverKt.saveImage, using the adapter's activity and the item's uri
 * and name. It then asks the view model to reload saved statuses and lets the adapter's AdTrigger
 * decide whether to show an ad.
 */
package statusui;

import android.view.View;

import callbacks.AdTrigger;

import checks.Preconditions;

import app.statussaver2.MediaSaverKt;

public final class DownloadClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final StatusAdapter.ItemHolder holder;
    /**
     * Adapter position captured when the row was bound; it indexes adapter.mediaItems at click
     * time.
     */
    public final int position;

    public DownloadClickListener(StatusAdapter.ItemHolder itemHolder, StatusAdapter statusAdapter, int i) {
        this.holder = itemHolder;
        this.adapter = statusAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StatusAdapter.ItemHolder itemHolder = this.holder;
        StatusAdapter statusAdapter = this.adapter;
        int i = this.position;
        Preconditions.checkParameterNotNull(itemHolder, "$this_with");
        Preconditions.checkParameterNotNull(statusAdapter, "this$0");
        // 8 and 0 are View.GONE and View.VISIBLE, so this hides the download icon and shows the
        // downloaded one.
        itemHolder.binding.tvDownload.setVisibility(8);
        itemHolder.binding.tvDownloaded.setVisibility(0);
        MediaSaverKt.saveImage(statusAdapter.activity, statusAdapter.mediaItems.get(i).uri, statusAdapter.mediaItems.get(i).name);
        statusAdapter.viewModel.fetchSavedStatus();
        // The trigger may be null, and then no ad check happens.
        AdTrigger trigger = statusAdapter.listener;
        if (trigger != null) {
            trigger.showAdIfDue();
        }
    }
}
