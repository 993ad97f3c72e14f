/*
 * Checks that MainHandlerFactory.createHandler builds a handler on the given looper whose messages
 * are marked asynchronous.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainHandlerFactoryTest {
    @Test
    public void createsAnAsynchronousHandlerOnTheLooper() {
        Handler handler = MainHandlerFactory.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // An asynchronous handler flags each message it enqueues, so sending one message through
        // it and reading isAsynchronous reveals the mode.
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }
}
