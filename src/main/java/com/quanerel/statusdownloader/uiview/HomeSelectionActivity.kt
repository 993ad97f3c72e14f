/*
 * Runs the home screen. onCreate loads config, may request a native ad into a container, wires the
 * buttons, pulses the volume button and fills the language list. Navigation goes through
 * showInterstitialThenOpen. It records the target in pendingScreen, then either shows a loading
 * dialog and posts showInterstitialTask after one second, or calls openScreen straight away. The
 * home layout and the language layout share the screen: setupLanguageList and back presses swap
 * them, and a back press from the home layout opens a rating sheet. changeLanguage sets the
 * locale, updates resources and recreates the activity.
 */
package com.quanerel.statusdownloader.uiview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ads.internal.AdEventCallback
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import ads.internal.ShowCachedAdTask

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quanerel.statusdownloader.R
import com.quanerel.statusdownloader.data.adsUnitsClass.AppOpenManager
import com.quanerel.statusdownloader.uiview.activity.DirectChatScreenActivity
import com.quanerel.statusdownloader.uiview.activity.ShowDownloadActivity
import com.quanerel.statusdownloader.uiview.activity.WhatsWeb

import common.AdManager
import config.AppConfig

import base.BaseActivity

import interstitial.InterstitialLoader

import adapter.LanguageData
import adapter.LanguageListAdapter

import ads.internal.AdCooldown
import ads.internal.AdStateCallback
import ads.internal.LoadingDialog
import ads.internal.NativeAdBinder

import app.listeners.ActivityCloseClickListener
import app.listeners.DirectChatClickListener
import app.listeners.ImageActionClickListener
import app.listeners.LanguageClickListener
import app.listeners.LanguageSelectClickListener
import app.listeners.LanguageSelectListener
import app.listeners.NativeAdButtonClickListener
import app.listeners.PrivacyClickListener
import app.listeners.RateUsClickListener
import app.listeners.RatingChangeListener
import app.listeners.ShareClickListener
import app.listeners.SupportClickListener
import app.listeners.VideoActionClickListener
import app.listeners.VolumeClickListener
import app.statussaver2.StatusClickListener

import nativeads.LoadedNativeAd

import databinding.ActivityHomeSelectionBinding

import adsdk.InterstitialRequest

import java.util.Locale

class HomeSelectionActivity : BaseActivity() {

    /**
     * Created in onCreate as non-cancelable and shown only when it is not already showing.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * access uses the same view tree.
     */
    val binding by lazy { ActivityHomeSelectionBinding.inflate(layoutInflater) }
    var handler = Handler(Looper.getMainLooper())
    /**
     * Screen type from the last showInterstitialThenOpen call. openScreen maps 1 to status, 2 to
     * web, 3 to direct chat and 4 to downloads.
     */
    var pendingScreen = 0
    /**
     * One instance is reused for every delayed post from the handler.
     */
    val showInterstitialTask = ShowCachedAdTask(this, 1)
    /**
     * Lets only the first loaded native ad be placed. It is never set back to true, so later ads
     * in the same activity instance are ignored.
     */
    var isNativeAdPending: Boolean = true
    /**
     * Kept so onDestroy can cancel the infinitely repeating animation.
     */
    var pulseAnimator: ObjectAnimator? = null

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Remote Config
        AppConfig.load()
        val isNativeAdEnabled = AppConfig.nativeAdsEnabled
        // When false, the container is hidden and no native ad is requested.
        if (isNativeAdEnabled) {
            Log.d("RemoteConfig", "onCreate: yes" + isNativeAdEnabled)

            binding.nativeId.visibility = View.VISIBLE

            val frameLayout = binding.nativeId
            // Inflated once with no parent so it can be attached after an ad arrives. The cast
            // throws if the layout root is not a NativeAdView.
            val nativeView = layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView

            NativeAdBinder.loadNativeAd(
                this,
                getString(R.string.native_normal_floor),
                object : AdEventCallback() {


                    // Only hides the nativeSearch placeholder and leaves the container's contents
                    // as they are.
                    override fun u() {
                       binding.nativeSearch.root.visibility=View.GONE

                    }
                    // Fills the prebuilt view, swaps it into the container and hides the
                    // placeholder. Because of isNativeAdPending, only the first ad gets past the
                    // check.
                    override fun x(nativeAd: LoadedNativeAd) {
                        if (isNativeAdPending) {
                            isNativeAdPending = false
                            NativeAdBinder.populateNativeAdView(nativeAd, nativeView)
                            // Clearing first keeps the container at a single child.
                            frameLayout.removeAllViews()
                            frameLayout.addView(nativeView)
                            binding.nativeSearch.root.visibility=View.GONE

                            Log.d("MainActivityTAG", "normalLoaded")


                        }
                    }
                })
        } else {
            binding.nativeId.visibility = View.GONE
        }

