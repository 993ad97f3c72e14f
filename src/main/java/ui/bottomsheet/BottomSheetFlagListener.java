/*
 * Callback that stores a bottom sheet behavior with a boolean flag; the class defines no methods
 * beyond its constructor.
 */
package ui.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import widget.ViewCallbacks;

public final class BottomSheetFlagListener implements ViewCallbacks.Callback {
    public final BottomSheetBehavior bottomSheetBehavior;
    public final boolean enabled;

    public BottomSheetFlagListener(BottomSheetBehavior bottomSheetBehavior, boolean enabled) {
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.enabled = enabled;
    }
}
