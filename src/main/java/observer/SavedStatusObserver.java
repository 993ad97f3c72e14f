/*
 * Rebuilds the saved screen's grid each time the saved list changes, replacing the activity's
 * adapter rather than updating the old one.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.SavedItemsAdapter;

import com.quanerel.statusdownloader.uiview.activity.ShowDownloadActivity;

import java.util.ArrayList;
import java.util.List;

import models.StatusFile;

/** Lists the saved statuses on the saved screen; none shows its empty view. */
public final class SavedStatusObserver implements Observer<List<StatusFile>> {
    public final ShowDownloadActivity activity;

    public SavedStatusObserver(ShowDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<StatusFile> saved) {
        // The list is copied, so the adapter's items stay as they are if the observed list is
        // changed later.
        activity.adapter = new SavedItemsAdapter(activity, new ArrayList<>(saved));
        activity.getBinding().rvsaveditems.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.getBinding().rvsaveditems.setAdapter(activity.adapter);
        // Example: an empty list still installs an empty adapter and makes rlanimsaved VISIBLE,
        // while one or more items set it to GONE.
        activity.getBinding().rlanimsaved.setVisibility(saved.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
