package databinding;

import android.view.View;

/** The placeholder shown while a native ad loads (layout ad_loading). */
public final class AdLoadingBinding {
    public final View root;
    public final View rootView;

    public AdLoadingBinding(View root) {
        this.root = root;
        this.rootView = root;
    }
}
