/*
 * Back-press callback, enabled from construction, that hands every back press it receives to the
 * owning fragment's host activity.
 */
package app.videos;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final VideosFragment fragment;

    public BackPressCallback(VideosFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.requireActivity().onBackPressed();
    }
}
