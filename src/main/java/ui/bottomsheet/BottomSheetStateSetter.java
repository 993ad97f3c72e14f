/*
 * Accessibility action that moves a bottom sheet to the state fixed at construction; perform
 * ignores the view and arguments and always reports the action as handled.
 */
package ui.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateSetter implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateSetter(BottomSheetBehavior behavior, int i) {
        this.behavior = behavior;
        this.state = i;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        behavior.setState(this.state);
        return true;
    }
}
