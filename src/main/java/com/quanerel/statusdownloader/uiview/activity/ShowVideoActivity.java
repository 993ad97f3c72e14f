/*
 * Plays one video from a file path with ExoPlayer and offers the same delete flow as the image
 * screen. onCreate reads the path, the name and the origin from the intent extras, sets which
 * buttons are visible, builds a player bound to the videoview PlayerView and starts playback. The
 * player field is shared by the lifecycle methods: onPause pauses playback and onDestroy releases
 * the player. deleteFile removes the file directly on older Android, or through a MediaStore
 * request on API 30 and above, whose approval is handled in onActivityResult.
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quanerel.statusdownloader.R;

import util.IntentLauncher;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.ActivityCloseClickListener;
import app.listeners.ShareClickListener;
import app.listeners.VideoActionClickListener;
import app.listeners.LanguageSelectClickListener;
import app.listeners.StatusActionClickListener;

import app.statussaver2.StatusSaverState;

import binding.ShowVideoBinding;

import kotlin.jvm.functions.Function0;

import common.VideoScanCompletedListener;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ShowVideoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Inflation waits for the first getBinding call in onCreate, because the activity has no
     * inflater while its constructor runs.
     */
    public final Lazy binding;
    /**
     * Created in onCreate only when path is non-empty, so it may stay null; every use below checks
     * for null first.
     */
    public ExoPlayer player;
    /**
     * Both fields start empty and are overwritten in onCreate; deleteFile reads path afterwards.
     */
    public String path;
    public String name;



    public ShowVideoActivity() {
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
        // and name are never null after these lines.
        this.path = String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyPath"));
        this.name = String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyName"));
        // Only when KeyFrom equals "Saved" are delete and the bottom bar shown and download
        // hidden; any other value, including a missing one, keeps the layout's defaults.
        if (Intrinsics.areEqual(String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("KeyFrom")), "Saved")) {
            getBinding().deleteVideo.setVisibility(View.VISIBLE);
            getBinding().tvDownload.setVisibility(View.INVISIBLE);
            getBinding().lnbottom.setVisibility(View.VISIBLE);
        }
        // This runs after the Saved branch, so download is also hidden for a name already in
        // StatusSaverState.selectedPaths, whatever the origin.
        if (StatusSaverState.selectedPaths.contains(this.name)) {
            getBinding().tvDownload.setVisibility(View.INVISIBLE);
        }
        // Only an empty path skips player setup; a missing KeyPath gives the four-character text
        // "null", which does not skip it.
        if (this.path.length() > 0) {
            // Release any previous player before creating a new one.
            try {
                // On a freshly created activity player is still null, so these steps act only if a
                // player already exists. Pausing, stopping and then releasing frees it before the
                // field is replaced, and any exception here is caught so setup goes on.
                ExoPlayer previousPlayer = player;
                if (previousPlayer != null) {
                    previousPlayer.setPlayWhenReady(false);
                }

                if (previousPlayer != null) {
                    previousPlayer.stop();
                }

                if (previousPlayer != null) {
                    previousPlayer.release();
                }
            } catch (Exception e) {
            }

            // Uri.parse of a plain path such as "/sdcard/a.mp4" gives a Uri with no scheme, which
            // ExoPlayer's default data source reads as a local file.
            Uri videoUri = Uri.parse(path);
            // The new player is attached to videoview before any media is set, so its output goes
            // to that view from the first frame.
            this.player = new ExoPlayer.Builder(this).build();
            PlayerView playerView = getBinding().videoview;
            if (playerView != null) {
                playerView.setPlayer(player);
            }

            MediaItem mediaItem = (new MediaItem.Builder()).setUri(videoUri).build();
            ExoPlayer newPlayer = player;
            if (newPlayer != null) {
                newPlayer.setMediaItem(mediaItem);
                // prepare starts loading the media, and with playWhenReady set to true playback
                // begins as soon as enough is buffered.
                newPlayer.prepare();
                newPlayer.setPlayWhenReady(true);
            }

        }
        getBinding().backButton.setOnClickListener(new ActivityCloseClickListener(this, 1));
        getBinding().deleteVideo.setOnClickListener(new LanguageSelectClickListener(this, 1));
        getBinding().shareVideo.setOnClickListener(new ShareClickListener(this, 1));
        getBinding().repostVideo.setOnClickListener(new VideoActionClickListener(this, 1));
        getBinding().tvDownload.setOnClickListener(new StatusActionClickListener(this, 1));
    }
    @Override
    public final void onPause() {
        // Pausing only clears playWhenReady, so the player keeps its media and position; the
        // instance is released in onDestroy, not here.
        try {
            ExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(false);
            }

            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(false);
            }
        } catch (Exception e) {
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The player holds decoders and threads, so it is released with the screen.
        ExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        super.onDestroy();
    }
    public final ShowVideoBinding getBinding() {
        return (ShowVideoBinding) this.binding.getValue();
    }

    /**
     * Uses the same ordered lookup as the image screen, ending with videoview as a PlayerView; a
     * missing view is named through id in the exception, and toolbarImages and txtTitle must exist
     * but are not kept.
     */
    private final class BindingFactory extends Lambda implements Function0 {

        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = ShowVideoActivity.this.getLayoutInflater().inflate(R.layout.activity_show_video, (ViewGroup) null, false);
            int id = R.id.backButton;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.backButton);
            if (imageView != null) {
                id = R.id.deleteVideo;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.deleteVideo);
                if (imageView2 != null) {
                    id = R.id.lnbottom;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.lnbottom);
                    if (constraintLayout != null) {
                        id = R.id.repostVideo;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.repostVideo);
                        if (imageView3 != null) {
                            id = R.id.shareVideo;
                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.shareVideo);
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
                                            id = R.id.videoview;
                                            PlayerView playerView = ViewBindings.findChildViewById(view, R.id.videoview);
                                            if (playerView != null) {
                                                return new ShowVideoBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, imageView3, imageView4, imageView5, playerView);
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

    // On newer Android versions the user has to confirm the delete through MediaStore;
    // the result arrives in onActivityResult.
    public final static void deleteFile(ShowVideoActivity this$0) {
        // Above API 29 the file is addressed by a content Uri: a path ending in ".mp4", such as
        // "x/clip.mp4", goes to getVideoUri, and any other path goes to getImageUri.
        if (Build.VERSION.SDK_INT > 29) {
            File file = new File(this$0.path);
            Uri uri = StringUtils.endsWith(this$0.path, ".mp4") ? IntentLauncher.getVideoUri(file.getAbsolutePath(), this$0) : IntentLauncher.getImageUri(file.getAbsolutePath(), this$0);
            ArrayList<Uri> list = new ArrayList<>();
            list.add(uri);
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    // The three DEFAULT_VALUE arguments are the flag mask, flag values and extra
                    // flags, so no intent flags change; a SendIntentException ends the method with
                    // no toast and no finish.
                    this$0.startIntentSenderForResult(MediaStore.createDeleteRequest(this$0.getContentResolver(), list).getIntentSender(), DeleteRequest, null, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
                } catch (IntentSender.SendIntentException e) {
                    return;
                }
            }
            return;
        }
        // On API 29 and below a missing file is ignored. Otherwise the scan runs even when delete
        // returned false, while the toast and finish happen only on success.
        File file2 = new File(this$0.path);
        if (file2.exists()) {
            boolean delete = file2.delete();
            MediaScannerConnection.scanFile(this$0, new String[]{this$0.path}, new String[]{"*/*"}, new VideoScanCompletedListener());
            if (delete) {
                IntentLauncher.showToast(this$0, "Deleted Successfully");
                this$0.finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request sent by deleteFile uses DeleteRequest; if the user declines, a
        // different result code arrives and the video screen stays open.
        if (DeleteRequest == requestCode && resultCode == Activity.RESULT_OK) {
            try {
                IntentLauncher.showToast(this, "Deleted Successfully");

                finish();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Request code that pairs the MediaStore delete request with its result; each activity
     * receives results only for the requests it started itself.
     */
    private static final int DeleteRequest = 100;
}
