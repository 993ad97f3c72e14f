/*
 * Registered by PhotoFragment, it forwards each back press to the hosting activity's
 * onBackPressed.
 */
package statusui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final PhotoFragment fragment;

    public BackPressCallback(PhotoFragment photoFragment) {
        // Passing true makes the callback enabled from the start.
        super(true);
        this.fragment = photoFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.requireActivity().onBackPressed();
    }
}
