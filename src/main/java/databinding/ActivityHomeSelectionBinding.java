/*
 * Binds the home screen layout once by id lookup. inflate builds the layout detached with a
 * FrameLayout root, and the private constructor finds each child view and keeps it in a final
 * field. The nativeSearch placeholder is wrapped in its own AdLoadingBinding, so callers reach it
 * as one unit.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.statusdownloader.R;

/** The views of activity_home_selection. */
public final class ActivityHomeSelectionBinding {
    public final FrameLayout root;
    public final View appMainLayout;
    public final View languaeLayout;
    public final FrameLayout nativeId;
    public final AdLoadingBinding nativeSearch;
    public final View whatsApp;
    public final View whatsappBusiness;
    public final View whatsAppWeb;
    public final View directChat;
    public final View saveStatus;
    public final View rateUs;
    public final View shareApp;
    public final View privacyPolicy;
    public final View volumupid;
    public final View languageSelect;
    public final View languageName;
    public final View applyLanguage;
    public final RecyclerView languageRecyclerView;

    /**
     * Each findViewById searches the whole inflated tree. An id missing from
     * activity_home_selection leaves its field null, with no error raised here.
     */
    private ActivityHomeSelectionBinding(FrameLayout root) {
        this.root = root;
        appMainLayout = root.findViewById(R.id.appMainLayout);
        languaeLayout = root.findViewById(R.id.languaeLayout);
        nativeId = root.findViewById(R.id.nativeId);
        // The looked-up view is wrapped without a null check, so AdLoadingBinding holds whatever
        // the lookup returned.
        nativeSearch = new AdLoadingBinding(root.findViewById(R.id.nativeSearch));
        whatsApp = root.findViewById(R.id.whatsApp);
        whatsappBusiness = root.findViewById(R.id.whatsappBusiness);
        whatsAppWeb = root.findViewById(R.id.whatsAppWeb);
        directChat = root.findViewById(R.id.directChat);
        saveStatus = root.findViewById(R.id.saveStatus);
        rateUs = root.findViewById(R.id.rateUs);
        shareApp = root.findViewById(R.id.shareApp);
        privacyPolicy = root.findViewById(R.id.privacyPolicy);
        volumupid = root.findViewById(R.id.volumupid);
        languageSelect = root.findViewById(R.id.languageSelect);
        languageName = root.findViewById(R.id.languageName);
        applyLanguage = root.findViewById(R.id.applyLanguage);
        languageRecyclerView = root.findViewById(R.id.languageRecyclerView);
    }

    public static ActivityHomeSelectionBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the tree detached, ready to be handed to
        // setContentView. The cast requires the layout's root element to be a FrameLayout; any
        // other root throws ClassCastException.
        return new ActivityHomeSelectionBinding((FrameLayout) inflater.inflate(R.layout.activity_home_selection, null, false));
    }
}
