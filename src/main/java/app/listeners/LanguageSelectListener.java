/*
 * Kotlin function object that receives a language name and maps it to a two-letter language code,
 * passing the home activity and that code to HomeSelectionActivity.changeLanguage.
 */
package app.listeners;

import com.quanerel.statusdownloader.uiview.HomeSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectListener extends Lambda<Object> implements Function1<Object, Object> {
    public final HomeSelectionActivity activity;

    public LanguageSelectListener(HomeSelectionActivity homeSelectionActivity) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.activity = homeSelectionActivity;
    }

    @Override // ub.l_2
    public final Object invoke(Object obj) {
        // The argument is cast to String, so a non-string value throws ClassCastException, and a
        // null one throws NullPointerException when the switch runs.
        String str = (String) obj;
        // Matching is exact and case-sensitive on English display names; a name not listed, for
        // example "english" or "Polish", falls through and the language stays as it is.
        switch (str) {
            case "Arabic":
                // Every branch passes the same activity, so the change applies to the home screen
                // that owns this listener.
                HomeSelectionActivity.changeLanguage(this.activity, "ar");
                break;
            case "Chinese":
                HomeSelectionActivity.changeLanguage(this.activity, "zh");
                break;
            case "Czech":
                HomeSelectionActivity.changeLanguage(this.activity, "cs");
                break;
            case "Danish":
                HomeSelectionActivity.changeLanguage(this.activity, "da");
                break;
            case "Dutch":
                HomeSelectionActivity.changeLanguage(this.activity, "nl");
                break;
            case "English":
                HomeSelectionActivity.changeLanguage(this.activity, "en");
                break;
            case "French":
                HomeSelectionActivity.changeLanguage(this.activity, "fr");
                break;
            case "German":
                HomeSelectionActivity.changeLanguage(this.activity, "de");
                break;
            case "Greek":
                HomeSelectionActivity.changeLanguage(this.activity, "el");
                break;
            case "Hindi":
                HomeSelectionActivity.changeLanguage(this.activity, "hi");
                break;
            case "Indonesian":
                HomeSelectionActivity.changeLanguage(this.activity, "in");
                break;
            case "Italian":
                HomeSelectionActivity.changeLanguage(this.activity, "it");
                break;
            case "Japanese":
                HomeSelectionActivity.changeLanguage(this.activity, "ja");
                break;
            case "Korean":
                HomeSelectionActivity.changeLanguage(this.activity, "ko");
                break;
            case "Malay":
                HomeSelectionActivity.changeLanguage(this.activity, "ms");
                break;
            case "Norwegian":
                HomeSelectionActivity.changeLanguage(this.activity, "no");
                break;
            case "Persian":
                HomeSelectionActivity.changeLanguage(this.activity, "fa");
                break;
            case "Portuguese":
                HomeSelectionActivity.changeLanguage(this.activity, "pt");
                break;
            case "Russian":
                HomeSelectionActivity.changeLanguage(this.activity, "ru");
                break;
            case "Spanish":
                HomeSelectionActivity.changeLanguage(this.activity, "es");
                break;
            case "Thai":
                HomeSelectionActivity.changeLanguage(this.activity, "th");
                break;
            case "Turkish":
                HomeSelectionActivity.changeLanguage(this.activity, "tr");
                break;
            case "Vietnamese":
                HomeSelectionActivity.changeLanguage(this.activity, "vi");
                break;
        }
        // Unit is returned because the Function1 contract needs a result and this listener has no
        // value to give back.
        return Unit.INSTANCE;
    }
}
