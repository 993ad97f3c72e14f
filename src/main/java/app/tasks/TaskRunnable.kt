/*
 * Runs one of three deferred actions on target, chosen by kind. Kind 0 asks a LoadingPeriod's
 * callback to continue loading unless the period is released, and kind 1 calls update(false) on a
 * StateUpdater. Any other kind sets up the splash ads on a SplashScreenActivity: the native
 * container and placeholder are shown and an interstitial and a native ad are loaded when splash
 * ads are enabled, and both views are hidden otherwise. The type of target has to match kind, or
 * the cast throws.
 */
package app.tasks

import android.util.Log
import android.view.View

import com.google.android.gms.ads.nativead.NativeAdView
import com.quanerel.statusdownloader.R
import com.quanerel.statusdownloader.uiview.SplashScreenActivity

import ads.internal.AdStateCallback
import ads.internal.NativeAdBinder

import adsdk.InterstitialRequest

import config.AppConfig

import interstitial.InterstitialLoader

import app.listeners.NativeAdLoadCallback

import state.StateUpdater

class TaskRunnable(
  val target: Any?,
  val kind: Int,
) : Runnable {
  override fun run() {
    // kind selects which deferred action runs on target
    when (kind) {
      0 -> {
        // The cast and the !! operators throw if target is null, so kind 0 needs a live
        // LoadingPeriod.
        val action: LoadingPeriod? = target as LoadingPeriod
        if (!action!!.released) {
          action!!.callback!!.onContinueLoadingRequested(action)
        }
      }
      1 -> {
        target as StateUpdater
        target.update(false)
      }
      else -> {
        val activity = target as SplashScreenActivity?

        if (AppConfig.splashAdsEnabled == true) {
          // The == true test sends both null and false to the else branch, which hides the same
          // two views.
          activity!!._binding.nativeContainer.visibility = View.VISIBLE
          activity!!._binding.nativePlaceholder.root.visibility = View.VISIBLE

          val adView1Id = activity!!.getString(R.string.interstitial_home_default)
          val adRequest1 =
            InterstitialRequest(InterstitialRequest.InterstitialRequestBuilder())

          InterstitialLoader.load(activity, adView1Id, adRequest1, AdStateCallback())

          Log.d("TAG", "onCreateee: " + AppConfig.splashAdsEnabled)

          activity!!._binding.nativeContainer.visibility = View.VISIBLE


          // The view is inflated with no parent and passed to NativeAdLoadCallback, which fills it
          // once the native ad arrives.
          val adView = activity!!.layoutInflater.inflate(R.layout.ad_unified_splash, null) as NativeAdView
          NativeAdBinder.loadNativeAd(activity,
            activity!!.getString(R.string.native_normal_floor),NativeAdLoadCallback(activity, adView))
        } else {
          activity!!._binding.nativeContainer.visibility = View.GONE
          activity!!._binding.nativePlaceholder.root.visibility = View.GONE
          Log.d("TAG", "onCreateee: " + AppConfig.splashAdsEnabled)

        }

      }
    }
  }
}
