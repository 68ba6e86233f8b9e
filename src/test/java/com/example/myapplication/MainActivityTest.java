/*
 * Starts MainActivity under Robolectric, takes its button as the first child of the content frame,
 * and checks that two clicks leave the shared player playing and then paused.
 */
package com.example.myapplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonTogglesPlayAndPause() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // This returns the instance the activity already obtained, so its state shows the effect
        // of the button clicks.
        PlayerMusic player = PlayerMusic.getInstance(activity);
        button.performClick();
        assertTrue(player.isPlaying());
        button.performClick();
        assertFalse(player.isPlaying());
    }
}
