/*
 * Runs one round of a tap-the-multiples game: twenty-four tiles get random numbers from 1 to 50,
 * and the player must tap every tile divisible by 3 or by 7. onCreate binds the views, fills the
 * tiles and counts the targets into counter. After that, each tile's touch listener updates the
 * shared score and life fields. When score reaches ten points per target, transitionalFunction
 * shows a win dialog and moves on to Mul3_9Activity; when life reaches zero, repeatFunction
 * restarts this activity with a fresh board. Banner and interstitial ads are requested alongside
 * play, and the interstitial is shown after a random delay.
 */
package org.renteto.application.mathslearning;

import android.app.Dialog;
import android.content.Intent;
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

public class Mul3_7Activity extends AppCompatActivity {
/**
 * Tile n shows array[n-1] from initialise and has its own listener in touchFunction; every tile
 * field stays null until initialiseTextView runs.
 */
TextView tile1 ,tile2 ,tile3 ,tile4,tile5,tile6,tile7,tile8,tile9,tile10,tile11,tile12,tile13,tile14,tile15,tile16,tile17,tile18,tile19,tile20,tile21,tile22,tile23,tile24 ;
    /**
     * score grows by 10 per correct tap, counter holds how many tiles are targets, and life starts
     * at 3 and drops by one per wrong tap; the round is won when score equals counter * 10, so a
     * board with 8 targets ends at 80.
     */
    int score = 0; int counter = 0 ; int life = 3 ;
    /**
     * right, celebrate, introSound and lostLifeSound are created in initialiseSounds and released
     * in onDestroy; right plays on each correct tap, celebrate on a win, lostLifeSound on each
     * wrong tap, and introSound once when the round opens.
     */
    MediaPlayer right ; MediaPlayer celebrate ; MediaPlayer wrong ; MediaPlayer introSound ; MediaPlayer lostLifeSound;
    /**
     * Created in intersatial and reused by addvert, which requests a new ad after each show
     * attempt; addvert dereferences it, so intersatial must run before any addvert call.
     */
    InterstitialAd mInterstitialAd;
/**
 * scoreView shows the running score text, and stars shows the remaining lives as star characters,
 * updated by lifecheck.
 */
TextView  scoreView ; TextView  stars ;
TextView findLabel ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // advert loads the banner, and intersatial then creates mInterstitialAd, which addvert
        // reads right after, so these two calls cannot swap.
        advert();
        intersatial();
        addvert();
        initialiseSounds();
        // The instruction dialog uses its own layout rather than the board's views, so it can
        // appear before those views are bound.
        popup();
        // Binds the tile and label fields; fontStyle, initialise, touchFunction and the setText
        // below all dereference them, so this call must come first.
        initialiseTextView();
        fontStyle();
        // initialise puts numbers into the tiles before touchFunction attaches listeners that
        // parse that text as integers.
        initialise();
        touchFunction();
        findLabel.setText("Find"+'\u00D7'+"3,7");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart and onResume both call addvert when the activity comes to the front, and each
        // call posts its own delayed attempt if an ad is already loaded.
        addvert();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native players built in initialiseSounds; no sound may be started after this
        // point.
        right.release();
        celebrate.release();
        introSound.release();
        lostLifeSound.release();
        // A runnable posted here fires after destruction, so its isDestroyed check skips the show
        // and it only starts a new load.
        addvert();
    }

    @Override
    protected void onStart() {
        super.onStart();
        addvert();

    }

    /**
     * Creates the interstitial and starts loading it. Loading is asynchronous, so isLoaded right
     * after loadAd is true only if the load has already finished; otherwise later addvert calls
     * pick the ad up once it is ready.
     */
    public void intersatial(){
        mInterstitialAd = new InterstitialAd(Mul3_7Activity.this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(request);

        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Shows the loaded interstitial after a random pause, then requests a new ad so that a later
     * call has one to show. If no ad has loaded yet, the call does nothing and schedules no retry.
     */
    public void addvert(){
        Random r = new Random();

        if(mInterstitialAd.isLoaded()){
            // nextInt(2000) returns 0 to 1999, so the delay falls between 5000 and 6999 ms; a draw
            // of 1234, for example, gives 6234 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can outlive the activity, as when addvert is called from
                    // onDestroy. In that case the show is skipped, but the fresh request below
                    // still runs, so mInterstitialAd keeps loading a new ad.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            } ,  (r.nextInt(2000)+ 5000));
        }
    }

        /**
         * Loads the banner in the layout's adView; it needs no loaded check because the AdView
         * displays its ad itself once the load completes.
         */
        public void advert()
        {
            AdView adV = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adV.loadAd(adRequest);
        }


    /**
     * Shown by repeatFunction when the lives run out. It reuses the instruction dialog layout with
     * the text "Retry!", and it can be closed by back, by a touch outside it, or by the timer.
     */
    public void retryPopUp()
    {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul3_7Activity.this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Retry!");
        text.setTypeface(typeface);
        // ColorDrawable(0) is fully transparent, so the dialog window draws no background of its
        // own behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        // The restart thread finishes this activity after two seconds, before this five-second
        // timer fires; by then the activity is normally destroyed, and the check skips the cancel.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5 * 1000);


    }
    /**
     * Congratulations dialog opened by transitionalFunction. It uses the score layout and closes
     * the same way retryPopUp does.
     */
    public void win()
    {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul3_7Activity.this);
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Congratulations");
        text.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // transitionalFunction finishes the activity after three seconds, so at this
                // five-second mark the guard normally skips cancelling a dialog whose activity is
                // already gone.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5 * 1000);


    }

    /**
     * Opening instruction naming the target divisors, shown while the intro sound plays; it closes
     * on back or when the five-second timer fires.
     */
    public void popup()
    {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(Mul3_7Activity.this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView text = dialog.findViewById(R.id.textView);
        text.setText("Find"+'\u00D7'+"3,7");
        text.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5 * 1000);
    }
    /**
     * Loads the font asset once and applies it to the score label, the prompt and all 24 tiles;
     * the stars label keeps its default font.
     */
    public void fontStyle(){
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        scoreView.setTypeface(typeface);
        findLabel.setTypeface(typeface);
        tile1.setTypeface(typeface);
        tile2.setTypeface(typeface);
        tile3.setTypeface(typeface);
        tile4.setTypeface(typeface);
        tile5.setTypeface(typeface);
        tile6.setTypeface(typeface);
        tile7.setTypeface(typeface);
        tile8.setTypeface(typeface);
        tile9.setTypeface(typeface);
        tile10.setTypeface(typeface);
        tile11.setTypeface(typeface);
        tile12.setTypeface(typeface);
        tile13.setTypeface(typeface);
        tile14.setTypeface(typeface);
        tile15.setTypeface(typeface);
        tile16.setTypeface(typeface);
        tile18.setTypeface(typeface);
        tile19.setTypeface(typeface);
        tile17.setTypeface(typeface);
        tile20.setTypeface(typeface);
        tile21.setTypeface(typeface);
        tile22.setTypeface(typeface);
        tile23.setTypeface(typeface);
        tile24.setTypeface(typeface);
    }
    /**
     * Binds each field to its view by id. findViewById returns null for an id missing from
     * activity_main, and the later setup calls would then fail on that field.
     */
    public void initialiseTextView(){
        scoreView = findViewById(R.id.score);
        findLabel = findViewById(R.id.find);
        stars = findViewById(R.id.stars  );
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
    }
    /**
     * Draws the board and counts its targets into counter. The touch handlers compare counter
     * against score to detect a win. counter is added to rather than reset, so this relies on
     * running once per activity instance with counter at 0.
     */
    public void initialise(){
        int[] array = new int[24];
        Random random = new Random();
        for(int i = 0;i<24;i++) {
            // nextInt(50) yields 0 to 49, so tiles hold 1 to 50. Duplicates are allowed, and each
            // duplicate target counts separately.
            array[i] = random.nextInt(50)+1;
            // A number divisible by both 3 and 7, such as 21 or 42, still adds only one, which
            // matches the single 10-point award its tile gives.
            if(array[i]%3==0 || array[i]%7==0) counter++;
        }
        // If the random draw gave no multiples of 3 or 7, this puts 3, 14 and 36 on three tiles so
        // there is something to find, and counter = 3 matches them. Each tile has 29/50 odds of
        // being a non-target, so this branch is rare.
        if(counter==0){ array[10] = 3 ; array[20] = 14; array[14] =36; counter = 3;}
        // Tile n receives array[n-1], so in the fallback case the numbers 3, 14 and 36 land on
        // tile11, tile21 and tile15.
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
    /**
     * MediaPlayer.create returns a player already prepared from the raw resource, so start can be
     * called on it directly.
     */
    public void initialiseSounds(){
        right = MediaPlayer.create(this , R.raw.marbles);
        celebrate = MediaPlayer.create(this , R.raw.clap);
        introSound = MediaPlayer.create(this , R.raw.mul3_7);
        lostLifeSound = MediaPlayer.create(this , R.raw.ohno);
        introSound.start();

    }

    /**
     * Attaches one listener per tile. All 24 share the same logic and differ only in the tile they
     * read and update, so a change to the rules must be made in each of them.
     */
    public void touchFunction(){
        tile1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The tile's number is read back from its text. A target is any value divisible by
                // 3 or by 7: 35 qualifies, while 22 does not.
                if (Integer.parseInt(tile1.getText().toString())%3==0 || Integer.parseInt(tile1.getText().toString())%7==0) {
                    // The number is replaced by ":)", so the tile no longer holds a parseable
                    // integer; the disable below keeps the handler from seeing that text.
                    tile1.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
                     // A disabled view no longer passes touches to its OnTouchListener. This stops
                     // the rest of the gesture and any later tap from scoring the tile twice or
                     // parsing ":)".
                     tile1.setEnabled(false);
                    right.start();
                    // Win check after each hit. With counter = 5, the fifth correct tap makes
                    // score 50 and ends the round; each target scores once, so score reaches
                    // counter * 10 exactly rather than passing it.
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }

                } else {
                    // A wrong tile is disabled with its number still shown, so each non-target can
                    // cost at most one life.
                    tile1.setEnabled(false);
                    life--;
                    // lifecheck reads the life field rather than this argument to choose the stars
                    // text or trigger the restart.
                    lifecheck(life);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs. The handler ignores the event type and acts on the first event it
                // receives, normally the finger going down.
                return false;
            }
        });
        tile2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile2.getText().toString())%3==0 || Integer.parseInt(tile2.getText().toString())%7==0) {
                    tile2.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile3.getText().toString())%3==0 || Integer.parseInt(tile3.getText().toString())%7==0) {
                    tile3.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile4.getText().toString())%3==0 || Integer.parseInt(tile4.getText().toString())%7==0) {
                    tile4.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile5.getText().toString())%3==0 || Integer.parseInt(tile5.getText().toString())%7==0) {
                    tile5.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile6.getText().toString())%3==0 || Integer.parseInt(tile6.getText().toString())%7==0) {
                    tile6.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile7.getText().toString())%3==0 || Integer.parseInt(tile7.getText().toString())%7==0) {
                    tile7.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile8.getText().toString())%3==0 || Integer.parseInt(tile8.getText().toString())%7==0) {
                    tile8.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile9.getText().toString())%3==0 || Integer.parseInt(tile9.getText().toString())%7==0) {
                    tile9.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile10.getText().toString())%3==0 || Integer.parseInt(tile10.getText().toString())%7==0) {
                    tile10.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile11.getText().toString())%3==0 || Integer.parseInt(tile11.getText().toString())%7==0) {
                    tile11.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile12.getText().toString())%3==0 || Integer.parseInt(tile12.getText().toString())%7==0) {
                    tile12.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
        tile13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile13.getText().toString())%3==0 || Integer.parseInt(tile13.getText().toString())%7==0) {
                    tile13.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile14.getText().toString())%3==0 || Integer.parseInt(tile14.getText().toString())%7==0) {
                    tile14.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile15.getText().toString())%3==0 || Integer.parseInt(tile15.getText().toString())%7==0) {
                    tile15.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile16.getText().toString())%3==0 || Integer.parseInt(tile16.getText().toString())%7==0) {
                    tile16.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile17.getText().toString())%3==0 || Integer.parseInt(tile17.getText().toString())%7==0) {
                    tile17.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile18.getText().toString())%3==0 || Integer.parseInt(tile18.getText().toString())%7==0) {
                    tile18.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile19.getText().toString())%3==0 || Integer.parseInt(tile19.getText().toString())%7==0) {
                    tile19.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile20.getText().toString())%3==0 || Integer.parseInt(tile20.getText().toString())%7==0) {
                    tile20.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile21.getText().toString())%3==0 || Integer.parseInt(tile21.getText().toString())%7==0) {
                    tile21.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile22.getText().toString())%3==0 || Integer.parseInt(tile22.getText().toString())%7==0) {
                    tile22.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile23.getText().toString())%3==0 || Integer.parseInt(tile23.getText().toString())%7==0) {
                    tile23.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
            public boolean onTouch(View v, MotionEvent event) {
                if (Integer.parseInt(tile24.getText().toString())%3==0 || Integer.parseInt(tile24.getText().toString())%7==0) {
                    tile24.setText(":)");
                    score = score + 10;
                    scoreView.setText("Score is "+score);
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
/**
 * Ends a won round: it shows the congratulations dialog, and after three seconds it opens
 * Mul3_9Activity and finishes this one.
 */
public void transitionalFunction() {
    win();
    // The wait runs on a separate thread, so the UI thread stays free to show the dialog and play
    // the celebration sound during the pause.
    Thread thread = new Thread(){
        @Override
        public void run() {
            try
            {
                // Any exception here, including an interrupt during the sleep, is swallowed, and
                // in that case no navigation to the next level takes place.
                sleep(3000);
                Intent intent = new Intent(getApplicationContext(), Mul3_9Activity.class);
                startActivity(intent);
                // finish removes this finished board from the back stack, so pressing back from
                // the next level does not return to it.
                finish();
            }
            catch (Exception e)
            {
                //do nothing
            }
        }
    };
    thread.start();
}

/**
 * Restarts the round after the last life is lost. It clears the stars, shows the retry dialog, and
 * two seconds later launches a new instance of this activity; the new instance's fields start
 * again at score 0, counter 0 and life 3.
 */
public void repeatFunction(){
    stars.setText("");
    Thread thread = new Thread(){
        @Override
        public void run() {
            try
            {
                sleep(2000);
                // Starting the same class builds a board with new random numbers instead of
                // replaying the old one.
                Intent intent = new Intent(getApplicationContext(), Mul3_7Activity.class);
                startActivity(intent);
                finish();
            }
            catch (Exception e)
            {
                //do nothing
            }
        }
    };
    thread.start();
    // These calls run at once on the UI thread while the restart thread sleeps, so the retry
    // dialog is visible during the two-second wait.
    retryPopUp();
    addvert();

}


    /**
     * Called after each wrong tap, once life has already been decremented. It plays the loss sound
     * and shows one star per remaining life, and at 0 it triggers the restart. Values below zero
     * match no branch, so wrong taps made during the restart wait only play the sound.
     */
    public void lifecheck(int lives){
        lostLifeSound.start();

        // Three lives is the starting state and is never reached here, so the stars view keeps its
        // initial text until the first loss.
        if(this.life==2){
            stars.setText("★★");
        }
        else if(this.life==1){
            stars.setText("★");
        }
        else if(this.life==0){
            // repeatFunction is called only once, at the moment life reaches exactly 0; a further
            // loss takes life below zero and skips this branch.
            repeatFunction();
        }

    }
}
