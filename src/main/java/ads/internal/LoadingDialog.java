/*
 * Full-screen dialog that shows the full_screen_loading_dialog layout, which must contain a view
 * with the progressBar id.
 */
package ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanerel.statusdownloader.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialog extends Dialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window!=null){
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
            window.setLayout(-1,-1);
        }
        View view = getLayoutInflater().inflate(R.layout.full_screen_loading_dialog,null,false);

        int id = R.id.progressBar;
        // Only the presence of the view is checked; the progress bar itself is never used
        // afterwards.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout rootView = (ConstraintLayout) view;

            setContentView(rootView);
        } else {
            // Uses the resource's full name so the message says which id is missing.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

}
