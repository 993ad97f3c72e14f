/*
 * Finds the views of the show_status_screen layout once by id and holds them: the back arrow, the
 * tab bar, the ad container, and the ad loading layout wrapped in its own binding. Callers get an
 * instance only through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.statusdownloader.R;

import databinding.AdLoadingBinding;

/** The views of show_status_screen. */
public final class ShowStatusScreenBinding {
    public final View root;
    public final View backArrow;
    public final TabLayout tabs;
    public final FrameLayout adContainer;
    public final AdLoadingBinding adLoadingLayout;

    private ShowStatusScreenBinding(View root) {
        this.root = root;
        backArrow = root.findViewById(R.id.backArrow);
        tabs = root.findViewById(R.id.tabs);
        adContainer = root.findViewById(R.id.adContainer);
        adLoadingLayout = new AdLoadingBinding(root.findViewById(R.id.adLoadingLayout));
    }

    public static ShowStatusScreenBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves root detached, so the caller must attach
        // it, for example through setContentView.
        return new ShowStatusScreenBinding(inflater.inflate(R.layout.show_status_screen, null, false));
    }
}
