/*
 * Tests PlayerMusic's singleton and playback rules: getInstance always hands back one shared
 * player, play() makes isPlaying() true, and pause(), stop() and release() make it false. Because
 * the instance is static, tests share it and can leave state behind for each other. The last test
 * clears it by reflection so it can watch a player being built.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerMusicTest {

    @Test
    public void laterContextsGetTheSharedPlayer() {
        PlayerMusic player = PlayerMusic.getInstance(RuntimeEnvironment.getApplication());
        // A ContextWrapper with a null base can answer no context call, so getting the same object
        // back shows the later argument is not used to rebuild it.
        assertSame(player, PlayerMusic.getInstance(new ContextWrapper(null)));
        // play() still uses the first context, not the empty one passed later.
        player.play();
        assertTrue(player.isPlaying());
        // Pausing leaves the shared instance idle for whichever test runs next.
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

    @Test
    public void streamIsPreparedAtOnceAndEachPlayReconnects() throws Exception {
        // Nulling the private static field makes the next getInstance build a new player, so the
        // buffering check sees a fresh one and not one left by earlier tests.
        Field instance = PlayerMusic.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PlayerMusic player = PlayerMusic.getInstance(RuntimeEnvironment.getApplication());
        // exoPlayer is private, so reflection reads the wrapped SimpleExoPlayer to inspect its
        // state directly.
        Field exoPlayer = PlayerMusic.class.getDeclaredField("exoPlayer");
        exoPlayer.setAccessible(true);
        SimpleExoPlayer exo = (SimpleExoPlayer) exoPlayer.get(player);
        // Buffering starts when the player is built, before play().
        assertEquals(SimpleExoPlayer.STATE_BUFFERING, exo.getPlaybackState());
        Object first = exo.getCurrentMediaItem();
        player.play();
        // A different media item after play() shows that play() sets the stream again instead of
        // resuming the item prepared at build time.
        assertNotSame(first, exo.getCurrentMediaItem());
    }
}
