/*
 * Runs one round of a number-spotting game: 24 tiles show random numbers from 1 to 50, and the
 * player must touch every tile whose number is divisible by 3 or by 4. initialise fills the tiles
 * and stores how many of them qualify in counter, and each tile's touch listener reads its number
 * back from the tile text. A correct touch adds 10 to score, and a wrong one takes one of three
 * lives shown as stars. When score reaches counter × 10, transitionalFunction shows a
 * congratulation popup and opens Mul3_5Activity after 3 s. When lives run out, repeatFunction
 * shows a retry popup and relaunches this activity after 2 s. Banner and interstitial ads are
 * requested in onCreate, and a delayed interstitial show is scheduled again from several lifecycle
 * callbacks.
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
 * All round state lives in instance fields, so a restart relaunches a fresh instance through
 * repeatFunction instead of resetting the fields in place.
 */
public class Mul3_4Activity extends AppCompatActivity {
    //Declaring layout objects
    TextView scoreLabel;
    /**
     * findLabel shows the mode text set at the end of onCreate. scoreLabel above it is rewritten
     * as "Score is N" after each correct touch.
     */
    TextView findLabel;
    /**
     * stars shows the remaining lives as star characters. Only wrong touches rewrite it, and
     * repeatFunction clears it. fontStyle does not set its typeface, so it keeps the one from the
     * layout.
     */
    TextView stars;
    /**
     * tile1 to tile24 are bound in initialiseTextView, and initialise writes their text. tileN
     * displays slot N-1 of the generated array. The text is the only place the numbers are kept
     * after initialise returns, because each listener parses it back.
     */
    TextView tile1;
    TextView tile2;
    TextView tile3;
    TextView tile4;
    TextView tile5;
    TextView tile6;
    TextView tile7;
    TextView tile8;
    TextView tile9;
    TextView tile10;
    TextView tile11;
    TextView tile12;
    TextView tile13;
    TextView tile14;
    TextView tile15;
    TextView tile16;
    TextView tile17;
    TextView tile18;
    TextView tile19;
    TextView tile20;
    TextView tile21;
    TextView tile22;
    TextView tile23;
    TextView tile24;
    //Declaring variables
    int score = 0;
    /**
     * counter is the number of tiles that count as correct. Each correct touch adds 10 to score,
     * so the round is won when score equals counter × 10. Only initialise sets counter, and it is
     * not reset while this instance lives.
     */
    int counter = 0;
    /**
     * life starts at 3, and each wrong touch lowers it by one. The third wrong touch brings it to
     * 0 and calls repeatFunction.
     */
    int life = 3;
    //Media player
    MediaPlayer right;
    MediaPlayer celebrate;
    MediaPlayer bgMusic;
    MediaPlayer ohnoSound;

