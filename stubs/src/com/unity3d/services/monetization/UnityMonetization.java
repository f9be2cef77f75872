// Stand-in for the Unity Ads SDK: own code written from this app's calls. Monetization is the
// same stand-in service as UnityAds.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

public final class UnityMonetization {
    public enum PlacementContentState {}

    private UnityMonetization() {
    }

    /**
     * The listener is never called, while the SDK reports placement states to it.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener,
            boolean testMode) {
        UnityAds.initialize(activity, gameId, testMode);
    }
}
