/*
 * Runs one round of a number-tapping game on the shared activity_main layout. onCreate depends on
 * its order: the layout comes before view lookups, mInterstitialAd is created before any addvert
 * call reads it, and the view fields are bound before fontStyle, initialise and touchFunction use
 * them. A touch listener on each tile judges taps and updates the shared score and life fields. A
 * full score leads to transitionalFunction, and zero lives lead through lifecheck to
 * repeatFunction. Each of these starts the next activity from a background thread after a sleep
 * and finishes this one.
 */
package org.renteto.application.mathslearning;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * The 7 round: 24 tiles hold numbers from 1 to 50, and the player taps every multiple of 7.
 * Finding all of them moves on to Mul7_9Activity, and running out of lives restarts this round.
 */
public class Mul7Activity extends AppCompatActivity {
    TextView scoreText, findText, stars;
    /**
     * Filled in layout order tv1 to tv24, so index i is tile i + 1; initialise depends on this
     * when it plants answers.
     */
    TextView[] tiles = new TextView[24];
    /**
     * Rises by 10 per correct tile; the round is won when it equals counter * 10.
     */
    int score = 0;
    /**
     * Number of tiles holding a multiple of 7, set by initialise().
     */
    int counter = 0;
    /**
     * Three lives. lifecheck() shows one star per remaining life and restarts the round at 0.
     */
    int life = 3;
    /**
     * Created in initialiseSounds and released in onDestroy; right and lifeLostSound are started
     * again on each matching tap.
     */
    MediaPlayer right, celebrate, backgroundMusic, lifeLostSound;
    /**
     * Created by intersatial during onCreate, so it already exists when onStart and onResume call
     * addvert.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before advert and initialiseTextView look up views in it.
        setContentView(R.layout.activity_main);
        advert();
        // Has to precede the next line's addvert, which reads mInterstitialAd.
        intersatial();
        addvert();
        initialiseSounds();
        popup();
        // Binds the fields that fontStyle, initialise, touchFunction and the setText below use, so
        // it must stay ahead of them.
        initialiseTextView();
        fontStyle();
        // Runs once per instance, adding to counter from its starting value of 0.
        initialise();
        touchFunction();
        findText.setText("Find×7");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each of the onCreate, onStart and onResume calls that finds the ad loaded posts its own
        // delayed show.
        addvert();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        right.release();
        celebrate.release();
        backgroundMusic.release();
        lifeLostSound.release();
        // The runnable this posts skips show() after destruction, yet still requests another ad.
        addvert();
    }

    @Override
    protected void onStart() {
        super.onStart();
        addvert();
    }

    public void intersatial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Shows immediately only if the ad reports loaded right after loadAd; otherwise the
        // delayed show in addvert handles it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Shows a loaded interstitial 5000 to 6999 ms later, then requests the next one.
    public void addvert() {
        final Random random = new Random();
        // When no ad is loaded, nothing is posted.
        if (mInterstitialAd.isLoaded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    // Requested after each run, so a later addvert may find an ad loaded again.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }, random.nextInt(2000) + 5000);
        }
    }

    //Generate a banner advert that remains static
    public void advert() {
        AdView adV = findViewById(R.id.adView);
        // activity_main must include the AdView with id adView.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adV.loadAd(adRequest);
    }

    // pop up that pertains to retry for the level
    public void retryPopUp() {
        openDialog(R.layout.activity_popup2, "Retry!");
    }

    // the pop up that pertains to the main function
    public void popup() {
        openDialog(R.layout.activity_popup2, "Find×7");
    }

    // victory pop up which remains for a few seconds
    public void win() {
        openDialog(R.layout.activity_score, "Congratulations");
    }

    // A dialog on a transparent window that closes itself after 5000 ms, or sooner on a touch
    // outside.
    private void openDialog(int layout, String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        // Both activity_popup2 and activity_score need a TextView with id textView, since its text
        // and font are set without a check.
        TextView text = dialog.findViewById(R.id.textView);
        text.setText(message);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "Pacifico.ttf"));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cancel happens only while the activity is alive; after finish() the dialog
                // is left as it is.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }

    // call for a new typeface
    public void fontStyle() {
        // One typeface is shared by the score, the label and all 24 tiles, while openDialog loads
        // its own per call.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        scoreText.setTypeface(font);
        findText.setTypeface(font);
        for (TextView tile : tiles) {
            tile.setTypeface(font);
        }
    }

    // initialise all text views
    public void initialiseTextView() {
        scoreText = findViewById(R.id.score);
        findText = findViewById(R.id.find);
        stars = findViewById(R.id.stars);
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
                R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16,
                R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tv24};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = findViewById(ids[i]);
        }
    }

    // the random numbers of the board, and counter as the number of right answers among them
    public void initialise() {
        int[] array = new int[tiles.length];
        Random rn = new Random();
        for (int i = 0; i < tiles.length; i++) {
            // Draws 1 to 50 inclusive, with repeats allowed; two tiles of 35 add 2 to counter, and
            // both must be tapped.
            array[i] = rn.nextInt(50) + 1;
            // Only 7, 14, 21, 28, 35, 42 and 49 pass in this range, so a board with no right tile
            // is more likely here than in rounds with two divisors.
            if (array[i] % 7 == 0) {
                counter++;
            }
        }
        // A board without a right answer could never be won, so three are planted on tiles 11,
        // 21 and 15.
        if (counter == 0) {
            // counter was 0, so none of the overwritten tiles was a right answer; planting 7, 14
            // and 21 makes the count exactly 3.
            array[10] = 7;
            array[20] = 14;
            array[14] = 21;
            counter = 3;
        }
        for (int i = 0; i < tiles.length; i++) {
            // The tile text is the only record of its number, and the listener parses it back when
            // tapped.
            tiles[i].setText(String.valueOf(array[i]));
        }
    }

    // initialises all the sounds to be played
    public void initialiseSounds() {
        right = MediaPlayer.create(this, R.raw.marbles);
        celebrate = MediaPlayer.create(this, R.raw.clap);
        backgroundMusic = MediaPlayer.create(this, R.raw.mul7);
        lifeLostSound = MediaPlayer.create(this, R.raw.ohno);
        backgroundMusic.start();
    }

    // A right tile shows ":)" and scores 10; a wrong one costs a life. Either way the tile is
    // disabled, so it counts only once.
    public void touchFunction() {
        for (final TextView tile : tiles) {
            tile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // A tile showing ":)" would not parse, but a disabled view no longer delivers
                    // events to its touch listener, so only number tiles get here.
                    int number = Integer.parseInt(tile.getText().toString());
                    // For example, 42 scores and 40 costs a life.
                    if (number % 7 == 0) {
                        tile.setText(":)");
                        score += 10;
                        scoreText.setText("Score is " + score);
                        tile.setEnabled(false);
                        right.start();
                        // With counter 4, the fourth right tap brings score to 40 and starts the
                        // transition.
                        if (counter * 10 == score) {
                            transitionalFunction();
                            celebrate.start();
                        }
                    } else {
                        // Disabling first prevents later events of the same touch from taking
                        // another life.
                        tile.setEnabled(false);
                        life--;
                        lifecheck(life);
                    }
                    // Returning false leaves the event unconsumed, so the tile's own handling
                    // still runs.
                    return false;
                }
            });
        }
    }

    // a transition period to the next round, Mul7_9Activity
    public void transitionalFunction() {
        win();
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    // The win dialog stays up through this 3000 ms wait; its 5000 ms cancel is
                    // skipped once finish() destroys the activity.
                    sleep(3000);
                    Intent i = new Intent(getApplicationContext(), Mul7_9Activity.class);
                    startActivity(i);
                    // finish() removes the solved board from the back stack.
                    finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();
    }

    // to end the round and reopen the same round again
    public void repeatFunction() {
        // Clears the star display, since no lives remain.
        stars.setText("");
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    // A new instance begins again with score 0, counter 0, life 3 and a fresh
                    // random board.
                    Intent i = new Intent(getApplicationContext(), Mul7Activity.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();
        // The retry dialog shows on the UI thread while the timer thread sleeps.
        retryPopUp();
        addvert();
    }

    // shows the lives left, and replays the round when none is left
    public void lifecheck(int lives) {
        lifeLostSound.start();
        // The branches read the field life, just decremented by the caller: the first miss shows
        // "★★", the second "★", and the third calls repeatFunction.
        if (life == 2) {
            stars.setText("★★");
        } else if (life == 1) {
            stars.setText("★");
        } else if (life == 0) {
            repeatFunction();
        }
    }
}
