/*
 * Shows one full-screen button that switches the shared PlayerMusic between playing and paused,
 * asking isPlaying() on each click to choose between pause() and play().
 */
package com.example.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton keeps the first context it is given, so give it the application's.
        final PlayerMusic playerMusic = PlayerMusic.getInstance(getApplicationContext());
        Button button = new Button(this);
        button.setText("Play / Pause");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time instead of being tracked here, so a pause or
                // stop made elsewhere on the shared player still makes the next click play.
                if (playerMusic.isPlaying()) {
                    playerMusic.pause();
                } else {
                    playerMusic.play();
                }
            }
        });
        // The button itself becomes the whole content view, with no layout file.
        setContentView(button);
    }
}
