/*
 * Shows status images in a swipe-to-refresh list. It obtains the activity-scoped MainViewModel and
 * observes its image list. On each resume it asks the view model to fetch images; on Android 11
 * and later it also requests storage access when both stored keywords are blank. It also acts as
 * the adapter's AdTrigger: it counts taps, and on every third one it either shows a loading dialog
 * ahead of a cached interstitial or starts loading a new interstitial.
 */
package statusui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.internal.AdCooldown;
import ads.internal.AdStateCallback;
import ads.internal.LoadingDialog;

import ads.internal.ShowCachedAdTask;

import adsdk.InterstitialRequest;

import androidx.viewbinding.ViewBindings;

import common.AdManager;

import config.AppConfig;

import interstitial.InterstitialLoader;

import bindings.FragmentphotoBinding;

import callbacks.AdTrigger;

import checks.Preconditions;

import com.quanerel.statusdownloader.R;
import com.quanerel.statusdownloader.data.MainViewModel;

import util.IntentLauncher;

import helpers.AppUtils;

import java.util.ArrayList;

import listeners.RefreshListener;

import model.MediaFile;

import observers.StatusObserver;

import app.statussaver2.WhatsAppPrefs;

import text.TextChecks;

public final class PhotoFragment extends HiltBaseFragment implements AdTrigger {
    /**
     * Set in onCreateView; getBinding fails if this is read earlier.
     */
    public FragmentphotoBinding binding;
    public LoadingDialog loadingDialog;
    public MainViewModel viewModel;
    public ArrayList<MediaFile> mediaItems;
    /**
     * Counter used by showAdIfDue; it runs 1, 2, 3 and is reset to INITIAL_STATE on the third
     * call.
     */
    public int tapCount;
    public final ArrayList<MediaFile> pendingItems = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runnable that showAdIfDue posts to the main-looper handler one second after the loading
     * dialog is shown.
     */
    public final ShowCachedAdTask hideDialogTask = new ShowCachedAdTask(this, 2);
    public StatusAdapter adapter;

    public static final int INITIAL_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkParameterNotNull(layoutInflater, "inflater");
        // Manual view binding: each required child is looked up in turn, and i tracks the ID being
        // checked so the exception below can name whichever view is missing.
        View inflate = layoutInflater.inflate(R.layout.fragmentphoto, viewGroup, false);
        int i = R.id.animationimages;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.animationimages)) != null) {
            i = R.id.noPhotoFound;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.noPhotoFound);
            if (relativeLayout != null) {
                i = R.id.recyclerPhoto;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerPhoto);
                if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                    // rlimages must exist, but it is not kept in the binding.
                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlimages)) != null) {
                        // The inflated root also serves as the swipe-refresh view, so it is passed
                        // twice.
                        this.binding = new FragmentphotoBinding(swipeRefreshLayout, relativeLayout, recyclerView, swipeRefreshLayout);
                        Log.d("StatusSaverTAG", "onCreateView Photo");
                        SwipeRefreshLayout swipeRefreshLayout2 = getBinding().root;
                        Preconditions.checkExpressionNotNull(swipeRefreshLayout2, "binding.root");
                        return swipeRefreshLayout2;
                    }
                    i = R.id.rlimages;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentLauncher.log("FragmentPhoto onResume");
        // Runs on every resume, so images are fetched again each time the fragment returns to the
        // foreground.
        requestStoragePermission();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull(view, "view");
        // Scoped to the activity, so other fragments of the same activity get this same
        // MainViewModel instance.
        MainViewModel model = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        Preconditions.checkParameterNotNull(model, "<set-?>");
        this.viewModel = model;
        this.mediaItems = new ArrayList<>();
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
        this.loadingDialog = new LoadingDialog(requireContext(), android.R.style.ThemeOverlay);
        this.loadingDialog.setCancelable(false);
        getBinding().swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // The activity is the lifecycle owner here, so the observer stays active for as long as
        // the activity, not just this fragment's view.
        getViewModel().statusImages.observe(requireActivity(), new StatusObserver(this));
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Bound to the view lifecycle, so the callback is removed when the fragment's view is
        // destroyed.
        dispatcher.addCallback(owner, new BackPressCallback(this));
    }

    @Override
    public final void showAdIfDue() {
        boolean z = true;
        // Logs the upcoming count before it is stored.
        Log.d("TAG", Preconditions.concat("onViewCreated: jordan ", Integer.valueOf(this.tapCount + 1)));
        int i = this.tapCount + 1;
        this.tapCount = i;
        // Every third call, show an interstitial once the cooldown allows it.
        if (i == 3) {
            this.tapCount = INITIAL_STATE;
            // Returns when a cooldown is set and is either still running or interstitials are
            // disabled in AppConfig. When cooldownUntil is 0, neither check applies and the code
            // falls through.
            if (AdCooldown.cooldownUntil != 0 && (System.currentTimeMillis() <= AdCooldown.cooldownUntil || !AppConfig.interstitialEnabled)) {
                return;
            }
            // z ends up true only when AdManager already holds an interstitial.
            if (AdManager.interstitialAd == null) {
                z = false;
            }
            if (z) {
                // Cached ad path: show the loading dialog if it is not already showing, then run
                // hideDialogTask after 1000 ms.
                Dialog dialog = this.loadingDialog;
                if (dialog != null && !dialog.isShowing()) {
                    Dialog dialog2 = this.loadingDialog;
                    Preconditions.checkNotNull(dialog2);
                    dialog2.show();
                }
                this.handler.postDelayed(this.hideDialogTask, 1000L);
                return;
            }
            // No cached ad: start a load with the interstitial_home_default string, an empty
            // request builder and a fresh AdStateCallback.
            Context context = requireContext();
            String w = getString(R.string.interstitial_home_default);
            Preconditions.checkExpressionNotNull(w, "getString(R.string.interstitial_home_default)");
            InterstitialRequest.InterstitialRequestBuilder interstitialRequestBuilder = new InterstitialRequest.InterstitialRequestBuilder();
            AdStateCallback interstitialLoadCallback = new AdStateCallback();
            InterstitialLoader.load(context, w, new InterstitialRequest(interstitialRequestBuilder), interstitialLoadCallback);
        }
    }

    /**
     * Fails through Preconditions.throwUninitialized when called before onViewCreated has set the
     * field.
     */
    public final MainViewModel getViewModel() {
        MainViewModel model = this.viewModel;
        if (model != null) {
            return model;
        }
        Preconditions.throwUninitialized("viewmodel");
        throw null;
    }

    /**
     * Images are fetched first. On API 30 and above, AppUtils.requestAccess is called only when
     * both keywords read from WhatsAppPrefs.helper are blank.
     */
    public final void requestStoragePermission() {
        getViewModel().fetchStatusImages();
        if (Build.VERSION.SDK_INT >= 30 && TextChecks.isBlank(WhatsAppPrefs.helper.getWhatsAppKeyword(requireContext())) && TextChecks.isBlank(WhatsAppPrefs.helper.getBusinessKeyword(requireContext()))) {
            AppUtils.requestAccess(requireActivity());
        }
    }

    /**
     * Same guard as getViewModel, applied to the binding set in onCreateView.
     */
    public final FragmentphotoBinding getBinding() {
        FragmentphotoBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Preconditions.throwUninitialized("binding");
        throw null;
    }
}
