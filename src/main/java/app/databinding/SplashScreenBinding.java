/*
 * Holds the views of the splash_screen layout, each found once by id. nativePlaceholder and
 * adLoadingLayout are the same AdLoadingBinding, so code that shows or hides the loading layout
 * acts on the native ad placeholder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanerel.statusdownloader.R;

import databinding.AdLoadingBinding;

/** The views of splash_screen; the native placeholder doubles as the ad loading layout. */
public final class SplashScreenBinding {
    public final View root;
    public final FrameLayout nativeContainer;
    public final AdLoadingBinding nativePlaceholder;
    public final FrameLayout nativeAdContainer;
    public final AdLoadingBinding adLoadingLayout;
    public final View continueButton;

    private SplashScreenBinding(View root) {
        this.root = root;
        nativeContainer = root.findViewById(R.id.nativeContainer);
        nativePlaceholder = new AdLoadingBinding(root.findViewById(R.id.nativePlaceholder));
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // The same object, not a second lookup: a change made through either field is seen through
        // the other.
        adLoadingLayout = nativePlaceholder;
        continueButton = root.findViewById(R.id.continueButton);
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller must attach root itself.
        return new SplashScreenBinding(inflater.inflate(R.layout.splash_screen, null, false));
    }
}
