// Stand-in for the Unity Ads SDK, which no registry here serves: own code written from this app's
// calls. There is no ad network: from initialize on, every placement holds a test ad.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static Application application;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    /** Placements whose ad was shown and has not been loaded again yet. */
    private static final Set<String> shown = new HashSet<>();

    private UnityAds() {
    }

    /**
     * gameId and testMode are ignored and every placement is ready at once. The SDK registers the
     * game ID and loads ads over the network.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        // The service lives as long as the app's process, so a new Application starts it afresh.
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            listeners.clear();
            shown.clear();
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return application != null && !shown.contains(placementId);
    }

    /** Shows the test ad through to its end; the next one loads on the main looper's next turn. */
    public static void show(Activity activity, final String placementId) {
        // Start and finish fire inside this call. The SDK reports finish only after its
        // full-screen ad closes.
        if (!isReady(placementId)) {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
            }
            return;
        }
        shown.add(placementId);
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.remove(placementId);
                for (IUnityAdsListener listener : listeners) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }
}