        // Full-screen overlay. It is non-cancelable so the user cannot dismiss it while
        // showInterstitialTask is waiting to run.
        loadingDialog = LoadingDialog(this, android.R.style.ThemeOverlay).apply {
            setCancelable(false)
        }

        AppOpenManager.isSuppressed = false


        binding.whatsApp.setOnClickListener(PrivacyClickListener(this, 0))
        binding.whatsappBusiness.setOnClickListener(RateUsClickListener(this, 0))
        binding.whatsAppWeb.setOnClickListener(ImageActionClickListener(this, 0))
        binding.directChat.setOnClickListener(DirectChatClickListener(this, 0))
        binding.saveStatus.setOnClickListener(StatusClickListener(this, 1))
        binding.rateUs.setOnClickListener(LanguageClickListener(this, 0))
        binding.shareApp.setOnClickListener(NativeAdButtonClickListener(this))
        binding.privacyPolicy.setOnClickListener(SupportClickListener(this, 0))
        binding.volumupid.setOnClickListener(VolumeClickListener(this, 0))

        // This animates alpha, not scale. It fades between 0.3 and 1 over 1000 ms each way and
        // runs until the screen is destroyed.
        val scaleUp = ObjectAnimator.ofFloat(binding.volumupid, "alpha", 0.3f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 1000
        }
        scaleUp.start()
        pulseAnimator = scaleUp

        // RecyclerView -------------
        val languageList = arrayListOf(
            "English", "Arabic", "Danish", "Dutch", "French", "German",
            "Hindi", "Indonesian", "Italian", "Japanese", "Korean", "Malay",
            "Persian", "Portuguese", "Russian", "Spanish", "Thai", "Turkish",
            "Vietnamese", "Chinese", "Greek", "Norwegian", "Czech"
        )

        // Kept in the same order and length (23) as languageList. For example, index 7 is
        // "Indonesian" in one list and in_icon in the other.
        val languageIconList = listOf(
            R.drawable.en_icon,
            R.drawable.ar_icon,
            R.drawable.da_icon,
            R.drawable.nl_icon,
            R.drawable.fr_icon,
            R.drawable.de_icon,
            R.drawable.hi_icon,
            R.drawable.in_icon,
            R.drawable.it_icon,
            R.drawable.ja_icon,
            R.drawable.ko_icon,
            R.drawable.ms_icon,
            R.drawable.fa_icon,
            R.drawable.pt_icon,
            R.drawable.ru_icon,
            R.drawable.es_icon,
            R.drawable.th_icon,
            R.drawable.tr_icon,
            R.drawable.vi_icon,
            R.drawable.zh_icon,
            R.drawable.el_icon,
            R.drawable.no_icon,
            R.drawable.cs_icon
        )

        // Data is set before refresh so the adapter redraws with both lists. It is attached to the
        // RecyclerView a few lines later.
        languageAdapter.data = LanguageData(languageList, languageIconList)
        languageAdapter.refresh()

