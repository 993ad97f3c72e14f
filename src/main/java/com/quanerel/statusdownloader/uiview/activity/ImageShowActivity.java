/*
 * Shows one image from a file path full screen and lets the user delete it, with the other buttons
 * wired to listener classes that receive this activity. onCreate reads the path, the file name and
 * the origin from the launching intent's extras. It then sets which buttons are visible and loads
 * the image with Glide. Deletion goes through deleteFile. On API 30 and above it sends a
 * MediaStore delete request and finishes in onActivityResult when DeleteRequest comes back with
 * RESULT_OK. On older versions it deletes the file directly and finishes at once.
 */
package com.quanerel.statusdownloader.uiview.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import text.StringUtils;

import com.bumptech.glide.Glide;
import com.quanerel.statusdownloader.R;

import util.IntentLauncher;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.DirectChatClickListener;
import app.listeners.ImageActionClickListener;
import app.listeners.LanguageClickListener;
import app.listeners.RateUsClickListener;

import app.statussaver2.StatusClickListener;
import app.statussaver2.StatusSaverState;

import binding.ImageShowBinding;

import kotlin.jvm.functions.Function0;

import common.ScanCompletedListener;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ImageShowActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The view is inflated and bound on the first getBinding call rather than in the constructor,
     * because an activity has no window or inflater until it is attached; that first call is the
     * setContentView in onCreate.
     */
    public final Lazy binding;
    /**
     * Both fields start empty and are overwritten in onCreate; deleteFile reads path, so it relies
     * on onCreate having run first.
     */
    public String path;
    public String name;


    public ImageShowActivity() {
        Function0 bindingFactory = new BindingFactory();
        this.binding = LazyKt.lazy(bindingFactory);
        this.path = "";
        this.name = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        // String.valueOf turns a missing extra, or missing extras, into the text "null", so path
        // and name are never null afterwards; an intent without KeyPath gives path "null", whose
        // length of 4 passes the check further down.
        this.path = String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyPath"));
        this.name = String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyName"));
        // Only when KeyFrom equals "Saved" does the screen switch to its saved-file mode, with
        // delete shown, download hidden and the bottom bar shown; any other value, including a
        // missing one, keeps the layout's defaults.
        if (Intrinsics.areEqual(String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyFrom")), "Saved")) {
            getBinding().deleteImage.setVisibility(View.VISIBLE);
            getBinding().tvDownload.setVisibility(View.INVISIBLE);
            getBinding().lnbottom.setVisibility(View.VISIBLE);
        }
        // This check runs after the Saved branch, so the download button is also hidden for a file
        // whose name is already in StatusSaverState.selectedPaths, whatever the origin.
        if (StatusSaverState.selectedPaths.contains(this.name)) {
            getBinding().tvDownload.setVisibility(View.INVISIBLE);
        }
        // Glide.with(this) ties the asynchronous load into userStatus to this activity's
        // lifecycle.
        if (this.path.length() > 0) {
            Glide.with(this).load(this.path).into(getBinding().userStatus);
        }
        getBinding().backButton.setOnClickListener(new RateUsClickListener(this, 1));
        getBinding().repostImage.setOnClickListener(new ImageActionClickListener(this, 1));
        getBinding().shareImage.setOnClickListener(new DirectChatClickListener(this, 1));
        getBinding().tvDownload.setOnClickListener(new StatusClickListener(this, 2));
        getBinding().deleteImage.setOnClickListener(new LanguageClickListener(this, 1));
    }

    public final ImageShowBinding getBinding() {
        return (ImageShowBinding) this.binding.getValue();
    }

    /**
     * Looks up every required child in a fixed order, updating id before each lookup so that a
     * missing view is named in the exception; a layout lacking deleteImage, for example, fails
     * with the resource name of R.id.deleteImage. toolbarImages and txtTitle must exist but are
     * not stored in the binding.
     */
    private final class BindingFactory extends Lambda implements Function0 {

        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = ImageShowActivity.this.getLayoutInflater().inflate(R.layout.activity_image_show, (ViewGroup) null, false);
            int id = R.id.backButton;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.backButton);
            if (imageView != null) {
                id = R.id.deleteImage;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.deleteImage);
                if (imageView2 != null) {
                    id = R.id.lnbottom;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.lnbottom);
                    if (constraintLayout != null) {
                        id = R.id.repostImage;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.repostImage);
                        if (imageView3 != null) {
                            id = R.id.shareImage;
                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.shareImage);
                            if (imageView4 != null) {
                                id = R.id.toolbarImages;
                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.toolbarImages);
                                if (constraintLayout2 != null) {
                                    id = R.id.tvDownload;
                                    ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.tvDownload);
                                    if (imageView5 != null) {
                                        id = R.id.txtTitle;
                                        TextView textView = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (textView != null) {
                                            id = R.id.userStatus;
                                            ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.userStatus);
                                            if (imageView6 != null) {
                                                return new ImageShowBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, imageView3, imageView4, imageView5, imageView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the MediaStore request sent by deleteFile uses DeleteRequest; if the user declines,
        // a different result code arrives and the screen stays open.
        if (DeleteRequest == requestCode && resultCode == Activity.RESULT_OK) {
            try {
                IntentLauncher.showToast(this, "Deleted Successfully");

                finish();
            } catch (Exception e) {
            }
        }
    }

    // On newer Android versions the user has to confirm the delete through MediaStore;
    // the result arrives in onActivityResult.
    public static final void deleteFile(ImageShowActivity this$0) {
        // Above API 29 the file is addressed by a content Uri instead of being deleted directly; a
        // path ending in ".mp4", such as "x/clip.mp4", is looked up with getVideoUri, and any
        // other path with getImageUri.
        if (Build.VERSION.SDK_INT > 29) {
            File file = new File(this$0.path);
            Uri uri = StringUtils.endsWith(this$0.path, ".mp4") ? IntentLauncher.getVideoUri(file.getAbsolutePath(), this$0) : IntentLauncher.getImageUri(file.getAbsolutePath(), this$0);
            ArrayList<Uri> list = new ArrayList<>();
            list.add(uri);
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    // The three DEFAULT_VALUE arguments are the flag mask, flag values and extra
                    // flags, so no intent flags are changed; a SendIntentException ends the method
                    // with no toast and no finish.
                    this$0.startIntentSenderForResult(MediaStore.createDeleteRequest(this$0.getContentResolver(), list).getIntentSender(), DeleteRequest, null, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
                } catch (IntentSender.SendIntentException e) {
                    return;
                }
            }
            return;
        }
        // On API 29 and below a file that does not exist is ignored. Otherwise the media scan runs
        // whether or not the delete worked, while the toast and finish happen only when delete
        // returned true.
        File file2 = new File(this$0.path);
        if (file2.exists()) {
            boolean delete = file2.delete();
            MediaScannerConnection.scanFile(this$0, new String[]{this$0.path}, new String[]{"*/*"}, new ScanCompletedListener());
            if (delete) {
                IntentLauncher.showToast(this$0, "Deleted Successfully");
                this$0.finish();
            }
        }
    }


    /**
     * Request code that links the delete request sent in deleteFile to its result in
     * onActivityResult.
     */
    private static final int DeleteRequest = 100;
}
