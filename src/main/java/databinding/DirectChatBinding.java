/*
 * Binds the direct-chat layout. inflate builds it detached, and the constructor looks up the
 * country-code picker, number field, open button, back arrow and native-ad slots once, so callers
 * can reuse them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.hbb20.CountryCodePicker;
import com.quanerel.statusdownloader.R;

/** The views of direct_chat. */
public final class DirectChatBinding {
    public final View root;
    public final FrameLayout nativeId;
    public final AdLoadingBinding nativeSearch;
    public final CountryCodePicker picker;
    public final EditText editnumber;
    public final View btnopen;
    public final View backArrow;

    /**
     * A lookup that misses leaves its field null. The picker and editnumber assignments rely on
     * those ids being a CountryCodePicker and an EditText, or a ClassCastException follows.
     */
    private DirectChatBinding(View root) {
        this.root = root;
        nativeId = root.findViewById(R.id.nativeId);
        nativeSearch = new AdLoadingBinding(root.findViewById(R.id.nativeSearch));
        picker = root.findViewById(R.id.picker);
        editnumber = root.findViewById(R.id.editnumber);
        btnopen = root.findViewById(R.id.btnopen);
        backArrow = root.findViewById(R.id.backArrow);
    }

    public View getRoot() {
        return root;
    }

    public static DirectChatBinding inflate(LayoutInflater inflater) {
        return new DirectChatBinding(inflater.inflate(R.layout.direct_chat, null, false));
    }
}
