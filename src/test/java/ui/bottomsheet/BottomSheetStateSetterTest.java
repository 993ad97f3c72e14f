/*
 * Runs a BottomSheetBehavior under Robolectric and checks that BottomSheetStateSetter's perform,
 * given a target state, returns true and leaves the behavior in that state.
 */
package ui.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetStateSetterTest {
    @Test
    public void performSetsTheSheetState() {
        BottomSheetBehavior<?> behavior = new BottomSheetBehavior<>();
        // Both arguments to perform are null, and the test still expects true.
        assertTrue(new BottomSheetStateSetter(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
