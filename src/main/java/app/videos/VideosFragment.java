/*
 * Fragment for the videos status screen, backed by the activity-scoped MainViewModel.
 * onViewCreated wires the refresh gesture, an observer on statusVideos and a back-press callback,
 * and onResume asks the view model to fetch videos again. As the adapter's ad listener it counts
 * calls and, on every third one, either shows a loaded interstitial after a one-second delay
 * behind a loading dialog or starts loading one.
 */
package app.videos;

import actions.RefreshAction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.AdClickListener;

import checks.Preconditions;

import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import common.AdManager;
import config.AppConfig;
import common.FragmentBinding;

import java.util.ArrayList;

import model.MediaFile;

import observers.StatusObserver;

import adsdk.InterstitialRequest;

import util.IntentLauncher;

public final class VideosFragment extends HiltFragmentBase implements AdClickListener {
    public static final int DEFAULT_COUNT;
    public ads.internal.LoadingDialog loadingDialog;
    public FragmentBinding binding;
    public VideoAdapter adapter;
    /**
     * Main-looper handler, so the delayed ad runnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MainViewModel viewModel;
    /**
     * Counts calls to countAndShowAd since the last reset; between calls it holds 0, 1 or 2
     * because the third call resets it.
     */
    public int clickCount = 0;
    public ArrayList<MediaFile> videoList;
    public final ArrayList<MediaFile> video = new ArrayList<>();
    /**
     * Created with the fragment and reused for every delayed show, so each posting runs the same
     * runnable.
     */
    public final InterstitialLoader showAdRunnable = new InterstitialLoader(this);

    static {
        DEFAULT_COUNT = 0;
    }

    /**
     * The field is assigned in onViewCreated; before then this reaches throwUninitialized, and
     * throw null keeps the method from returning normally.
     */
    public final MainViewModel getViewModel() {
        MainViewModel mainViewModel = this.viewModel;
        if (mainViewModel != null) {
            return mainViewModel;
        }
        Preconditions.throwUninitialized("viewmodel");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_videos, container, false);
        // i holds the id being looked up, so the exception at the end names the first missing
        // view.
        int i = com.quanerel.statusdownloader.R.id.ad_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.ad_frame);
        if (frameLayout != null) {
            i = com.quanerel.statusdownloader.R.id.animationvideos;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.animationvideos);
            if (imageView != null) {
                i = com.quanerel.statusdownloader.R.id.cardvideo;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.cardvideo);
                if (cardView != null) {
                    i = com.quanerel.statusdownloader.R.id.refreshvideos;
                    SwipeRefreshLayout refreshVideos = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.refreshvideos);
                    if (refreshVideos != null) {
                        i = com.quanerel.statusdownloader.R.id.rlanimvideos;
                        RelativeLayout rlAnimVideos = (RelativeLayout) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.rlanimvideos);
                        if (rlAnimVideos != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = com.quanerel.statusdownloader.R.id.rvvideos;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.quanerel.statusdownloader.R.id.rvvideos);
                            if (recyclerView != null) {
                                // The root ConstraintLayout fills two constructor slots, the first
                                // and the sixth.
                                this.binding = new FragmentBinding(constraintLayout, frameLayout, imageView, refreshVideos, rlAnimVideos, constraintLayout, recyclerView);
                                Log.d("StatusSaverTAG", "onCreateView Videos");
                                FragmentBinding fragmentBinding = this.binding;
                                if (fragmentBinding != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentBinding.root;
                                    return constraintLayout2;
                                }
                                Preconditions.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentLauncher.log("onResume Videos");
        // This runs on every resume, including the first, so each return to the screen asks for a
        // fresh fetch.
        getViewModel().fetchStatusVideos();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        this.videoList = new ArrayList<>();
        // Built here with the ThemeOverlay style and made non-cancelable so back presses do not
        // dismiss it; countAndShowAd shows it only once it exists.
        ads.internal.LoadingDialog loadingDialog2 = new ads.internal.LoadingDialog(requireContext(), android.R.style.ThemeOverlay);
        this.loadingDialog = loadingDialog2;
        loadingDialog2.setCancelable(false);
        // Scoped to the activity, so fragments of the same activity share this MainViewModel
        // instance.
        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        Preconditions.checkNotNullParameter(mainViewModel, "<set-?>");
        this.viewModel = mainViewModel;
        FragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            ((SwipeRefreshLayout) fragmentBinding.refreshLayout).setOnRefreshListener(new RefreshAction(this, 3));
            // The observer is bound to the activity's lifecycle, not the view's, so it stays
            // active across view recreation while the activity lives.
            getViewModel().statusVideos.observe(requireActivity(), new StatusObserver(this));
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            if (viewLifecycleOwner != null) {
                // Bound to the view lifecycle, so the callback is removed when the view is
                // destroyed.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(this));
                return;
            }
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        Preconditions.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final void countAndShowAd() {
        int i = this.clickCount + 1;
        this.clickCount = i;
        Log.d("TAG", Preconditions.stringPlus("onViewCreated: kai ", Integer.valueOf(i)));
        // Worked example: calls one and two only count, and the third resets the counter to 0 and
        // considers an ad, whether or not one is then shown.
        if (this.clickCount == 3) {
            this.clickCount = 0;
            // A cooldownUntil of 0 means no cooldown; otherwise the current time must be past it,
            // e.g. with cooldownUntil 10000 a call at 9999 skips and one at 10001 goes on.
            if (ads.internal.AdCooldown.cooldownUntil == 0 || System.currentTimeMillis() > ads.internal.AdCooldown.cooldownUntil) {
                // With no cooldown recorded the flag is not consulted; once a cooldown has been
                // set, AppConfig.interstitialEnabled must also be true.
                if (ads.internal.AdCooldown.cooldownUntil == 0 || AppConfig.interstitialEnabled) {
                    boolean z = true;
                    if (AdManager.interstitialAd == null) {
                        z = false;
                    }
                    if (z) {
                        Dialog dialog = this.loadingDialog;
                        // The dialog is shown only if it exists and is not already visible, which
                        // avoids a second show call.
                        if (dialog != null && !dialog.isShowing()) {
                            Dialog dialog2 = this.loadingDialog;
                            Preconditions.checkNotNull(dialog2);
                            dialog2.show();
                        }
                        // The one-second delay lets the loading dialog appear before
                        // InterstitialLoader shows the ad, and the return skips the loading
                        // branch.
                        this.handler.postDelayed(this.showAdRunnable, 1000);
                        return;
                    }
                    // No ad is ready, so this starts loading one with the default home ad unit and
                    // this third call gets no ad.
                    Context context = requireContext();
                    String adUnitId = getString(R.string.interstitial_home_default);
                    Preconditions.checkNotNullExpressionValue(adUnitId, "getString(R.string.interstitial_home_default)");
                    interstitial.InterstitialLoader.load(context, adUnitId, new InterstitialRequest(new InterstitialRequest.InterstitialRequestBuilder()), new ads.internal.AdStateCallback());
                }
            }
        }
    }
}
