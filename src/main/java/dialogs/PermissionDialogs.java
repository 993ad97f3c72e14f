package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.DocumentsContract;

/** The folder-access dialog, and the request for a WhatsApp statuses folder tree. */
public final class PermissionDialogs {
    public static final int FOLDER_REQUEST = 1200;
    public static Dialog permissionDialog;

    /** Asks the user to grant the folder tree whose external-storage document id is given. */
    public static void requestFolderAccess(Activity activity, String documentId) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentId))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivityForResult(intent, FOLDER_REQUEST);
    }
}
