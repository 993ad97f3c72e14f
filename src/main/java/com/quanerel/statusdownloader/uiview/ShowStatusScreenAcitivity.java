/*
 * Shows one app's status images and videos as two tabs over a single container, with a banner ad
 * below. onCreate adds both fragments to the same container and hides the videos one. The Images
 * tab is added first and selected by default, so it matches the fragment that shows. showTab then
 * swaps which fragment is visible. When the user grants a statuses folder tree, onActivityResult
 * stores its uri under the WhatsApp or WhatsApp Business preference key and reloads images and
 * videos through the activity's MainViewModel.
 */
package com.quanerel.statusdownloader.uiview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import adsdk.AdView;
import adsdk.InterstitialRequest;

import app.databinding.ShowStatusScreenBinding;
import app.listeners.StatusActionClickListener;
import app.listeners.StatusScreenAdCallback;
import app.statussaver2.WhatsAppPrefs;
import app.videos.VideosFragment;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import common.BaseStatusActivity;

import dialogs.PermissionDialogs;

import statusui.PhotoFragment;

/** The selected app's statuses: an images tab and a videos tab, and a banner ad. */
public final class ShowStatusScreenAcitivity extends BaseStatusActivity {
    public ShowStatusScreenBinding binding;
    public final PhotoFragment photoFragment = new PhotoFragment();
    public final VideosFragment videosFragment = new VideosFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowStatusScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backArrow.setOnClickListener(new StatusActionClickListener(this, 0));

        // commitNow runs the transaction at once, so both fragments exist and the videos one is
        // hidden before the tabs and their listener are set up. Both sit stacked in statusPager,
        // so visibility alone decides which tab's content is seen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.statusPager, photoFragment)
                .add(R.id.statusPager, videosFragment)
                .hide(videosFragment)
                .commitNow();
        binding.tabs.addTab(binding.tabs.newTab().setText("Images"));
        binding.tabs.addTab(binding.tabs.newTab().setText("Videos"));
        // The first tab added is selected without a callback because this listener is attached
        // afterwards, so only later switches reach showTab. Unselect and reselect need nothing,
        // since showTab sets both fragments in one step.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        AdView banner = new AdView(this);
        banner.setAdUnitId(getString(R.string.banner_status));
        banner.setAdListener(new StatusScreenAdCallback(this));
        binding.adContainer.addView(banner);
        banner.loadAd(new InterstitialRequest(new InterstitialRequest.InterstitialRequestBuilder()));
    }

    /**
     * Position 0 means Images and any other position means Videos. Example: tapping Videos gives
     * position 1, so videosFragment is shown and photoFragment hidden in a single committed
     * transaction.
     */
    public final void showTab(int position) {
        Fragment shown = position == 0 ? photoFragment : videosFragment;
        Fragment hidden = position == 0 ? videosFragment : photoFragment;
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
    }

    /** The header's back arrow. */
    public final void onActionClicked() {
        finish();
    }

    /**
     * Back closes the screen the same way the header arrow does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /** A granted statuses tree is kept for its app, then both tabs list it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the folder request that carries a uri is handled. A cancel,
        // or a result for another request code, leaves the preferences untouched.
        if (requestCode != PermissionDialogs.FOLDER_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri tree = data.getData();
        // The persisted read grant keeps the tree readable in later sessions. If the system
        // refuses to persist it, the refusal is swallowed and the uri is stored anyway.
        try {
            getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
        }
        // The tree's document id decides the key. An id containing com.whatsapp.w4b, the WhatsApp
        // Business package, is saved under keywsbusiness; anything else goes under keywhats.
        String key = DocumentsContract.getTreeDocumentId(tree).contains("com.whatsapp.w4b") ? "keywsbusiness" : "keywhats";
        WhatsAppPrefs.helper.getPrefs(this).edit().putString(key, tree.toString()).apply();
        // The provider returns the view model kept for this activity, creating it once through the
        // factory BaseStatusActivity supplies, so both fetches refresh that same instance.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.fetchStatusImages();
        viewModel.fetchStatusVideos();
    }
}
