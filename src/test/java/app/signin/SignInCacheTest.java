/*
 * Checks that SignInCache is a singleton. It also checks that getDefaultSignInAccount returns an
 * account only when the stored preferences hold both a default id and a parsable account record
 * for that id.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
    @Test
    public void readsTheStoredDefaultAccountOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new cache, so state from another
        // test cannot carry over.
        SignInCache.instance = null;
        SignInCache cache = SignInCache.getInstance(context);
        assertSame(cache, SignInCache.getInstance(context));
        assertNull(cache.getDefaultSignInAccount());

        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        // A default id alone gives null, because the record is looked up under
        // googleSignInAccount: plus that id, here googleSignInAccount:42.
        prefs.edit().putString("defaultGoogleSignInAccount", "42").commit();
        assertNull(cache.getDefaultSignInAccount());
        // An unparsable record also yields null rather than throwing.
        prefs.edit().putString("googleSignInAccount:42", "not json").commit();
        assertNull(cache.getDefaultSignInAccount());

        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"ann@example.org\","
                + "\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"x42\",\"grantedScopes\":[]}").commit();
        assertEquals("ann@example.org", cache.getDefaultSignInAccount().getEmail());
    }
}
