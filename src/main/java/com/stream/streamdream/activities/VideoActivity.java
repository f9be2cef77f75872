/*
 * Full-screen player. onCreate inflates activity_video, gives the VideoView the "url" extra parsed
 * as a Uri, and starts playback at once. No media controller is attached.
 */
package com.stream.streamdream.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.stream.streamdream.R;

/**
 * Plays the video whose address VideoList passes as the "url" extra.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = findViewById(R.id.videoView);
        // setVideoURI prepares the media in the background. VideoView remembers the following
        // start request and begins playback once preparation ends.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
