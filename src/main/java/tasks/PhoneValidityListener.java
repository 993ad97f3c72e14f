package tasks;

import com.hbb20.CountryCodePicker;
import com.quanerel.statusdownloader.uiview.activity.DirectChatScreenActivity;

/** Keeps the direct chat screen's ready flag in step with the number's validity. */
public final class PhoneValidityListener implements CountryCodePicker.PhoneNumberValidityChangeListener {
    public final DirectChatScreenActivity activity;

    public PhoneValidityListener(DirectChatScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidityChanged(boolean isValidNumber) {
        activity.setReady(isValidNumber);
    }
}
