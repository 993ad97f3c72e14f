/*
 * Checks TaskRunnable's two kinds. Kind 0 hands its LoadingPeriod to the period's callback unless
 * the period is released, and kind 1 sets a StateUpdater's state to false.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import state.StateUpdater;

public class TaskRunnableTest {
    @Test
    public void kindZeroContinuesLoadingUnlessReleasedAndKindOneClearsTheState() {
        List<LoadingPeriod> asked = new ArrayList<>();
        LoadingPeriod period = new LoadingPeriod(asked::add);
        new TaskRunnable(period, 0).run();
        assertEquals(List.of(period), asked);
        // After release, the second run adds nothing, so asked stays at one entry.
        period.setReleased(true);
        new TaskRunnable(period, 0).run();
        assertEquals(1, asked.size());

        StateUpdater state = new StateUpdater(true);
        new TaskRunnable(state, 1).run();
        assertFalse(state.getState());
    }
}
