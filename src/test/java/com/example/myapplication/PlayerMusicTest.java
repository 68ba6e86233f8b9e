package com.example.myapplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerMusicTest {

    @Test
    public void laterContextsGetTheSharedPlayer() {
        PlayerMusic player = PlayerMusic.getInstance(RuntimeEnvironment.getApplication());
        assertSame(player, PlayerMusic.getInstance(new ContextWrapper(null)));
        // play() still uses the first context, not the empty one passed later.
        player.play();
        assertTrue(player.isPlaying());
        player.pause();
    }

    @Test
    public void playIsUndoneByStopAndRelease() {
        PlayerMusic player = PlayerMusic.getInstance(RuntimeEnvironment.getApplication());
        player.play();
        assertTrue(player.isPlaying());
        player.release();
        assertFalse(player.isPlaying());
        // release() keeps the player, so it plays again.
        player.play();
        assertTrue(player.isPlaying());
        player.stop();
        assertFalse(player.isPlaying());
    }
}
