// Stand-in for the Unity Ads SDK: own code written from this app's calls. A banner is a plain
// placeholder bar with the word "Ad".
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;
    private static String bannerPlacementId;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    /**
     * Builds a local bar and reports it loaded at once. The SDK fetches a banner from its ad
     * service and reports it later.
     */
    public static void loadBanner(Activity activity, String placementId) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        banner = view;
        bannerPlacementId = placementId;
        listener.onUnityBannerLoaded(placementId, view);
    }

    public static void destroy() {
        if (banner == null) {
            return;
        }
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
        listener.onUnityBannerUnloaded(bannerPlacementId);
    }
}
