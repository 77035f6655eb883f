/*
 * Runs one round of a times-six tapping game: 24 tiles each show a random number from 1 to 50, and
 * the player must tap every multiple of 6. onCreate sets things up in a fixed order (banner and
 * interstitial ads, an intro popup, sounds, tile lookup, fonts, numbers, then touch listeners),
 * because each later step reads fields that an earlier step fills. Every tile listener shares the
 * score, counter and life fields. A right tap adds 10 points, and when the score reaches counter
 * times 10 the round shows a win dialog and moves on to Mul7Activity. A wrong tap costs a life,
 * and at zero lives this activity restarts. An interstitial is shown after a random delay whenever
 * addvert finds one already loaded.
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
 * Keeps all game state in instance fields, so launching a fresh instance of this class is how a
 * round is reset.
 */
public class Mul6Activity extends AppCompatActivity {
    /**
     * Sound players. mul6Sound plays once at creation, right on each correct tap, ohnoSound on
     * each wrong tap and celebrate on the win. initialiseSounds creates the four that are used,
     * and onDestroy releases them.
     */
    MediaPlayer ohnoSound, right, wrong, celebrate, mul6Sound;
    /**
     * score grows by 10 per correct tap. counter is the number of multiples of 6 on the board and
     * is set by initialise, so the round is won when score equals counter * 10. life starts at 3
     * and drops by one per wrong tap.
     */
    int score = 0, counter = 0, life = 3;
    TextView scoreText;
    TextView stars;
    TextView findText;
    /**
     * The 24 tiles. initialise fills them from slots all[0] to all[23], and touchFunction gives
     * each one its own listener.
     */
    TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24;
    /**
     * Created by intersatial and reused by every addvert call, which dereferences it, so
     * intersatial must run before addvert.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // advert looks up the banner view in the layout, so it has to follow setContentView on the
        // line before.
        advert();
        intersatial();
        // addvert reads mInterstitialAd, which intersatial has just created. Swapping these two
        // calls would throw a NullPointerException.
        addvert();
        // Shows the intro dialog, which closes by itself after 5000 ms.
        popup();
        // Sounds must exist before touchFunction attaches listeners that start them. This call
        // also starts the times-six prompt straight away.
        initialiseSounds();
        // fontStyle, initialise and touchFunction all dereference the tile fields that this lookup
        // fills, so it must come before all three.
        initialiseTextView();
        fontStyle();
        // Sets counter, the value every listener compares the score against, before any tile can
        // be touched.
        initialise();
        touchFunction();
        findText.setText("Find×6");
    }

    @Override
    protected void onResume() {
        // Together with onCreate and onStart, this means one launch can call addvert three times.
        // Every call that finds an ad loaded posts its own delayed showing.
        super.onResume();
        addvert();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the four players built in initialiseSounds. A released player cannot be started
        // again, so this has to stay in the teardown path.
        right.release();
        celebrate.release();
        mul6Sound.release();
        ohnoSound.release();
        // As in onStart and onResume, this schedules a showing only when an ad is already loaded,
        // and the showing is skipped because the screen is gone by then.
        addvert();
    }

    @Override
    protected void onStart() {
        // Calls addvert on every start, so the check for a loaded ad is also repeated when the
        // screen comes back into view.
        super.onStart();
        addvert();
    }

    public void intersatial() {
        // Binds the interstitial to this activity and starts loading it. Loading completes
        // asynchronously, so the isLoaded check right after it only shows an ad that is already
        // ready at that moment.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest
                = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void addvert() {
        // Used only to add random jitter to the delay before the ad is shown.
        Random r = new Random();
        // Nothing is scheduled when no ad is loaded. The check simply runs again on the next
        // lifecycle call that invokes addvert.
        if (mInterstitialAd.isLoaded()) {
            Handler h = new Handler();
            // The delay is 5000 plus nextInt(2000), which yields 0 to 1999, so the range is 5000
            // to 6999 ms. For example, a draw of 1500 gives 6500 ms.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The runnable runs on the main looper after the delay, and the screen may
                    // have been destroyed in that time, so the ad is shown only while it still
                    // exists.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    // A new ad is requested after each attempt to show one, so a later addvert
                    // call can find one loaded.
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }, 5000 + r.nextInt(2000)); //show after a random delay of 5 to 7 seconds, then load the next ad

        }

    }

    public void advert() {
        // The banner in the layout loads on its own and does not depend on the interstitial.
        AdView adV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adV.loadAd(adRequest);
    }

    /**
     * Shows a dialog reading Retry! in the Pacifico font. It can be dismissed with back or a touch
     * outside, and otherwise cancels itself after 5000 ms.
     */
    public void retryPopUp() {
        // The font is read from the app assets on each call, so the asset must be present or this
        // method fails before any dialog appears.
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul6Activity.this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Retry!");
        text.setTypeface(font);
        // A transparent window background means only the layout's own drawing is visible around
        // the text.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancels the dialog only while the activity still exists, since this runs 5
                // seconds later from a Handler on the main looper.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }

    /**
     * Built the same way as retryPopUp but with the score layout and the text Congratulations.
     * transitionalFunction calls it just before leaving for the next round.
     */
    public void win() {
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul6Activity.this);
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Congratulations");
        text.setTypeface(font);
        // Clears the default dialog frame so the score layout is drawn on a transparent window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the cancel when the activity has already been destroyed by the time the
                // 5000 ms delay ends.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);

    }

