/*
 * Builds VideoActivity with a "url" extra and checks, through Robolectric's VideoView shadow, that
 * the view got exactly that address and was told to start. No media is decoded, so only the
 * recorded calls are compared.
 */
package com.stream.streamdream.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.stream.streamdream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void playsTheUrlItIsGiven() {
        String url = "android.resource://com.stream.streamdream/raw/ocean";
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(url, video.getVideoURIString());
        // START is the state the shadow records for a start call, before any preparation.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
