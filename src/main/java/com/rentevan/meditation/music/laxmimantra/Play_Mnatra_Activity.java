/*
 * Fills the player screen from the launching intent's extras and starts the sound at once. One
 * button toggles between pause and play, and its label names the action the next press will take.
 * The player is stopped and released when the screen is destroyed.
 */
package com.rentevan.meditation.music.laxmimantra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the mantra that MainActivity hands over in its extras and plays its sound, with one
 * play/pause button.
 */
public class Play_Mnatra_Activity extends AppCompatActivity {

    MediaPlayer mediaPlayer;
    private Button btnPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_mantra);

        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.ivImage)).setImageResource(intent.getIntExtra("backgroundImage", 0));
        ((TextView) findViewById(R.id.tvTitle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tvShort)).setText(intent.getStringExtra("short"));
        ((TextView) findViewById(R.id.tvLong)).setText(intent.getStringExtra("long"));

        // A missing extra reads as resource id 0, both here and for the image above.
        mediaPlayer = MediaPlayer.create(this, intent.getIntExtra("sounds", 0));
        mediaPlayer.start();

        btnPlay = findViewById(R.id.btnPlay);
        // Playback already runs after onCreate, so the first press pauses and sets the label to
        // the play string.
        btnPlay.setOnClickListener(view -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnPlay.setText(R.string.play);
            } else {
                mediaPlayer.start();
                btnPlay.setText(R.string.pause);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After release the player must not be used again, and onDestroy is the only place this
        // happens.
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }
}