    /**
     * The intro dialog showing Find×6. Unlike the other two dialogs, it does not set
     * cancel-on-outside-touch itself, and it is cancelled after 5000 ms unless the activity is
     * gone.
     */
    public void popup() {
        Typeface font = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul6Activity.this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Find×6");
        text.setTypeface(font);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same guard as the other dialogs: no cancel once the activity has been destroyed.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }

    /**
     * Applies the Pacifico font to the score text, the title and all 24 tiles. The stars view
     * keeps its default font. Needs initialiseTextView to have run first, or the fields are still
     * null.
     */
    public void fontStyle() {
        Typeface pacifico = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        scoreText.setTypeface(pacifico);
        findText.setTypeface(pacifico);
        t1.setTypeface(pacifico);
        t2.setTypeface(pacifico);
        t3.setTypeface(pacifico);
        t4.setTypeface(pacifico);
        t5.setTypeface(pacifico);
        t6.setTypeface(pacifico);
        t7.setTypeface(pacifico);
        t8.setTypeface(pacifico);
        t9.setTypeface(pacifico);
        t10.setTypeface(pacifico);
        t11.setTypeface(pacifico);
        t12.setTypeface(pacifico);
        t13.setTypeface(pacifico);
        t14.setTypeface(pacifico);
        t15.setTypeface(pacifico);
        t16.setTypeface(pacifico);
        t18.setTypeface(pacifico);
        t19.setTypeface(pacifico);
        t17.setTypeface(pacifico);
        t20.setTypeface(pacifico);
        t21.setTypeface(pacifico);
        t22.setTypeface(pacifico);
        t23.setTypeface(pacifico);
        t24.setTypeface(pacifico);
    }

    public void initialiseTextView() {
        // Binds the score, title and stars views. stars shows the remaining lives.
        scoreText = findViewById(R.id.score);
        findText = findViewById(R.id.find);
        stars = findViewById(R.id.stars);
        // Binds each tile field to a view in the layout. Every later method reaches the tiles only
        // through these fields.
        t1 = findViewById(R.id.tv1);
        t2 = findViewById(R.id.tv2);
        t3 = findViewById(R.id.tv3);
        t4 = findViewById(R.id.tv4);
        t5 = findViewById(R.id.tv5);
        t6 = findViewById(R.id.tv6);
        t7 = findViewById(R.id.tv7);
        t8 = findViewById(R.id.tv8);
        t9 = findViewById(R.id.tv9);
        t10 = findViewById(R.id.tv10);
        t11 = findViewById(R.id.tv11);
        t13 = findViewById(R.id.tv12);
        t12 = findViewById(R.id.tv13);
        t14 = findViewById(R.id.tv14);
        t15 = findViewById(R.id.tv15);
        t16 = findViewById(R.id.tv16);
        t17 = findViewById(R.id.tv17);
        t18 = findViewById(R.id.tv18);
        t19 = findViewById(R.id.tv19);
        t20 = findViewById(R.id.tv20);
        t21 = findViewById(R.id.tv21);
        t22 = findViewById(R.id.tv22);
        t23 = findViewById(R.id.tv23);
        t24 = findViewById(R.id.tv24);

    }

