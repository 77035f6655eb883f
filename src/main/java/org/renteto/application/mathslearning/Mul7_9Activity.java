/*
 * Runs one round of a tapping game: 24 tiles show random numbers from 1 to 80, and the player must
 * tap the ones divisible by 7 or 9. onCreate loads the ads and sounds, shows an instruction popup,
 * binds and styles the tiles, fills them in initialise and attaches one touch listener per tile. A
 * correct tap adds 10 to score; once score equals ten times counter, transitionalFunction shows a
 * win dialog and opens Mul8_9Activity after 3 seconds. A wrong tap costs one of three lives
 * through lifecheck, and the last one triggers repeatFunction, which relaunches this activity with
 * fresh numbers. Interstitial ads are scheduled by addvert from several lifecycle callbacks and
 * after a retry.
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

public class Mul7_9Activity extends AppCompatActivity {
    /**
     * Sound players: right plays on each correct tap, celebrate on a win, introSound once at start
     * and ohnoSound on every miss; wrong is never assigned here.
     */
    MediaPlayer right, wrong, introSound, celebrate, ohnoSound;
    /**
     * The 24 tiles plus the score line, the instruction line and the star row that lifecheck
     * redraws.
     */
    TextView scoreText,findText,t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17,t18,t19,t20,t21,t22,t23,t24, stars;
    /**
     * score grows by 10 per correct tile; counter is the number of tiles holding a multiple of 7
     * or 9, so the round is won exactly when score reaches counter*10.
     */
    int score=0,counter=0;
    /**
     * Lives left; each wrong tap takes one and lifecheck reacts to the new value.
     */
    int life = 3;
    /**
     * Shared between intersatial, which creates and first loads it, and addvert, which shows it
     * and requests the next one.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Setup order matters: advert needs the layout set first, addvert dereferences mInterstitialAd
     * so intersatial must run before it, and fontStyle, initialise and touchFunction all use the
     * tile fields bound by initialiseTextView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        advert();
        // Creates the interstitial and starts its first load; the later addvert calls only show it
        // once isLoaded reports true.
        intersatial();
        addvert();
        // Starts the intro sound right away, so it plays while the instruction popup is up.
        initialiseSounds();
        popup();
        initialiseTextView();
        fontStyle();
        // Must come after initialiseTextView, because it writes the numbers into the tiles and
        // sets counter, which the touch listeners then compare against score.
        initialise();
        touchFunction();
        findText.setText("Find×7,9");
    }

    /**
     * On first launch addvert runs from onCreate, onStart and here, and each call schedules a show
     * only if the interstitial is already loaded at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addvert();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases four of the sound players; a handler that fires after this point would call
        // start on a released player.
        right.release();
        celebrate.release();
        introSound.release();
        ohnoSound.release();
        addvert();
    }
    @Override
    protected void onStart() {
        // Like onResume, re-arms the delayed interstitial each time the activity becomes visible
        // again.
        super.onStart();
        addvert();
    }



    /**
     * Builds the interstitial and asks for an ad with a test device registered; show is reached
     * here only if isLoaded is already true right after loadAd.
     */
    public void intersatial() {
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build(); // just for testing

        // The Mobile Ads SDK loads asynchronously, so the result of this request is normally
        // checked later by addvert through isLoaded.
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();


        }

    }




    /**
     * Shows the interstitial after a random delay of 5000 to 6999 ms, but only if one is loaded
     * when this is called; otherwise nothing is scheduled.
     */
    public void addvert(){
        final Random r =new Random();


        if (mInterstitialAd.isLoaded()) {
            // do this when ads is loaded
            Handler handler = new Handler();
            // Example: nextInt(2000) returning 1500 gives a delay of 5000 + 1500 = 6500 ms before
            // the ad appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have finished during the wait, for example after
                    // transitionalFunction moved on, so the show is skipped then.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    // Requests the next ad right after showing, so a later addvert call can find
                    // isLoaded true again.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    mInterstitialAd.loadAd(adRequest);


                }
            }, 5000 +
                    r.nextInt(2000));
        }

        //delay in milliseconds, 1000 milliseconds = 1 second

    }


    // for banner ads

    public void advert() {

        // Loads the banner in the layout's adView slot; it needs setContentView to have run first,
        // or findViewById finds no view.
        AdView adV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adV.loadAd(adRequest);

    }

    /**
     * Shows a "Retry!" dialog after the last life is lost and closes it by itself 5 seconds later.
     */
    public void retryPopUp(){

        Typeface myfont = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        text.setText("Retry!");
        text.setTypeface(myfont);


        // Clears the dialog window's background so only the popup layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog can be closed earlier by a back press or an outside tap; the timed cancel
        // still runs afterwards.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                // repeatFunction finishes this activity after 2 seconds, before the 5-second timer
                // fires, so the guard skips cancelling a dialog whose activity is already
                // destroyed.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        };

        //hander to close popup

        handler.postDelayed(runnable, 5000);

    }


    /**
     * Shows the "Congratulations" dialog with the activity_score layout; transitionalFunction
     * calls it just before it waits 3 seconds and opens the next screen.
     */
    public void win()

    {

        Typeface myfont = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        text.setText("Congratulations");
        text.setTypeface(myfont);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final Handler handler = new Handler();
        // Fires after 5 seconds, later than the 3-second hand-off in transitionalFunction, which
        // is why it checks isDestroyed before cancelling.
        final Runnable runnable = new Runnable() {
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        };

        //hander to close popup

        handler.postDelayed(runnable, 5000);

    }


    /**
     * Shows the "Find×7,9" instruction as a dialog at startup and cancels it after 5 seconds
     * unless the activity has been destroyed by then.
     */
    public void popup(){


        Typeface myfont = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        final TextView text = dialog.findViewById(R.id.textView);
        text.setText("Find×7,9");
        text.setTypeface(myfont);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Unlike retryPopUp and win, no setCanceledOnTouchOutside call is made here;
        // setCancelable(true) above still lets the back key close it.
        dialog.show();

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        };

        //hander to close popup

        handler.postDelayed(runnable, 5000);

    }

    /**
     * Applies the Pacifico asset font to the score line, the instruction line and all 24 tiles;
     * stars keeps its layout font.
     */
    public void fontStyle(){

        // The font is read from the app's assets folder, and each method that needs it loads it
        // again on its own.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        scoreText.setTypeface(myfont);
        findText.setTypeface(myfont);
        t1.setTypeface(myfont);
        t2.setTypeface(myfont);
        t3.setTypeface(myfont);
        t4.setTypeface(myfont);
        t5.setTypeface(myfont);
        t6.setTypeface(myfont);
        t7.setTypeface(myfont);
        t8.setTypeface(myfont);
        t9.setTypeface(myfont);
        t10.setTypeface(myfont);
        t11.setTypeface(myfont);
        t12.setTypeface(myfont);
        t13.setTypeface(myfont);
        t14.setTypeface(myfont);
        t15.setTypeface(myfont);
        t16.setTypeface(myfont);
        t18.setTypeface(myfont);
        t19.setTypeface(myfont);
        t17.setTypeface(myfont);
        t20.setTypeface(myfont);
        t21.setTypeface(myfont);
        t22.setTypeface(myfont);
        t23.setTypeface(myfont);
        t24.setTypeface(myfont);

    }




    /**
     * Binds the fields to layout views by id; it must run before any method that touches the
     * tiles, or those fields are still null.
     */
    public void initialiseTextView(){

        scoreText = findViewById(R.id.score);
        findText = findViewById(R.id.find);
        stars = findViewById(R.id.stars);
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
        // t13 is bound to tv12 and t12 to tv13, so the number initialise writes to t12 appears in
        // view tv13, and the reverse.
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

    /**
     * Draws 24 numbers in 1..80 and counts how many are multiples of 7 or 9, since that count sets
     * the score needed to win.
     */
    public void initialise(){

        // Index i of n ends up on tile t(i+1); for example n[10] is shown on t11.
        int [] n = new  int[24];
        Random rand = new Random();
        for(int i = 0;i<24;i++)
        {
            // nextInt(80) yields 0..79, so each tile shows a value from 1 to 80, and repeats are
            // allowed.
            n[i] = rand.nextInt(80)+1;


            // if a random number is a multiple of 7 or 9 increase the counter
            if((n[i]%7==0) || (n[i]%9==0)){
                // Counts tiles, not distinct values: two tiles both showing 14 add 2, and 63,
                // divisible by both 7 and 9, still adds only 1 because of the ||.
                counter++;}

        }

        //code in case no multiple of 7 or 9 is generated
        if(counter==0){n[10]=7;n[20]=18;n[14]=27;
            // When the draw holds no multiple at all, tiles t11, t15 and t21 are overwritten with
            // 7, 27 and 18 (7 = 7*1, 27 = 9*3, 18 = 9*2), so exactly three winning tiles exist and
            // counter is set to match.
            counter=3;
        }


        // Values are written as plain decimal strings, which the touch listeners read back with
        // Integer.parseInt.
        t1.setText(String.valueOf(n[0]));
        t2.setText(String.valueOf(n[1]));
        t3.setText(String.valueOf(n[2]));
        t4.setText(String.valueOf(n[3]));
        t5.setText(String.valueOf(n[4]));
        t6.setText(String.valueOf(n[5]));
        t7.setText(String.valueOf(n[6]));
        t8.setText(String.valueOf(n[7]));
        t9.setText(String.valueOf(n[8]));
        t10.setText(String.valueOf(n[9]));
        t11.setText(String.valueOf(n[10]));
        t12.setText(String.valueOf(n[11]));
        t13.setText(String.valueOf(n[12]));
        t14.setText(String.valueOf(n[13]));
        t15.setText(String.valueOf(n[14]));
        t16.setText(String.valueOf(n[15]));
        t17.setText(String.valueOf(n[16]));
        t18.setText(String.valueOf(n[17]));
        t19.setText(String.valueOf(n[18]));
        t20.setText(String.valueOf(n[19]));
        t21.setText(String.valueOf(n[20]));
        t22.setText(String.valueOf(n[21]));
        t23.setText(String.valueOf(n[22]));
        t24.setText(String.valueOf(n[23]));

    }

    /**
     * MediaPlayer.create returns a player already prepared for the raw resource, so start can be
     * called on it directly.
     */
    public void initialiseSounds(){

        right = MediaPlayer.create(this, R.raw.marbles);
        celebrate = MediaPlayer.create(this, R.raw.clap);
        introSound = MediaPlayer.create(this, R.raw.mul7_9);
        ohnoSound = MediaPlayer.create(this, R.raw.ohno);
        introSound.start();

    }

    /**
     * Gives each of the 24 tiles the same rule: a multiple of 7 or 9 scores 10 points, anything
     * else costs a life, and in both cases the tile is disabled.
     */
    public void touchFunction(){

        // A disabled view no longer passes touches to its OnTouchListener, so setEnabled(false) in
        // both branches makes each tile count at most once.
        t1.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // Reads the number back from the tile's text; it must still be numeric, which
                // holds because the tile is disabled before its text becomes ":)".
                if (Integer.parseInt(t1.getText().toString())%7==0 || Integer.parseInt(t1.getText().toString())%9==0)
                {t1.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    // Example: with counter 3, the first two correct taps give scores 10 and 20
                    // and only play the marble sound.
                    t1.setEnabled(false);right.start();
                 // The third correct tap in that example brings score to 30 = 3*10 and starts the
                 // win; transitionalFunction returns at once, so the clap plays during the win
                 // dialog.
                 if((counter*10)==score){transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    // Misses are not undone; the tapped tile stays disabled with its number still
                    // showing.
                    t1.setEnabled(false);life = life - 1;
                    lifecheck(life);}


                // Returning false leaves the event unconsumed, so the view's own touch handling
                // also runs.
                return false;
            }

        });

        // Same handling as t1, applied to the second tile.
        t2.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t2.getText().toString())%7==0 || Integer.parseInt(t2.getText().toString())%9==0)
                {t2.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t2.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t2.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }



                return false;
            }

        });

        t3.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t3.getText().toString())%7==0 || Integer.parseInt(t3.getText().toString())%9==0)
                {t3.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t3.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t3.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });

        t4.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t4.getText().toString())%7==0 || Integer.parseInt(t4.getText().toString())%9==0)
                {t4.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t4.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t4.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });

        t5.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t5.getText().toString())%7==0 || Integer.parseInt(t5.getText().toString())%9==0)
                {t5.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t5.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t5.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });

        t6.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t6.getText().toString())%7==0 || Integer.parseInt(t6.getText().toString())%9==0)
                {t6.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t6.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t6.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });
        t7.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t7.getText().toString())%7==0 || Integer.parseInt(t7.getText().toString())%9==0)
                {t7.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t7.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t7.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });

        t8.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t8.getText().toString())%7==0 || Integer.parseInt(t8.getText().toString())%9==0)
                {t8.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t8.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t8.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);}

                return false;
            }

        });

        t9.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t9.getText().toString())%7==0 || Integer.parseInt(t9.getText().toString())%9==0)
                {t9.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t9.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t9.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t10.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t10.getText().toString())%7==0 || Integer.parseInt(t10.getText().toString())%9==0)
                {t10.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t10.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t10.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // t11 holds n[10], one of the three tiles forced to a multiple (7) when the random draw
        // finds none.
        t11.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t11.getText().toString())%7==0 || Integer.parseInt(t11.getText().toString())%9==0)
                {t11.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t11.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t11.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // t12 is bound to view tv13 in initialiseTextView, so this listener reacts to taps on that
        // view.
        t12.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t12.getText().toString())%7==0 || Integer.parseInt(t12.getText().toString())%9==0)
                {t12.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t12.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t12.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // t13 is bound to view tv12, so taps on tv12 arrive here.
        t13.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t13.getText().toString())%7==0 || Integer.parseInt(t13.getText().toString())%9==0)
                {t13.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t13.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t13.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t14.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t14.getText().toString())%7==0 || Integer.parseInt(t14.getText().toString())%9==0)
                {t14.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t14.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t14.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // t15 holds n[14], which becomes 27 in the fallback case with no random multiples.
        t15.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t15.getText().toString())%7==0 || Integer.parseInt(t15.getText().toString())%9==0)
                {t15.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t15.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t15.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t16.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t16.getText().toString())%7==0 || Integer.parseInt(t16.getText().toString())%9==0)
                {t16.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t16.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t16.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t17.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t17.getText().toString())%7==0 || Integer.parseInt(t17.getText().toString())%9==0)
                {t17.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t17.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t17.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t18.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t18.getText().toString())%7==0 || Integer.parseInt(t18.getText().toString())%9==0)
                {t18.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t18.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t18.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t19.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t19.getText().toString())%7==0 || Integer.parseInt(t19.getText().toString())%9==0)
                {t19.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t19.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t19.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t20.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t20.getText().toString())%7==0 || Integer.parseInt(t20.getText().toString())%9==0)
                {t20.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t20.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t20.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // t21 holds n[20], which becomes 18 in the fallback case.
        t21.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t21.getText().toString())%7==0 || Integer.parseInt(t21.getText().toString())%9==0)
                {t21.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t21.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t21.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t22.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t22.getText().toString())%7==0 || Integer.parseInt(t22.getText().toString())%9==0)
                {t22.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t22.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t22.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        t23.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t23.getText().toString())%7==0 || Integer.parseInt(t23.getText().toString())%9==0)
                {t23.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t23.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t23.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

        // Last tile, holding n[23]; the handling is identical to the other 23 listeners.
        t24.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                if (Integer.parseInt(t24.getText().toString())%7==0 || Integer.parseInt(t24.getText().toString())%9==0)
                {t24.setText(":)");score = score+10;
                    scoreText.setText("Score is "+score);
                    t24.setEnabled(false);right.start();
                    if((counter*10)==score){
                        transitionalFunction();celebrate.start();}}
                else
                {//disable the text view and lose a life
                    t24.setEnabled(false);
                    life = life - 1;
                    lifecheck(life);
                }

                return false;
            }

        });

    }

    /**
     * Shows the win dialog on the UI thread, then waits 3 seconds on a worker thread before
     * opening Mul8_9Activity and finishing this one.
     */
    public void transitionalFunction(){
        //add some delay before executing next line
        win();
        // The sleep happens on its own thread so the UI thread stays free to draw the dialog and
        // play the clap during the wait.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    // getApplicationContext is used for the Intent because the anonymous Thread is
                    // not itself a Context.
                    Intent i = new Intent(getApplicationContext(), Mul8_9Activity.class);
                    startActivity(i);
                    // Finishing drops this round from the back stack, so pressing back from the
                    // next screen does not return to a finished grid.
                    finish();
                } catch (Exception e) {
                }
            }
        };

        t.start();
    }

    /**
     * Clears the stars, waits 2 seconds on a worker thread and then starts a new Mul7_9Activity
     * while finishing this one, which gives a fresh grid of numbers.
     */
    public void repeatFunction(){
        //add some delay before executing next line
        stars.setText("");
        // If the sleep is interrupted or the start throws, the empty catch drops the exception and
        // this activity stays on screen.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    Intent i = new Intent(getApplicationContext(), Mul7_9Activity.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                }
            }
        };

        t.start();
        // Runs right after the thread starts, so the Retry dialog is already visible during the
        // 2-second wait.
        retryPopUp();
        // Gives an ad a chance to be scheduled; its run checks isDestroyed because this activity
        // will have finished by the time the delay ends.
        addvert();
    }



    /**
     * Plays the "oh no" sound on every miss and redraws the stars from the life field, not from
     * lives. Life 2 shows two stars, life 1 shows one, and life 0 restarts the round. Below 0 no
     * branch matches, so only the miss that brings life to exactly 0 restarts.
     */
    public void lifecheck(int lives){

        ohnoSound.start();

        if (life==2)
        {
            stars.setText("\u2605\u2605");
        }

        else if (life==1) {

            stars.setText("\u2605");
        }

        else if(life==0)
        {
            // The relaunched activity is a new instance, so score, counter and life start again at
            // 0, 0 and 3.
            repeatFunction();
        }

    }

}
