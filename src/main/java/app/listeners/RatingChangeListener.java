package app.listeners;

import android.app.Dialog;
import android.widget.RatingBar;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

import sharing.ShareHelper;

/** A rating given on the rate sheet opens the store page and closes the sheet. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final HomeSelectionActivity activity;
    public final Dialog dialog;

    public RatingChangeListener(HomeSelectionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            dialog.dismiss();
            ShareHelper.openStorePage(activity);
        }
    }
}