    public void initialise() {
        // Holds the 24 generated numbers. They exist only here and on the tiles, so listeners read
        // a tile's number back from its text.
        int[] all = new int[24];
        Random random = new Random();
        for (int i = 0; i < 24; i++) {
            // nextInt(50) gives 0 to 49, and adding 1 gives 1 to 50. Eight of those 50 values (6,
            // 12, ..., 48) are multiples of 6.
            all[i] = random.nextInt(50) + 1;
            // counter is a field that is only ever incremented here, so initialise must run once
            // per instance or the win target would be counted twice.
            if ((all[i] % 6) == 0)
                counter++;
        }
        //used when not divisible by number indicated in the title
        if (counter == 0) {
            // Fallback when no multiple of 6 came up: writes 6, 18 and 30 into slots 10, 20 and
            // 14, which t11, t21 and t15 display. counter becomes 3, so the win target is 30
            // points. Because no other slot was a multiple, exactly these three tiles score.
            all[10] = 6;
            all[20] = 18;
            all[14] = 30;
            counter = 3;
        }
        // Slot i is shown on tile t(i+1). For example, all[10] goes to t11.
        t1.setText(String.valueOf(all[0]));
        t2.setText(String.valueOf(all[1]));
        t3.setText(String.valueOf(all[2]));
        t4.setText(String.valueOf(all[3]));
        t5.setText(String.valueOf(all[4]));
        t6.setText(String.valueOf(all[5]));
        t7.setText(String.valueOf(all[6]));
        t8.setText(String.valueOf(all[7]));
        t9.setText(String.valueOf(all[8]));
        t10.setText(String.valueOf(all[9]));
        t11.setText(String.valueOf(all[10]));
        t12.setText(String.valueOf(all[11]));
        t13.setText(String.valueOf(all[12]));
        t14.setText(String.valueOf(all[13]));
        t15.setText(String.valueOf(all[14]));
        t16.setText(String.valueOf(all[15]));
        t17.setText(String.valueOf(all[16]));
        t18.setText(String.valueOf(all[17]));
        t19.setText(String.valueOf(all[18]));
        t20.setText(String.valueOf(all[19]));
        t21.setText(String.valueOf(all[20]));
        t22.setText(String.valueOf(all[21]));
        t23.setText(String.valueOf(all[22]));
        t24.setText(String.valueOf(all[23]));
    }

    public void initialiseSounds() {
        // Each player is built from a raw resource. Each one is reused for every tap rather than
        // created per tap.
        right = MediaPlayer.create(Mul6Activity.this, R.raw.marbles);
        celebrate = MediaPlayer.create(Mul6Activity.this, R.raw.clap);
        mul6Sound = MediaPlayer.create(Mul6Activity.this, R.raw.mul6);
        ohnoSound = MediaPlayer.create(Mul6Activity.this, R.raw.ohno);
        // Plays the times-six prompt as soon as the players are created, which happens during
        // onCreate.
        mul6Sound.start();

    }

