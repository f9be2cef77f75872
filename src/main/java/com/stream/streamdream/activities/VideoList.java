/*
 * Shows a two-column grid of videos read from a bundled JSON asset and, when a tile is tapped,
 * tries a Unity interstitial ad before opening VideoActivity with that video's url. The url field
 * carries the chosen item's link from onItemClicked to the ad callbacks, which open the player
 * when the interstitial finishes. A banner listener attaches the loaded banner view to the root
 * layout and records it in bannerView. onResume and the ads-ready callback check bannerView to
 * decide whether to destroy the current banner or load one.
 */
package com.stream.streamdream.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.stream.streamdream.R;
import com.stream.streamdream.adapters.VideoAdapter;
import com.stream.streamdream.interfaces.Rv_Clicklisterner;
import com.stream.streamdream.pojo.Video;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoList extends AppCompatActivity implements Rv_Clicklisterner {
    /**
     * Turns the string form of each JSON content entry into a Video.
     */
    Gson gson = new Gson();
    /**
     * Shared with VideoAdapter, so a position the adapter reports indexes straight into this list.
     */
    List<Video> videos = new ArrayList<>();
    private ViewGroup lt_root;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize; the monetization calls pass a literal true instead.
     */
    private Boolean testMode = true;
    private String interstitialPlacementId = "interstitial";
    private String bannerPlacementId = "banner";
    private View bannerView;
    /**
     * Set by onItemClicked before an ad is shown and read later by the ad callbacks; it stays null
     * until the first tap.
     */
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        lt_root = findViewById(R.id.root);
        RecyclerView rv = findViewById(R.id.rvGames);
        // Two items per row, so positions 0 and 1 fill the first row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        UnityAds.initialize(this, unityGameID, testMode);
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(final String placementId) {
                // Runs for any ready placement but only checks the banner placement: with no
                // recorded banner it requests one, otherwise it destroys the existing one.
                if (UnityAds.isReady(bannerPlacementId)) {
                    if (bannerView == null) {
                        UnityBanners.loadBanner(VideoList.this, bannerPlacementId);
                    } else {
                        UnityBanners.destroy();
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(final String placementId, UnityAds.FinishState result) {
                // Only the interstitial opens the player, and it does so whatever the FinishState
                // is, so a skipped ad still leads to the video.
                if (placementId.equals(interstitialPlacementId)){
                    startActivity(new Intent(VideoList.this, VideoActivity.class).putExtra("url", url));
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                if (message.equals(interstitialPlacementId)) {
                    startActivity(new Intent(VideoList.this, VideoActivity.class).putExtra("url", url));
                }
            }
        });

        // Registers the banner listener and starts monetization before the list is built.
        loadBanner();
        try {
            // Expects {"videos":[{"content":[...]},...]}; entries from all groups are flattened in
            // file order, so groups of 3 and 2 entries give 5 videos, with indexes 0 to 2 from the
            // first group.
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("videos"); // Name of JSON object is "videos"
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("content"); // Name of JSON array is "content"
                for (int j = 0; j < jsonArray1.length(); j++) {
                    Video video = gson.fromJson(jsonArray1.getString(j), Video.class);
                    videos.add(video);
                }
            }
            Log.e("video", videos.size()+"");
            // Reached only when parsing succeeds; on a JSONException the grid gets no adapter and
            // stays empty.
            rv.setAdapter(new VideoAdapter(this, videos, this));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("error", e.toString());
        }

    }

    /**
     * Installs UnityBannerListener so that banners later requested by onResume or the ready
     * callback are added to the layout.
     */
    private void loadBanner() {
        IUnityBannerListener listener = new UnityBannerListener();
        IUnityMonetizationListener monetizationListener = new UnityMonetizationListener();
        UnityBanners.setBannerListener(listener);
        UnityMonetization.initialize(this, unityGameID, monetizationListener, true);
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on
     * IOException it logs and returns null.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("videos.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("json error", ex.getLocalizedMessage());
            return null;
        }
        return json;
    }

    @Override
    public void onItemClicked(int position) {
        // Stored before any ad is shown so the finish callback knows which video to open.
        url = videos.get(position).getContent();
        // Show interstitial ad if available
        if (UnityAds.isReady(interstitialPlacementId)) {
            UnityAds.show(VideoList.this, interstitialPlacementId);
        } else {
            // Ad not ready: open the video directly
            startActivity(new Intent(VideoList.this, VideoActivity.class).putExtra("url", url));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        IUnityMonetizationListener listener = new UnityMonetizationListener();
        UnityMonetization.initialize(this, unityGameID, listener, true);
        // A banner still recorded as loaded is destroyed before a new load is requested; this runs
        // on every resume, including the first one after onCreate.
        if (bannerView != null) {
            UnityBanners.destroy();
        }
        UnityBanners.loadBanner(this, bannerPlacementId);
    }


    /**
     * Every callback is empty; the class only fills the listener argument of
     * UnityMonetization.initialize.
     */
    private static class UnityMonetizationListener implements IUnityMonetizationListener {
        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState oldState, UnityMonetization.PlacementContentState newState) {
        }

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
        }

    }


    /**
     * Non-static so its callbacks can update bannerView and lt_root in the enclosing activity.
     */
    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            bannerView = view;
            // Removing the view first keeps a repeated load from adding the same child twice,
            // which addView would reject.
            lt_root.removeView(view);
            lt_root.addView(view);
            Log.e("banner", "loaded");
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            // Clearing the field lets the next ads-ready callback request a fresh banner instead
            // of destroying one.
            bannerView = null;
            Log.e("banner", "unloaded");

        }

        @Override
        public void onUnityBannerShow(String placementId) {
            Log.e("banner", "show");

        }

        @Override
        public void onUnityBannerClick(String placementId) {
            Log.e("banner", "click");
        }

        @Override
        public void onUnityBannerHide(String placementId) {
            Log.e("banner", "hide");
        }

        @Override
        public void onUnityBannerError(String message) {
            Log.e("banner", "error");

        }

    }
}
