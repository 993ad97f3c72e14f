/*
 * When the activity reports that it is ready, the full number is read from the country picker and
 * stored on the activity, and a chat link built from it is opened through a view intent. Otherwise
 * a toast is shown and nothing opens.
 */
package chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanerel.statusdownloader.uiview.activity.DirectChatScreenActivity;

import util.IntentLauncher;

/** Opens a WhatsApp chat with the picked country code and number, when the number is valid. */
public final class OpenChatClickListener implements View.OnClickListener {
    public final DirectChatScreenActivity activity;

    public OpenChatClickListener(DirectChatScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.getReady()) {
            IntentLauncher.showToast(activity, "Enter a valid number");
            return;
        }
        activity.setPhoneNumber(activity._binding.picker.getFullNumber());
        // getPhoneNumber reads back the value set just above, so the link carries the number from
        // this click. The number is appended without any encoding.
        Uri chat = Uri.parse("https://api.whatsapp.com/send?phone=" + activity.getPhoneNumber());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, chat));
    }
}
