/*
 * Handles a tap on an item's thumbnail. It opens ImageShowActivity with three extras: the item's
 * uri as a string under KeyPath, its name under KeyName and the adapter's media type under
 * KeyFrom. It then lets the adapter's AdTrigger decide whether to show an ad.
 */
package statusui;

import android.content.Intent;
import android.view.View;

import callbacks.AdTrigger;

import checks.Preconditions;

import com.quanerel.statusdownloader.uiview.activity.ImageShowActivity;

public final class OpenImageClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    /**
     * Row position captured at bind time and read against adapter.mediaItems on each click.
     */
    public final int position;

    public OpenImageClickListener(StatusAdapter statusAdapter, int i) {
        this.adapter = statusAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StatusAdapter statusAdapter = this.adapter;
        int i = this.position;
        Preconditions.checkParameterNotNull(statusAdapter, "this$0");
        Intent intent = new Intent(statusAdapter.activity, ImageShowActivity.class);
        intent.putExtra("KeyPath", statusAdapter.mediaItems.get(i).uri.toString());
        intent.putExtra("KeyName", statusAdapter.mediaItems.get(i).name);
        intent.putExtra("KeyFrom", statusAdapter.mediaType);
        statusAdapter.activity.startActivity(intent);
        AdTrigger trigger = statusAdapter.listener;
        if (trigger != null) {
            trigger.showAdIfDue();
        }
    }
}
