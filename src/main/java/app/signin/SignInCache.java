/*
 * Reads a saved sign-in account from the "com.google.android.gms.signin" preferences file through
 * one lazily created shared instance. getDefaultSignInAccount first reads the default user id,
 * then uses it to build a second key, reads that user's stored account string and parses it. Every
 * preference read goes through readPref under this instance's lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInCache {
    /**
     * Created on the first getInstance call and then reused; guarded by instanceLock.
     */
    public static SignInCache instance;

    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SignInCache(Context appContext) {
        // Mode 0 opens the preferences file as private to the app.
        prefs = appContext.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Returns an instance of {@code SignInCache} to be used for all interactions.
     */
    public static SignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        instanceLock.lock();
        try {
            if (instance == null) {
                // Built from the application context, so the cached object outlives any single
                // caller's context.
                instance = new SignInCache(context.getApplicationContext());
            }

            return instance;
        } finally {
            instanceLock.unlock();
        }
    }


    /**
     * Returns the stored default account, or null if none is stored or it cannot be parsed.
     */
    public final GoogleSignInAccount getDefaultSignInAccount() {
        String userId;

        String value = readPref("defaultGoogleSignInAccount");
        // An empty stored id counts as absent, so no account lookup happens.
        userId = ((!TextUtils.isEmpty(value)) ? ((String) value) : null);

        if (userId != null) {
            // The key is "googleSignInAccount:" plus the id; for example, id "123" reads
            // "googleSignInAccount:123". The builder is sized exactly for that result.
            value = readPref(new StringBuilder(String.valueOf("googleSignInAccount").length() + 1 + String.valueOf(userId).length()).append("googleSignInAccount").append(":").append(userId).toString());
            if (value != null) {
                try {
                    // A JSONException from parsing falls through to the null return below.
                    return GoogleSignInAccount.zab(value);
                } catch (JSONException ignored) {
                }
            }
        }

        return null;
    }

    public final String readPref(String name) {
        // Serialises reads with any other holder of this instance's lock.
        lock.lock();
        try {
            return prefs.getString(name, null);
        } finally {
            lock.unlock();
        }
    }
}
