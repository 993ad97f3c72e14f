/*
 * Opens the folder-access dialog at most one at a time, keeping it in a shared static field that
 * later calls check.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;

import app.statussaver2.StatusClickListener;

import com.quanerel.statusdownloader.R;

import dialogs.PermissionDialogs;

public final class AppUtils {
    /** Shows the access dialog; its button asks for the installed WhatsApp's statuses folder. */
    public static void requestAccess(Activity activity) {
        // A dialog still showing blocks a second one. A dismissed one is simply replaced by a
        // fresh dialog.
        if (PermissionDialogs.permissionDialog != null && PermissionDialogs.permissionDialog.isShowing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_access);
        dialog.findViewById(R.id.grantAccess).setOnClickListener(new StatusClickListener(activity, 0));
        PermissionDialogs.permissionDialog = dialog;
        dialog.show();
    }
}
