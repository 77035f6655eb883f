/*
 * Runs one round of a number-tile game: 24 tiles show random numbers from 1 to 99, and the player
 * touches every tile that is a multiple of 8 or 10. onCreate sets things up in a fixed order: ads,
 * sounds, the intro dialog, view lookup, fonts, number generation, and then the touch listeners.
 * The listeners share three fields with the rest of the class. score grows by 10 per correct tile,
 * counter is the number of correct tiles that were generated, and life starts at 3. When score
 * reaches counter * 10, the win path launches Mul9_10Activity after 3 seconds. When life reaches
 * 0, this same activity is restarted after 2 seconds. An interstitial ad is loaded at creation,
 * and the lifecycle callbacks schedule showing it after a random delay.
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
 * Holds all game state in plain fields, with no saved-instance handling, so a fresh instance of
 * this activity always starts a fresh round.
 */
public class Mul8_10Activity extends AppCompatActivity {
    /**
     * stars shows the remaining lives as star characters and is only written by lifecheck and
     * repeatFunction; scoreText is rewritten after every correct touch.
     */
    TextView scoreText, findText, stars;
    /**
     * Each tile shows its number as text, and the touch listeners parse that text back to an int,
     * so the displayed text is the only copy of the tile's value.
     */
    TextView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16, tile17,
            tile18, tile19, tile20, tile21, tile22, tile23, tile24;
    /**
     * Increases by exactly 10 per correct tile and never decreases, so it is compared with counter
     * * 10 to detect that every correct tile has been found.
     */
    int score = 0;
    /**
     * Set once by initialise to the number of generated values divisible by 8 or 10; the win
     * condition depends on it matching the correct tiles actually on screen.
     */
    int counter = 0;
    /**
     * Decremented by each wrong touch; lifecheck reads this field to update the stars or trigger a
     * restart at 0.
     */
    int life = 3;
    /**
     * Players are created in initialiseSounds before any listener can fire, because the listeners
     * call start on right, celebrate and lifeLostSound directly.
     */
    MediaPlayer right, celebrate, backgroundMusic, wrong, lifeLostSound;
    /**
     * Created in intersatial and reused by every addvert call; addvert dereferences it, so
     * intersatial must run first.
     */
    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before advert and initialiseTextView, because both look up views
        // with findViewById.
        setContentView(R.layout.activity_main);
        advert(); // a banner advert that remains static
        // Must run before addvert on the next line, which reads mInterstitialAd and would fail on
        // a null field.
        intersatial(); // loads an interstitial advert
        addvert();
        initialiseSounds(); // initialise the music and sfx
        popup();// the pop up window that declares the maths problem
        // Fills the TextView fields that fontStyle, initialise and touchFunction all use, so it
        // must come before those three calls.
        initialiseTextView();// initialise text view
        fontStyle();// add the font
        // Generates the numbers and sets counter; the listeners registered next rely on both the
        // tile text and counter being set.
        initialise(); //initialises the random numbers and assigns the texview
        touchFunction();//sets the touch listeners on the tiles
        // Shows the same prompt as the popup dialog, so it stays visible after the dialog closes.
        findText.setText("Find×8,10");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate, onStart and onResume each call addvert. If an ad is already loaded, each of
        // these calls posts its own delayed show.
        addvert();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players so their native resources are freed; the listeners must not run
        // after this point, or start would be called on released players.
        right.release();
        celebrate.release();
        backgroundMusic.release();
        lifeLostSound.release();
        // The posted runnable checks isDestroyed before showing, so a call made here only reloads
        // the ad and does not display it.
        addvert();
    }

    @Override
    protected void onStart() {
        super.onStart();
        addvert();
    }

    public void intersatial() {
        // Builds the interstitial and starts its first load, which addvert depends on: addvert
        // only schedules a show when this ad reports loaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        // Loading completes asynchronously, so the isLoaded check right after it only shows an ad
        // if one happens to be ready already; later display is left to addvert.
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void addvert() {
        // A new Random per call only picks the show delay below.
        final Random random = new Random();
        // If no ad is loaded yet, nothing is scheduled and no reload is requested, so this call
        // has no effect.
        if (mInterstitialAd.isLoaded()) {
            // The Handler is created on the calling thread, which is the main thread for these
            // lifecycle callbacks, so the runnable can touch the ad and the activity safely.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips showing once the activity is destroyed, because a runnable posted
                    // earlier can still fire after onDestroy.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Requests the next ad after each attempt, so that a later addvert call finds
                    // one loaded.
                    mInterstitialAd.loadAd(adRequest);
                }
            }, random.nextInt(2000) + 5000);
        }

    }
    //Generate a banner advert that remains static
    public void advert() {
        // Needs the adView from activity_main, so it only works after setContentView.
        AdView adV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adV.loadAd(adRequest);


    }
    // pop up that pertains to retry for the level
    public void retryPopUp() {
        // Loads the font from assets on each call; the dialog text uses the same typeface as the
        // game screen.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        // Reuses the popup2 layout from the intro popup and only changes the text to the retry
        // message.
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        text.setText("Retry!");
        text.setTypeface(font);
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);

        // The player can close the dialog early by touching outside it; otherwise the delayed
        // cancel below closes it.
        dialog.setCanceledOnTouchOutside(true);
        Handler mHandler = new Handler();
        // Cancels after 5000 ms, unless the activity was destroyed, so that the dialog is not
        // cancelled on a dead activity window.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }
    // the pop up that pertains to the main function
    public void popup() {
        // Intro dialog shown at creation, before the tiles are set up. It shares its layout and
        // styling with retryPopUp.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        // The prompt text matches findText, which is set at the end of onCreate.
        text.setText("Find×8,10");
        text.setTypeface(font);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        Handler mHandler = new Handler();
        // Closes the intro after 5000 ms; the isDestroyed check covers the player leaving the
        // screen within that time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }

    // victory pop up which remains for a few seconds
    public void win() {
        // Shown by transitionalFunction just before the next activity is started.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        // Uses the score layout rather than popup2, so it must contain a view with id textView, or
        // text would be null.
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        text.setText("Congratulations");
        text.setTypeface(font);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(true);
        Handler mHandler = new Handler();
        // The 5000 ms cancel is longer than the 3000 ms delay in transitionalFunction, so the
        // activity usually finishes first and the isDestroyed check decides whether cancel runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);

    }

    // call for a new typeface
    public void fontStyle() {

        // One typeface instance is shared by all views. stars is not included, so it keeps the
        // layout's default font.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        scoreText.setTypeface(font);
        findText.setTypeface(font);
        tile1.setTypeface(font);
        tile2.setTypeface(font);
        tile3.setTypeface(font);
        tile4.setTypeface(font);
        tile5.setTypeface(font);
        tile6.setTypeface(font);
        tile7.setTypeface(font);
        tile8.setTypeface(font);
        tile9.setTypeface(font);
        tile10.setTypeface(font);
        tile11.setTypeface(font);
        tile12.setTypeface(font);
        tile13.setTypeface(font);
        tile14.setTypeface(font);
        tile15.setTypeface(font);
        tile16.setTypeface(font);
        // The call order differs from the tile numbering here, but every one of the 24 tiles
        // receives the font exactly once.
        tile18.setTypeface(font);
        tile19.setTypeface(font);
        tile17.setTypeface(font);
        tile20.setTypeface(font);
        tile21.setTypeface(font);
        tile22.setTypeface(font);
        tile23.setTypeface(font);
        tile24.setTypeface(font);


    }

    // initialise all text views
    public void initialiseTextView() {
        // Every field assigned here is dereferenced later without a null check, so each id must
        // exist in activity_main.
        scoreText = findViewById(R.id.score);
        findText = findViewById(R.id.find);
        stars = findViewById(R.id.stars);
        tile1 = findViewById(R.id.tv1);
        tile2 = findViewById(R.id.tv2);
        tile3 = findViewById(R.id.tv3);
        tile4 = findViewById(R.id.tv4);
        tile5 = findViewById(R.id.tv5);
        tile6 = findViewById(R.id.tv6);
        tile7 = findViewById(R.id.tv7);
        tile8 = findViewById(R.id.tv8);
        tile9 = findViewById(R.id.tv9);
        tile10 = findViewById(R.id.tv10);
        tile11 = findViewById(R.id.tv11);
        // tile13 is bound to view tv12 and tile12 to tv13. As a result, array[11] appears in tv13
        // and array[12] in tv12, and each listener reads whichever view its field holds.
        tile13 = findViewById(R.id.tv12);
        tile12 = findViewById(R.id.tv13);
        tile14 = findViewById(R.id.tv14);
        tile15 = findViewById(R.id.tv15);
        tile16 = findViewById(R.id.tv16);
        tile17 = findViewById(R.id.tv17);
        tile18 = findViewById(R.id.tv18);
        tile19 = findViewById(R.id.tv19);
        tile20 = findViewById(R.id.tv20);
        tile21 = findViewById(R.id.tv21);
        tile22 = findViewById(R.id.tv22);
        tile23 = findViewById(R.id.tv23);
        tile24 = findViewById(R.id.tv24);

    }

    // initialising the random number and the answers to be essenitially created in a single instance
    public void initialise() {
        // Builds all 24 values in one pass, so counter reflects exactly the numbers placed on the
        // tiles.
        int[] array = new int[24];
        Random rn = new Random();
        for (int i = 0; i < 24; i++) {
            // nextInt(99) gives 0 to 98, so each tile value is 1 to 99 inclusive.
            array[i] = rn.nextInt(99) + 1;


            // This divisibility test must match the one in every touch listener, or counter and
            // the win check would disagree. A value such as 40 matches both tests but is counted
            // once.
            if (array[i] % 8 == 0 || array[i] % 10 == 0) {// counter to add the number of right answers generated

                counter++;
            }
        }
        // Guarantees a winnable round. If no value qualified, three known multiples are written
        // into tiles 11, 21 and 15. counter becomes exactly 3 because the overwritten slots
        // previously held non-qualifying values.
        if (counter == 0) {
            array[10] = 8;
            array[20] = 16;
            array[14] = 10;
            counter = 3;
        }

        // Writes values in array order. The listeners later recover them by parsing this text, so
        // the tiles must be written before any touch can happen.
        tile1.setText(String.valueOf(array[0]));
        tile2.setText(String.valueOf(array[1]));
        tile3.setText(String.valueOf(array[2]));
        tile4.setText(String.valueOf(array[3]));
        tile5.setText(String.valueOf(array[4]));
        tile6.setText(String.valueOf(array[5]));
        tile7.setText(String.valueOf(array[6]));
        tile8.setText(String.valueOf(array[7]));
        tile9.setText(String.valueOf(array[8]));
        tile10.setText(String.valueOf(array[9]));
        tile11.setText(String.valueOf(array[10]));
        tile12.setText(String.valueOf(array[11]));
        tile13.setText(String.valueOf(array[12]));
        tile14.setText(String.valueOf(array[13]));
        tile15.setText(String.valueOf(array[14]));
        tile16.setText(String.valueOf(array[15]));
        tile17.setText(String.valueOf(array[16]));
        tile18.setText(String.valueOf(array[17]));
        tile19.setText(String.valueOf(array[18]));
        tile20.setText(String.valueOf(array[19]));
        tile21.setText(String.valueOf(array[20]));
        tile22.setText(String.valueOf(array[21]));
        tile23.setText(String.valueOf(array[22]));
        tile24.setText(String.valueOf(array[23]));

    }

    // initialises all the soundsd to be played!!
    public void initialiseSounds() {
        // MediaPlayer.create returns a prepared player, so start can be called on these players
        // without a separate prepare step.
        right = MediaPlayer.create(this, R.raw.marbles);
        celebrate = MediaPlayer.create(this, R.raw.clap);
        backgroundMusic = MediaPlayer.create(this, R.raw.mul8_10);
        lifeLostSound = MediaPlayer.create(this, R.raw.ohno);
        // The music starts immediately at creation, during the intro dialog.
        backgroundMusic.start();
    }

    //sets the touch output ons the maths problem
    public void touchFunction() {
        // The listener runs for every MotionEvent (down, move, up), not once per tap. Disabling
        // the tile on the first event is what stops one touch from being scored several times,
        // because a disabled view does not pass events to its OnTouchListener.
        tile1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Parses the tile's current text, which only works while it still holds a number.
                // For example, 40 passes through 40 % 8 == 0, 30 passes through 30 % 10 == 0, and
                // 25 is a wrong answer.
                if (Integer.parseInt(tile1.getText().toString()) % 8 == 0 || Integer.parseInt(tile1.getText().toString()) % 10 == 0) {
                    // Replacing the number with a face means the text is no longer numeric, so the
                    // setEnabled(false) below is also needed to keep parseInt from ever running on
                    // it.
                    tile1.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile1.setEnabled(false);
                    right.start();
                    // The win check runs only after a correct touch. For example, with counter = 5
                    // the fifth correct tile brings score to 50 and starts the transition.
                    if (counter * 10 == score) {
                        transitionalFunction();
                        // Starts after transitionalFunction has begun its 3-second wait, so the
                        // clap plays during the win dialog.
                        celebrate.start();
                    }
                } else {
                    // A wrong tile is also disabled, so one wrong number costs at most one life
                    // however long the finger stays down.
                    tile1.setEnabled(false);
                    life--;
                    // Passes the already decremented value; lifecheck then updates the stars or
                    // starts a restart.
                    lifecheck(life);
// a call to check the number of available lives left!!
                }

                // Returning false leaves the event unconsumed, so the view's default touch
                // handling still runs after this listener.
                return false;
            }
        });
        // Tiles 2 to 24 repeat tile1's listener with only the tile reference changed, so any
        // change to the scoring or life rule must be copied to all 24 listeners and to initialise.
        tile2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile2.getText().toString()) % 8 == 0 || Integer.parseInt(tile2.getText().toString()) % 10 == 0) {
                    tile2.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile2.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile2.setEnabled(false);
                    life--;
                    lifecheck(life);

                }
                return false;
            }
        });
        tile3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile3.getText().toString()) % 8 == 0 || Integer.parseInt(tile3.getText().toString()) % 10 == 0) {
                    tile3.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile3.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile3.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                return false;
            }
        });
        tile4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile4.getText().toString()) % 8 == 0 || Integer.parseInt(tile4.getText().toString()) % 10 == 0) {
                    tile4.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile4.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile4.setEnabled(false);
                    life--;
                    lifecheck(life);

                }
                return false;
            }
        });
        tile5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile5.getText().toString()) % 8 == 0 || Integer.parseInt(tile5.getText().toString()) % 10 == 0) {

                    tile5.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile5.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile5.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                return false;
            }
        });
        tile6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile6.getText().toString()) % 8 == 0 || Integer.parseInt(tile6.getText().toString()) % 10 == 0) {
                    tile6.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile6.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile6.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile7.getText().toString()) % 8 == 0 || Integer.parseInt(tile7.getText().toString()) % 10 == 0) {
                    tile7.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile7.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile7.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile8.getText().toString()) % 8 == 0 || Integer.parseInt(tile8.getText().toString()) % 10 == 0) {
                    tile8.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile8.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile8.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile9.getText().toString()) % 8 == 0 || Integer.parseInt(tile9.getText().toString()) % 10 == 0) {
                    tile9.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile9.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile9.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile10.getText().toString()) % 8 == 0 || Integer.parseInt(tile10.getText().toString()) % 10 == 0) {
                    tile10.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile10.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile10.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile11.getText().toString()) % 8 == 0 || Integer.parseInt(tile11.getText().toString()) % 10 == 0) {
                    tile11.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile11.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile11.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile12.getText().toString()) % 8 == 0 || Integer.parseInt(tile12.getText().toString()) % 10 == 0) {
                    tile12.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile12.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile12.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        // This listener reads tile13, which holds view tv12 and therefore shows array[12] as
        // written by initialise.
        tile13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile13.getText().toString()) % 8 == 0 || Integer.parseInt(tile13.getText().toString()) % 10 == 0) {
                    tile13.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile13.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile13.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile14.getText().toString()) % 8 == 0 || Integer.parseInt(tile14.getText().toString()) % 10 == 0) {
                    tile14.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile14.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile14.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile15.getText().toString()) % 8 == 0 || Integer.parseInt(tile15.getText().toString()) % 10 == 0) {
                    tile15.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile15.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile15.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile16.getText().toString()) % 8 == 0 || Integer.parseInt(tile16.getText().toString()) % 10 == 0) {
                    tile16.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile16.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile16.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile17.getText().toString()) % 8 == 0 || Integer.parseInt(tile17.getText().toString()) % 10 == 0) {
                    tile17.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile17.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile17.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile18.getText().toString()) % 8 == 0 || Integer.parseInt(tile18.getText().toString()) % 10 == 0) {
                    tile18.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile18.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile18.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile19.getText().toString()) % 8 == 0 || Integer.parseInt(tile19.getText().toString()) % 10 == 0) {
                    tile19.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile19.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile19.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile20.getText().toString()) % 8 == 0 || Integer.parseInt(tile20.getText().toString()) % 10 == 0) {
                    tile20.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile20.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile20.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile21.getText().toString()) % 8 == 0 || Integer.parseInt(tile21.getText().toString()) % 10 == 0) {
                    tile21.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile21.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile21.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile22.getText().toString()) % 8 == 0 || Integer.parseInt(tile22.getText().toString()) % 10 == 0) {
                    tile22.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile22.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile22.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Integer.parseInt(tile23.getText().toString()) % 8 == 0 || Integer.parseInt(tile23.getText().toString()) % 10 == 0) {
                    tile23.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile23.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile23.setEnabled(false);
                    life--;

                    lifecheck(life);
                }
                return false;
            }
        });
        tile24.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The last listener. Like the others, it parses text before checking anything, so
                // it relies on initialise having written a number here.
                if (Integer.parseInt(tile24.getText().toString()) % 8 == 0 || Integer.parseInt(tile24.getText().toString()) % 10 == 0) {
                    tile24.setText(":)");
                    score += 10;
                    scoreText.setText("Score is " + score);
                    tile24.setEnabled(false);
                    right.start();
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    tile24.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                return false;
            }
        });
    }

    // a transition period to thenext steps
    public void transitionalFunction() {
        // Shows the victory dialog on the UI thread first, then waits on a separate thread so the
        // dialog and the clap stay visible during the delay.
        win();
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeps 3000 ms on a worker thread; sleeping on the main thread would freeze
                    // the dialog and the sound during the wait.
                    sleep(3000);
                    // Uses the application context, since the Intent is built from the worker
                    // thread after the wait.
                    Intent i = new Intent(getApplicationContext(), Mul9_10Activity.class);
                    startActivity(i);
                    // Finishing removes this level from the back stack, so Back from the next
                    // level does not return to a finished round.
                    finish();
                } catch (Exception e) {

                }

            }
        };
        timer.start();
    }

    // to end the level and repoen the same level again
    public void repeatFunction() {

        // Clears the last star once life hits 0, before the restart.
        stars.setText("");
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    // A 2000 ms pause lets the retry dialog and the lost-life sound be seen and
                    // heard before the restart.
                    sleep(2000);
                    // Restarts by launching a new instance of this same activity. Its onCreate
                    // resets score, counter and life and generates new numbers, because the fields
                    // are only initialised per instance.
                    Intent i = new Intent(getApplicationContext(), Mul8_10Activity.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {

                }

            }
        };
        // Starting the thread before showing the dialog means the 2-second countdown already
        // includes the dialog's display time.
        timer.start();

        retryPopUp();
        // Gives the loaded interstitial a chance to be scheduled. If the activity is destroyed
        // before the delay ends, only a reload happens.
        addvert();



    }


    // method to check the available lives remaining and a call to replay the same level
    public void lifecheck(int lives) {

        // Plays on every wrong touch, including the one that ends the round.
        lifeLostSound.start();
        // Branches on the field rather than the parameter. Starting from 3 lives, the first wrong
        // touch leaves 2 stars, the second leaves 1, and the third reaches 0 and restarts.
        if (life == 2) {
            stars.setText("★★");
        } else if (life == 1) {
            stars.setText("★");
        } else if (life == 0) {
            // Values below zero, from further wrong touches during the restart delay, match no
            // branch, so those touches only play the sound.
            repeatFunction();
        }

    }
}