    /**
     * intersatial creates this object, and every later addvert call reuses it. addvert
     * dereferences it, so intersatial must run before the first addvert call.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);
        // Both advert and initialiseTextView look up views by id, so they only work after this
        // layout is set.
        setContentView(R.layout.activity_main);
        //Advertisement
        advert();
        // The interstitial object must exist before addvert below reads it, so this call has to
        // come first.
        intersatial();
        // addvert only schedules a show if the interstitial has already finished loading at this
        // moment. If it hasn't, this call does nothing.
        addvert();
        //initialize media files
        initialiseSounds();
        //initialize UI
        popup();
        //initialize layout objects
        initialiseTextView();

        //Custom Font Style
        fontStyle();
        //initialise data
        initialise();
        //allow for touch event on the tiles
        touchFunction();
        //Display Mode
        findLabel.setText("Find×3,4");
    }

    @Override
    protected void onResume() {
        // super.onResume must be called first, as the framework requires.
        super.onResume();
        // Each lifecycle call that finds a loaded interstitial posts its own delayed show. On a
        // normal launch, onCreate, onStart and onResume all reach addvert.
        addvert();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the players are released. The delayed threads started by
        // transitionalFunction and repeatFunction do not touch the players.
        super.onDestroy();
        // A released MediaPlayer can no longer be used, so these calls must stay in onDestroy,
        // after the last touch listener could fire.
        right.release();
        celebrate.release();
        bgMusic.release();
        ohnoSound.release();
        // If a show is scheduled from here, its Runnable sees isDestroyed() as true and skips the
        // show, but it still requests a fresh ad.
        addvert();
    }

    @Override
    protected void onStart() {
        // super.onStart must be called first, as the framework requires.
        super.onStart();
        // This is the same delayed interstitial scheduling as in onCreate and onResume.
        addvert();
    }

    //intersatial advertisement
    public void intersatial() {
        // The InterstitialAd is bound to this activity as its context, and the ad unit id string
        // is passed as it stands.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The request registers the given test device id with the builder before it is built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // loadAd works asynchronously, so the isLoaded check right after it only sees the result
        // if loading has already finished.
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            // The show happens at once here, without the random delay that addvert adds.
            mInterstitialAd.show();
        }
    }

    //interstial advertisement
    public void addvert() {
        // This Random only supplies the delay before the interstitial is shown.
        Random r = new Random();

        // If no ad is loaded yet, nothing is posted and no reload is requested here. Later
        // lifecycle calls try again.
        if (mInterstitialAd.isLoaded()) {
            // The Handler is created on the calling thread, which is the main thread for lifecycle
            // callbacks, so run() executes there. nextInt(2000) yields 0 to 1999, so the delay is
            // 5000 to 6999 ms; for example, 1234 gives 6234 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been destroyed during the delay, so the show is
                    // skipped in that case.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    // After each attempt a new ad is requested, so that a later addvert call can
                    // find one loaded. The request is built without a test device.
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }, (r.nextInt(2000) + 5000));
        }
    }

    //Admob banner
    public void advert() {
        //advertisement declaration
        AdView adV = findViewById(R.id.adView);
        // The banner request registers the same test device id as the interstitial in intersatial.
        AdRequest ad = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // The banner view comes from activity_main, so advert must run after setContentView.
        adV.loadAd(ad);
    }


    //shows the retry popup
    public void retryPopUp() {
        // The font is loaded from the app's assets on every call. retryPopUp runs once per failed
        // round, from repeatFunction.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        // The dialog uses the activity as its context, so it belongs to this activity's window.
        final Dialog dialog = new Dialog(this);
        // It uses the same activity_popup2 layout as popup, with different text.
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        // The text view is looked up inside the dialog's own layout, not in activity_main.
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Retry!");
        text.setTypeface(font);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup appears while repeatFunction's background thread waits 2 s before relaunching.
        dialog.show();
        //Automatically cancels the dialog.
        dialog.setCancelable(true);
        // The player can dismiss it early by touching outside it, or with back since it is
        // cancelable.
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        // The dialog cancels itself after 5000 ms unless the activity has been destroyed by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);

    }//retryPopup

    //shows the congratulations popup
    public void win() {
        // win is called from transitionalFunction on each winning touch, just before the 3 s wait.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        // It uses the activity_score layout, unlike the retry popup and popup, which use
        // activity_popup2.
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        // The text is fixed here, so the layout's own text in R.id.textView is replaced.
        text.setText("Congratulations");
        text.setTypeface(font);
        // The transparent background works the same way as in retryPopUp.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        //Automatically cancels the dialog.
        dialog.setCancelable(true);
        // The player can dismiss it by touching outside it, or it closes when the timer below
        // fires.
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        // The cancel is scheduled 5000 ms later, after the 3 s switch to Mul3_5Activity has
        // already been requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);

    }//win

    //create popup to show the screen
    public void popup() {
        // popup runs in onCreate before initialiseTextView. It only touches views inside the
        // dialog, so it does not need the tile fields.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        // It shows the same mode text that onCreate later puts in findLabel.
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Find×3,4");
        text.setTypeface(font);
        // The transparent background works the same way as in the other two popups.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other popups, this one does not set setCanceledOnTouchOutside. It can still
        // be dismissed with back, since it is cancelable.
        dialog.show();
        //Automatically cancels the dialog.
        Handler handler = new Handler();
        // It cancels after 5000 ms unless the activity has been destroyed by then, just like the
        // retry and win popups.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);

    }//popup


    //custom font style
    public void fontStyle() {
        //declare font
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        //set style
        scoreLabel.setTypeface(font);
        // fontStyle must run after initialiseTextView, because each field here is null before
        // that. A single Typeface object is shared by all the labels and tiles.
        findLabel.setTypeface(font);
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
        tile18.setTypeface(font);
        tile19.setTypeface(font);
        tile17.setTypeface(font);
        tile20.setTypeface(font);
        tile21.setTypeface(font);
        tile22.setTypeface(font);
        tile23.setTypeface(font);
        tile24.setTypeface(font);

    }

    //Initialise layout objects
    public void initialiseTextView() {
        // The ids come from activity_main, set in onCreate. Every tile, stars and the two labels
        // are bound here, before fontStyle, initialise and touchFunction use them.
        scoreLabel = findViewById(R.id.score);
        findLabel = findViewById(R.id.find);

        // stars starts with the layout's own text. Only the touch listeners and repeatFunction
        // change it.
        stars = findViewById(R.id.stars);
        // Tile views use the ids tv1 to tv24.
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
    }//initialisedTextView

    //initialise data to be displayed in the tile
    public void initialise() {
        // The numbers live only in this local array until they are written to the tiles, so they
        // must be written to the tiles before the method returns.
        int[] tile = new int[24];
        // A new Random is used for each round, and each relaunch from repeatFunction builds a
        // fresh grid.
        Random rand = new Random();
        //store 24 random integers into array
        for (int i = 0; i < 24; i++) {
            // nextInt(50) yields 0 to 49, so each tile gets a value from 1 to 50, and duplicates
            // are allowed.
            tile[i] = rand.nextInt(50) + 1;
            //Count how many solutions there is
            if ((tile[i] % 3 == 0)) {
                // The else-if counts a number divisible by both 3 and 4 (12, 24, 36, 48) only
                // once. For example, 24 passes the %3 test, so %4 is never checked. In 1 to 50
                // there are 16 multiples of 3 and 12 of 4, with 4 counted in both, so 24 values
                // qualify.
                counter++;
            } else if ((tile[i] % 4 == 0)) {
                counter++;
            }
        }
        //If no solution include three solutions
        if (counter == 0) {
            // If counter is 0, no tile could ever be correct and the round could not be won. Three
            // slots are overwritten with 9, 18 and 36, which are all multiples of 3. They appear
            // on tile11, tile21 and tile15. None of the replaced values qualified, so setting
            // counter to 3 is exact.
            tile[10] = 9;
            tile[20] = 18;
            tile[14] = 36;
            counter = 3;
        }
        //set the texts
        tile1.setText(String.valueOf(tile[0]));
        tile2.setText(String.valueOf(tile[1]));
        tile3.setText(String.valueOf(tile[2]));
        tile4.setText(String.valueOf(tile[3]));
        tile5.setText(String.valueOf(tile[4]));
        tile6.setText(String.valueOf(tile[5]));
        tile7.setText(String.valueOf(tile[6]));
        tile8.setText(String.valueOf(tile[7]));
        tile9.setText(String.valueOf(tile[8]));
        tile10.setText(String.valueOf(tile[9]));
        tile11.setText(String.valueOf(tile[10]));
        tile12.setText(String.valueOf(tile[11]));
        tile13.setText(String.valueOf(tile[12]));
        tile14.setText(String.valueOf(tile[13]));
        tile15.setText(String.valueOf(tile[14]));
        tile16.setText(String.valueOf(tile[15]));
        tile17.setText(String.valueOf(tile[16]));
        tile18.setText(String.valueOf(tile[17]));
        tile19.setText(String.valueOf(tile[18]));
        tile20.setText(String.valueOf(tile[19]));
        tile21.setText(String.valueOf(tile[20]));
        tile22.setText(String.valueOf(tile[21]));
        tile23.setText(String.valueOf(tile[22]));
        tile24.setText(String.valueOf(tile[23]));


    }

    //initialise media player songs
    public void initialiseSounds() {
        // MediaPlayer.create returns a player that is already prepared, so start() can be called
        // directly later.
        right = MediaPlayer.create(this, R.raw.marbles);
        celebrate = MediaPlayer.create(this, R.raw.clap);
        bgMusic = MediaPlayer.create(this, R.raw.mul3_4);
        ohnoSound = MediaPlayer.create(this, R.raw.ohno);
        // The background music starts here and is not looped by this code.
        bgMusic.start();
    }

    //touchmotion function for solution touches
    public void touchFunction() {
        // Every tile gets a listener with this same logic, reading its own tile's text. The
        // listener acts on the first event of a touch, which is the press down, whatever the
        // action type. Disabling the tile then keeps the rest of that gesture and later touches
        // away, because Android only calls an OnTouchListener on an enabled view.
        tile1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile1.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile1.getText().toString()) % 4) != 0)) {
                    // Disabling the tile means one wrong tile can cost at most one life.
                    tile1.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    // For example, the first wrong touch takes life from 3 to 2 and shows two
                    // stars, and the second shows one. A wrong touch after 0, before the relaunch,
                    // makes life -1 and matches no branch.
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        // When the third wrong touch brings life to 0, repeatFunction runs. The
                        // round's score is then dropped with this instance.
                        repeatFunction();
                    }
                } else {
                    // The number is replaced by ":)" to mark a found tile. The tile must then stay
                    // disabled, because Integer.parseInt(":)") would throw NumberFormatException
                    // if the listener ran again.
                    tile1.setText(":)");
                    // Each correct tile is worth exactly 10, which is why the win test multiplies
                    // counter by 10.
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile1.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        // For example, with counter 7 the seventh correct touch makes score 70 and
                        // triggers the win. The test uses ==, so it fires on exactly that touch.
                        transitionalFunction();
                        celebrate.start();

                    }// if

                }//if else
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
        // For example, if tile2 shows 8, then 8 % 3 is 2 but 8 % 4 is 0, so the else branch counts
        // it as correct.
        tile2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile2.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile2.getText().toString()) % 4) != 0)) {
                    tile2.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        // This is the same life-out path as tile1. The stars are cleared in
                        // repeatFunction, not here.
                        repeatFunction();
                    }
                } else {
                    tile2.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile2.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();

                    }// if
                }//if else
                return false;
            }
        });
        // For example, if tile3 shows 25, then 25 % 3 is 1 and 25 % 4 is 1, so both tests are
        // nonzero and it costs a life.
        tile3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile3.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile3.getText().toString()) % 4) != 0)) {
                    tile3.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile3.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile3.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // This is the same rule as above. tile4 displays slot 3 of the array from initialise.
        tile4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile4.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile4.getText().toString()) % 4) != 0)) {
                    tile4.setEnabled(false);
                    //Reducing lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile4.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile4.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        // transitionalFunction shows the win popup, and celebrate plays on top of
                        // the right sound started just before.
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // For example, tile5 showing 1 is wrong, since neither 3 nor 4 divides it.
        tile5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile5.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile5.getText().toString()) % 4) != 0)) {
                    tile5.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile5.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile5.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile6 displays slot 5 and follows the same logic as the tiles above.
        tile6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile6.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile6.getText().toString()) % 4) != 0)) {
                    tile6.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile6.setText(":)");
                    // score is shared by all 24 listeners, so the win test counts correct touches
                    // on any tile, not just this one.
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile6.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // For example, 50 on tile7 is wrong, because 50 % 3 is 2 and 50 % 4 is 2.
        tile7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile7.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile7.getText().toString()) % 4) != 0)) {
                    tile7.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile7.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile7.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile8 displays slot 7 and uses the same parse-and-test logic.
        tile8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile8.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile8.getText().toString()) % 4) != 0)) {
                    tile8.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile8.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile8.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // For example, 48 on tile9 is correct: the %3 test alone already makes the combined
        // condition false.
        tile9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile9.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile9.getText().toString()) % 4) != 0)) {
                    tile9.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile9.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile9.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile10 displays slot 9 and uses the same logic.
        tile10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile10.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile10.getText().toString()) % 4) != 0)) {
                    tile10.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile10.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile10.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // If initialise used its fallback, this tile shows 9, which is correct since 9 % 3 is 0.
        tile11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile11.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile11.getText().toString()) % 4) != 0)) {
                    tile11.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile11.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile11.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile12's listener reads the tile12 field, whichever view initialiseTextView bound to it.
        tile12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile12.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile12.getText().toString()) % 4) != 0)) {
                    tile12.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile12.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile12.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile13's listener likewise reads the view bound to the tile13 field.
        tile13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile13.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile13.getText().toString()) % 4) != 0)) {
                    tile13.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile13.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile13.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;

            }
        });
        // For example, 12 on tile14 passes both tests and is counted once, in initialise as well
        // as here.
        tile14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile14.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile14.getText().toString()) % 4) != 0)) {
                    tile14.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile14.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile14.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else

                return false;
            }
        });
        // If initialise used its fallback, this tile shows 36, which is divisible by both 3 and 4.
        tile15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile15.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile15.getText().toString()) % 4) != 0)) {
                    tile15.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile15.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile15.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile16 displays slot 15 and uses the same logic.
        tile16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile16.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile16.getText().toString()) % 4) != 0)) {
                    tile16.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile16.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile16.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // For example, 49 on tile17 is wrong: 49 % 3 is 1 and 49 % 4 is 1.
        tile17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile17.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile17.getText().toString()) % 4) != 0)) {
                    tile17.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile17.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile17.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile18 displays slot 17 and uses the same logic.
        tile18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile18.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile18.getText().toString()) % 4) != 0)) {
                    tile18.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile18.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile18.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // For example, 20 on tile19 is correct, since 20 % 4 is 0 even though 20 % 3 is 2.
        tile19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile19.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile19.getText().toString()) % 4) != 0)) {
                    tile19.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile19.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile19.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile20 displays slot 19 and uses the same logic.
        tile20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile20.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile20.getText().toString()) % 4) != 0)) {
                    tile20.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile20.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile20.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // If initialise used its fallback, this tile shows 18, which is correct since 18 % 3 is 0.
        tile21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile21.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile21.getText().toString()) % 4) != 0)) {
                    tile21.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile21.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile21.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile22 displays slot 21 and uses the same logic.
        tile22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile22.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile22.getText().toString()) % 4) != 0)) {
                    tile22.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile22.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile22.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile23 displays slot 22 and uses the same logic.
        tile23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile23.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile23.getText().toString()) % 4) != 0)) {
                    tile23.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile23.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile23.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });
        // tile24 displays slot 23, the last array slot, and uses the same logic.
        tile24.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Counter solution touch
                if (((Integer.parseInt(tile24.getText().toString()) % 3) != 0) && ((Integer.parseInt(tile24.getText().toString()) % 4) != 0)) {
                    tile24.setEnabled(false);
                    //Reduce Lives
                    life--;
                    //Wrong Answer
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }
                } else {
                    tile24.setText(":)");
                    score = score + 10;
                    scoreLabel.setText("Score is " + score);
                    tile24.setEnabled(false);
                    //right sound
                    right.start();
                    //Moves on once every solution in the grid has been found
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }// if
                }//if else
                return false;
            }
        });

    }

    //Direct move to next game with delay
    public void transitionalFunction() {
        // The win popup appears at once, before the background thread starts waiting.
        win();
        // The wait runs on a separate thread, so the main thread stays free to draw the popup and
        // play celebrate during the 3 s.
        Thread action = new Thread() {
            @Override
            public void run() {
                try {
                    // Because of the 3000 ms pause, the congratulation is visible before the next
                    // activity opens.
                    sleep(3000);
                    // The Intent targets Mul3_5Activity, the next stage after this one.
                    Intent goNext = new Intent(getApplicationContext(), Mul3_5Activity.class);
                    startActivity(goNext);
                    // finish() removes this instance, so pressing back from the next stage does
                    // not return to a finished grid.
                    finish();
                } catch (Exception e) {
                }
            }
        };
        action.start();
    }

    //Restarts this game with delay
    public void repeatFunction() {
        // The stars are cleared because life has reached 0 at this point.
        stars.setText("");
        // Like transitionalFunction, the wait runs off the main thread, so the retry popup can
        // show during it.
        Thread action = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    // Relaunching this same class creates a new instance whose onCreate runs
                    // again, giving score 0, counter 0, life 3 and a new grid.
                    Intent goNext = new Intent(getApplicationContext(), Mul3_4Activity.class);
                    startActivity(goNext);
                    // finish() closes the failed round, so it does not stay behind the relaunched
                    // one.
                    finish();
                } catch (Exception e) {
                }
            }
        };
        action.start();
        // The popup is shown right after the thread starts, so it is visible for the 2 s before
        // the relaunch.
        retryPopUp();
    }
}
