/*
 * Wraps one shared ExoPlayer that streams a single fixed HTTP radio address. getInstance creates
 * the player once. The constructor builds it and prepares a progressive source. play builds a
 * fresh source and starts playback, and the other methods only set or read the play-when-ready
 * flag. Every caller gets the same player, and the context from the first call is kept for later
 * play calls.
 */
package com.example.myapplication;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerMusic {
    private static PlayerMusic instance = null;
    private static Context context;
    private static final String URL = "http://server.radiostreaming.com.ar/8122/stream";
    private Uri urlStreaming = Uri.parse(URL);

    //player that plays the stream
    private SimpleExoPlayer exoPlayer;

    //player work in this media source,that is the streaming source
    private MediaSource mediaSource;

    //singleton
    public static PlayerMusic getInstance(Context context) {
        // Only the first call stores its context and builds the player; later calls get the
        // existing instance and their context is ignored.
        if (instance == null) {
            PlayerMusic.context = context;
            instance = new PlayerMusic(context);
        }
        return instance;
    }

    private PlayerMusic(Context context) {
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter feeds the adaptive track selector, which picks tracks from measured
        // throughput.
        exoPlayer = new SimpleExoPlayer.Builder(context).setBandwidthMeter(defaultBandwidthMeter).setTrackSelector(
            new DefaultTrackSelector(new AdaptiveTrackSelection.Factory())
        ).build();
        Uri uri = Uri.parse("http://server.radiostreaming.com.ar/8122/stream");
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The progressive factory reads the HTTP response as one continuous media file, and the
        // default extractors detect its container format.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
        // Keeps the player's resources allocated even while it is idle.
        exoPlayer.setForegroundMode(true);
        // Enable shuffle mode
        exoPlayer.setShuffleModeEnabled(true);
        // We prepare it with our media source that is the streaming source.
        exoPlayer.prepare(mediaSource);
    }

    //Prepare a fresh progressive source for the stream and set setPlayWhenReady to true.
    public void play(){
        // Each call builds and prepares a new source, which resets the player, so playing after a
        // pause reconnects to the live stream instead of resuming buffered audio.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "streamingapploading"));
        Uri uri = Uri.parse("http://server.radiostreaming.com.ar/8122/stream");
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ProgressiveMediaSource mediaSource = factory.createMediaSource(uri);
        exoPlayer.setForegroundMode(true);
        exoPlayer.prepare(mediaSource);
        // Playback starts once enough data is buffered; pause, stop and release clear this same
        // flag.
        exoPlayer.setPlayWhenReady(true);
    }

    public void pause(){
        exoPlayer.setPlayWhenReady(false);
    }

    public void stop(){
        exoPlayer.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        // This reads the requested state, so it is already true while the stream is still
        // buffering.
        return exoPlayer.getPlayWhenReady();
    }

    // Stops playback; the player itself is kept.
    public void release() {
        exoPlayer.setPlayWhenReady(false);
    }
}
