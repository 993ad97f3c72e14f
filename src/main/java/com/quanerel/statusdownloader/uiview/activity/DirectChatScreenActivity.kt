/*
 * Screen that opens a chat from a phone number. AppConfig.load() runs first so that
 * nativeAdsEnabled is current. When native ads are enabled, a native ad is requested and its
 * callback puts the filled ad view into nativeId and hides the nativeSearch placeholder. The
 * country picker is tied to the number field, starts on the US, and reports validity changes to
 * PhoneValidityListener. The open and back buttons get their click listeners last.
 */
package com.quanerel.statusdownloader.uiview.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.android.gms.ads.nativead.NativeAdView
import com.quanerel.statusdownloader.R

import ads.internal.NativeAdBinder

import base.BaseActivity

import chat.OpenChatClickListener

import config.AppConfig

import databinding.DirectChatBinding

import app.listeners.PrivacyClickListener

import nativeads.LoadedNativeAd

import tasks.PhoneValidityListener

class DirectChatScreenActivity : BaseActivity() {
    lateinit var _binding: DirectChatBinding
    var phoneNumber: String? = null
    var ready: Boolean = false
    /**
     * Starts true and is cleared by the first loaded ad, so any later loads are ignored and the
     * container keeps one ad.
     */
    var nativeAdPending: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DirectChatBinding.inflate(layoutInflater)
        setContentView(_binding.getRoot())

        AppConfig.load()
        if (AppConfig.nativeAdsEnabled) {
            _binding.nativeId.visibility = View.VISIBLE
            val adView = layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            NativeAdBinder.loadNativeAd(this,
                getString(R.string.native_normal_floor), object : ads.internal.AdEventCallback() {
                    override fun x(nativeAd: LoadedNativeAd) {
                        // Only the first loaded ad is shown
                        if (nativeAdPending) {
                            nativeAdPending = false
                            NativeAdBinder.populateNativeAdView(nativeAd, adView)
                            // Clearing the container before addView means nativeId holds only this
                            // ad view.
                            _binding.nativeId.removeAllViews()
                            _binding.nativeId.addView(adView)

                            _binding.nativeSearch.root.visibility =
                                View.GONE
                            Log.d("MainActivityTAG", "normalLoaded")
                        }
                    }

                    // This path also hides the placeholder, so nativeSearch goes away here as well
                    // as after a successful load.
                    override fun u() {
                        _binding.nativeSearch.root.visibility =
                            View.GONE
                    }
                })
        } else {
            _binding.nativeId.visibility = View.GONE
        }

        // Linking the field to the picker means the number is read together with the chosen
        // country code when validity is checked.
        _binding.picker.registerCarrierNumberEditText(_binding.editnumber)
        _binding.picker.setCountryForNameCode("US")
        _binding.picker.setPhoneNumberValidityChangeListener(PhoneValidityListener(this))
        _binding.btnopen.setOnClickListener(OpenChatClickListener(this))
        _binding.backArrow.setOnClickListener(PrivacyClickListener(this, 1))
    }

    /**
     * Back simply finishes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