        binding.languageSelect.setOnClickListener(LanguageSelectClickListener(this, 0))
        binding.languageName.setOnClickListener(ShareClickListener(this, 0))
        binding.applyLanguage.setOnClickListener(VideoActionClickListener(this, 0))
        // setupLanguageList repeats this assignment and the listener each time the language layout
        // is shown.
        binding.languageRecyclerView.adapter = languageAdapter
        languageAdapter.listener = LanguageSelectListener(this)


    }

    // interstitial code ---------------

    fun showInterstitialThenOpen(screenType: Int) {
        // Written before any branch, so it holds the requested type on every path, including the
        // early return.
        pendingScreen = screenType
        // A value of 0 means no cooldown is set. Otherwise ads are allowed only once the clock
        // passes it. For example, if cooldownUntil is now + 5000 ms, this is false and the screen
        // opens directly.
        val isCooldownOver =
            AdCooldown.cooldownUntil == 0L || System.currentTimeMillis() > AdCooldown.cooldownUntil
        if (isCooldownOver) {

            if (AdManager.interstitialAd != null) {
                // The takeIf check keeps repeated taps from showing the dialog twice.
                loadingDialog?.takeIf { !it.isShowing }?.show()
                // The return skips openScreen, so on this path the screen is not opened here.
                handler.postDelayed(showInterstitialTask, 1000)
                return
            } else {
                // No cached ad, so a load is started and the code falls through to openScreen
                // without waiting for it.
                InterstitialLoader.load(
                    this, getString(R.string.interstitial_home_default),
                    InterstitialRequest(InterstitialRequest.InterstitialRequestBuilder()),
                    AdStateCallback()
                )
            }
        }
        // Reached when the cooldown is still active or no ad was cached.
        openScreen(screenType)
    }

    // open screen --------------
    fun openScreen(screenType: Int) {

        // Independent checks: any value outside 1 to 4, such as 0, starts nothing.
        if (screenType == 1) {
            startActivity(Intent(this@HomeSelectionActivity, ShowStatusScreenAcitivity::class.java))
        }
        if (screenType == 2) {
            startActivity(Intent(this@HomeSelectionActivity, WhatsWeb::class.java))
        }
        if (screenType == 3) {
            startActivity(Intent(this@HomeSelectionActivity, DirectChatScreenActivity::class.java))
        }
        if (screenType == 4) {
            startActivity(Intent(this@HomeSelectionActivity, ShowDownloadActivity::class.java))
        }

    }

    // -------------- language
    val languageAdapter by lazy {
        // Created lazily on its first access, the data assignment in onCreate.
        LanguageListAdapter()
    }

    /**
     * Hides the home layout and shows the language layout. onBackPressed reverses this.
     */
    fun setupLanguageList() {
        binding.appMainLayout.visibility = View.GONE
        binding.languaeLayout.visibility = View.VISIBLE
        binding.languageRecyclerView.adapter = languageAdapter
        languageAdapter.listener = LanguageSelectListener(this)


    }

    fun showRateDialog() {
        // A new dialog is built on every call and is not stored in a field.
        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.exitdialograteus)
        // The window is asserted non-null. Full width, content height and a transparent background
        // let the sheet layout's own shape show.
        dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // Nullable lookups: if an id is missing from exitdialograteus, the safe calls below skip
        // wiring that view.
        val continueButton = dialog.findViewById<TextView?>(R.id.btnleter2)
        val ratingBar = dialog.findViewById<RatingBar?>(R.id.rating_bar)

        ratingBar?.onRatingBarChangeListener = RatingChangeListener(this, dialog)
        continueButton?.setOnClickListener(ActivityCloseClickListener(this, 0))


        dialog.show()
    }


    /**
     * Covers the deprecated Locale constructor and updateConfiguration used in changeLanguage.
     */
    @Suppress("DEPRECATION")
    companion object {


        var isAdShown = false

        /**
         * Lets Java callers invoke it as a static method on HomeSelectionActivity.
         */
        @JvmStatic
        fun changeLanguage(activity: HomeSelectionActivity, languageCode: String) {
            val locale = Locale(languageCode)
            // Changes the process-wide default, so every later Locale.getDefault call sees it.
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
            // Recreation runs onDestroy, which cancels the pulse, and then onCreate, which
            // inflates views with the updated resources.
            activity.recreate()
        }
    }


    override fun onDestroy() {
        // Cancelled before super because the animator repeats forever and would otherwise keep
        // animating the view.
        pulseAnimator?.cancel()
        super.onDestroy()
    }

    /// - on Back ------------------
    override fun onBackPressed() {
        // Back from the language layout only returns to the home layout. super.onBackPressed is
        // never called, so a back press never finishes the activity directly.
        if (binding.languaeLayout.visibility == View.VISIBLE) {
            binding.languaeLayout.visibility = View.GONE
            binding.appMainLayout.visibility = View.VISIBLE
        } else {
            // From the home layout, the layouts are reset and the rating sheet is shown instead of
            // leaving.
            binding.appMainLayout.visibility = View.VISIBLE
            binding.languaeLayout.visibility = View.GONE
            showRateDialog()
        }
    }

}