    /**
     * Attaches 24 listeners with the same logic. Each one differs only in the tile it reads, marks
     * and disables.
     */
    public void touchFunction() {
        t1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reads the number back from the tile text. Tiles showing ":)" have been disabled,
                // and Android only calls an OnTouchListener for enabled views, so this parse never
                // sees ":)".
                int number = Integer.parseInt(t1.getText().toString());
                // A multiple of 6 is a correct tap. For example, 42 % 6 is 0 and scores, while 40
                // % 6 is 4 and costs a life.
                if (number % 6 == 0) {
                    t1.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    // Disabling stops further touch events from reaching this listener, so each
                    // multiple scores exactly once and the score can hit counter * 10 exactly.
                    t1.setEnabled(false);
                    right.start();
                    // Worked case: with counter 3, the third correct tap brings the score to 30,
                    // which equals 3 * 10, so the round ends.
                    if ((counter * 10) == score) {
                        // Starts the win dialog and the delayed move to the next round, then the
                        // clap sound plays while the dialog is up.
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    // Wrong tiles are disabled too, so the same wrong number can cost at most one
                    // life.
                    t1.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    // Starting from 3 lives, the first miss shows two stars, the second shows one,
                    // and the third reaches 0 and hands over to repeatFunction, which clears the
                    // stars.
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                // Returning false leaves the event unconsumed by the listener, so the view's own
                // touch handling still runs after this logic.
                return false;
            }
        });
        // Same logic as the t1 listener, reading and updating t2.
        t2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t2.getText().toString());
                if (number % 6 == 0) {
                    t2.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t2.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t2.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t3.getText().toString());
                if (number % 6 == 0) {
                    t3.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t3.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t3.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t4.getText().toString());
                if (number % 6 == 0) {
                    t4.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t4.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t4.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t5.getText().toString());
                if (number % 6 == 0) {
                    t5.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t5.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t5.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t6.getText().toString());
                if (number % 6 == 0) {
                    t6.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t6.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t6.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t7.getText().toString());
                if (number % 6 == 0) {
                    t7.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t7.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t7.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t8.getText().toString());
                if (number % 6 == 0) {
                    t8.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t8.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t8.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t9.getText().toString());
                if (number % 6 == 0) {
                    t9.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t9.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t9.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t10.getText().toString());
                if (number % 6 == 0) {
                    t10.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t10.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t10.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        // Same as the t1 listener. When initialise used its fallback, this tile shows 6 and is one
        // of the three scoring tiles.
        t11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t11.getText().toString());
                if (number % 6 == 0) {
                    t11.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t11.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t11.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t12.getText().toString());
                if (number % 6 == 0) {
                    t12.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t12.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t12.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t13.getText().toString());
                if (number % 6 == 0) {
                    t13.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t13.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t13.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t14.getText().toString());
                if (number % 6 == 0) {
                    t14.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t14.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t14.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        // Same as the t1 listener. In the fallback board, this tile shows 30.
        t15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t15.getText().toString());
                if (number % 6 == 0) {
                    t15.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t15.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t15.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t16.getText().toString());
                if (number % 6 == 0) {
                    t16.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t16.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t16.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t17.getText().toString());
                if (number % 6 == 0) {
                    t17.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t17.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t17.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t18.getText().toString());
                if (number % 6 == 0) {
                    t18.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t18.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t18.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t19.getText().toString());
                if (number % 6 == 0) {
                    t19.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t19.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t19.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t20.getText().toString());
                if (number % 6 == 0) {
                    t20.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t20.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t20.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        // Same as the t1 listener. In the fallback board, this tile shows 18.
        t21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t21.getText().toString());
                if (number % 6 == 0) {
                    t21.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t21.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t21.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t22.getText().toString());
                if (number % 6 == 0) {
                    t22.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t22.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t22.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        t23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t23.getText().toString());
                if (number % 6 == 0) {
                    t23.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t23.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t23.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });
        // Last of the 24 listeners, with the same scoring, life and win checks as the first.
        t24.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int number = Integer.parseInt(t24.getText().toString());
                if (number % 6 == 0) {
                    t24.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    t24.setEnabled(false);
                    right.start();
                    if ((counter * 10) == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                } else {
                    t24.setEnabled(false);
                    life--;
                    ohnoSound.start();
                    if (life == 2) {
                        stars.setText("★★");
                    } else if (life == 1) {
                        stars.setText("★");
                    } else if (life == 0) {
                        repeatFunction();
                    }

                }

                return false;
            }
        });

    }

    /**
     * Shows the win dialog, then on a background thread waits 2000 ms before opening Mul7Activity
     * and closing this round.
     */
    public void transitionalFunction() {
        win();
        Thread timer = new Thread() {

            public void run() {
                // Any exception, including an interruption during the sleep, is caught and
                // dropped. In that case the move to the next round does not happen.
                try {
                    // Sleeping on a separate thread keeps the UI thread free, so the dialog and
                    // the clap sound play during the wait.
                    sleep(2000);
                    Intent newActivity = new Intent(getApplicationContext(), Mul7Activity.class);
                    startActivity(newActivity);
                    // Finishing removes this round, so going back does not return to a board that
                    // has already been won.
                    finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();

    }

    /**
     * Clears the star display, then after 2000 ms launches a fresh copy of this same activity and
     * finishes the current one.
     */
    public void repeatFunction() {
        stars.setText("");
        Thread timer = new Thread() {

            public void run() {
                try {
                    sleep(2000);
                    // A new instance runs its field initializers again, so it starts with score 0,
                    // counter 0, life 3 and a new random board.
                    Intent newActivity = new Intent(getApplicationContext(), Mul6Activity.class);
                    startActivity(newActivity);
                    // Closes the lost round so only the fresh board remains.
                    finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();
        // The retry dialog appears at once on the UI thread while the timer thread is still
        // waiting.
        retryPopUp();

    }

}
