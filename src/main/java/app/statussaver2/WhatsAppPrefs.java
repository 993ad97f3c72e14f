/*
 * Stores which WhatsApp variant the user picked and a keyword for each variant in the
 * "WhatsAppData" preferences file. The file is opened lazily and kept in a static field shared by
 * all callers, who reach it through the single helper instance.
 */
package app.statussaver2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import util.IntentLauncher;

public final class WhatsAppPrefs {
    public static SharedPreferences prefs;
    public static final PrefsHelper helper = new PrefsHelper();

    public static final class PrefsHelper {

        public final SharedPreferences getPrefs(Context context) {
            // Opened on first use from the application context and reused by later calls.
            if (prefs == null) {
                Context applicationContext = context.getApplicationContext();
                WhatsAppPrefs.prefs = applicationContext.getSharedPreferences("WhatsAppData", 0);
            }
            SharedPreferences sharedPreferences = WhatsAppPrefs.prefs;
            Intrinsics.checkNotNull(sharedPreferences);
            return sharedPreferences;
        }

        public final String getSelectedApp(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // With nothing stored, defaults to "WhatsApp" when com.whatsapp is installed and
            // otherwise to "WsBusiness".
            return getPrefs(context).getString("selects", IntentLauncher.isAppInstalled(context, "com.whatsapp") ? "WhatsApp" : "WsBusiness");
        }

        public final void setSelectedApp(Context context, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            // apply writes to disk in the background, but getSelectedApp sees the new value at
            // once.
            getPrefs(context).edit().putString("selects", str).apply();
        }


        public final String  getWhatsAppKeyword(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
            // Returns an empty string when unset, which StatusClickListener treats as blank.
            return getPrefs(context).getString("keywhats", "");
    }
        public final String  getBusinessKeyword(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
            return getPrefs(context).getString("keywsbusiness", "");
    }
}
}
