/*
 * Runs one round of a tapping game in which 24 tiles show random numbers and the player must tap
 * every number divisible by 4 or 6. onCreate sets up the banner and interstitial ads, shows an
 * instruction dialog, starts the music, fills the tiles through initialise and gives each tile its
 * own touch listener. Each listener either adds 10 to score or takes one of three lives through
 * lifecheck, and the shared fields score, counter and life decide how the round ends. Reaching
 * counter*10 points leads through transitionalFunction to Mul4_7Activity. Losing the last life
 * leads through repeatFunction to a fresh copy of this activity with new numbers.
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

public class Mul4_6Activity extends AppCompatActivity {
    /**
     * Points earned this round. It starts at 0 and only ever grows by 10, so it is a multiple of
     * 10 and can be compared directly with counter*10 to detect a win.
     */
    int score = 0;
    /**
     * Number of tiles whose value is divisible by 4 or 6, counted in initialise. The win test
     * multiplies it by 10, so it has to match the tiles on screen exactly.
     */
    int counter = 0;
    TextView scoreText;
    TextView findText;
    TextView stars;
    /**
     * Remaining lives. Each wrong tap takes one before lifecheck runs, and lifecheck reacts to 2,
     * 1 and 0.
     */
    int life = 3;
    /**
     * The tiles keep their numbers only as displayed text, so each listener reads its tile's text
     * back to learn the value being judged.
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
    /**
     * right plays on a correct tap, lostLifeSound on every wrong tap and celebrate on a win.
     * backgroundMusic starts as soon as the players are created.
     */
    MediaPlayer right;
    MediaPlayer wrong;
    MediaPlayer celebrate;
    MediaPlayer backgroundMusic;
    MediaPlayer lostLifeSound;
    /**
     * Interstitial ad shared by two methods. intersatial creates it and starts the first load, and
     * addvert shows it once it is loaded and then requests the next one.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // intersatial must run before addvert, because addvert calls isLoaded on mInterstitialAd,
        // and that field is null until intersatial assigns it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        advert();
        intersatial();
        addvert();
        popup();
        initialiseSounds();
        // The views must be looked up before fontStyle, initialise and touchFunction, because all
        // three call methods on the tile fields and would hit null fields otherwise.
        initialiseTextView();
        fontStyle();
        initialise();
        touchFunction();
        // Set last, after fontStyle has already given findText its typeface.
        findText.setText("Find×4,6");
    }
    @Override
    protected  void onResume(){
        // Each resume tries to schedule another interstitial. If none has finished loading,
        // addvert does nothing.
        super.onResume();
        addvert();
    }
    @Override
    protected  void onDestroy()
    {
        // Only the players created in initialiseSounds are released here. The later addvert call
        // can still post a delayed show, and its runnable checks isDestroyed before showing.
        super.onDestroy();
        right.release();
        celebrate.release();
        backgroundMusic.release();
        lostLifeSound.release();
        addvert();
    }

    @Override
    protected void onStart()
    {
        // A normal launch passes through onCreate, onStart and onResume, so addvert can run three
        // times in a row. Each call that finds a loaded ad posts its own delayed show.
        super.onStart();
        addvert();
    }

    public void intersatial()
    {
        // The ad is created and a load is started here. Ad loading finishes asynchronously, so the
        // isLoaded check right after loadAd only succeeds if the ad is already available at that
        // moment.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }
    public void addvert()
    {
        Random r = new Random();
        // Nothing is scheduled unless an ad is already loaded, so a call made before the first
        // load completes is dropped, not retried.
        if (mInterstitialAd.isLoaded())
        {
            // show the loaded interstitial after a random 5-7 second delay, then load the next one
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The show is skipped if the activity has been destroyed during the wait. The
                    // next load is still requested either way, so a later addvert call can find an
                    // ad ready.
                    if (!isDestroyed()) {
                        mInterstitialAd.show();
                    }
                    // The delay comes from nextInt(2000), which returns 0 to 1999, so the wait
                    // runs from 5000 to 6999 ms.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }, r.nextInt(2000) + 5000);
        }
    }
    public void advert() {
        // The banner in the layout's adView is requested once per onCreate. Unlike the
        // interstitial, it is not requested again on start or resume.
        AdView adV = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adV.loadAd(adRequest);

    }
    public void win()
    {
        // Builds the win dialog from activity_score. The window background is made transparent so
        // only the layout's own content appears over the game.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_score);
        // The player can dismiss the dialog early with back or a touch outside. Otherwise the
        // posted runnable cancels it after 5000 ms.
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Congratulations");
        textView.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override

            public void run() {
                // transitionalFunction finishes the activity after 3000 ms, before this 5000 ms
                // timer fires, so the activity may already be destroyed when this runs. The check
                // skips cancel in that case.
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }

    public void retryPopUp()
    {
        // Same transparent, self-closing dialog as win, but using activity_popup2 and a retry
        // message. repeatFunction shows it while its own 2000 ms restart timer runs, so the
        // restart normally comes before this dialog's 5000 ms cancel.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Retry!");
        textView.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override

            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }
    public void popup()
    {
        // Shows the round's instruction in a dialog at startup and cancels it after 5000 ms.
        // Unlike win and retryPopUp, it does not call setCanceledOnTouchOutside, so Dialog's
        // default applies.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Find×4,6");
        textView.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override

            public void run() {
                if (!isDestroyed()) {
                    dialog.cancel();
                }
            }
        }, 5000);
    }
    public void fontStyle()
    {
        // One typeface from the app's assets is applied to both labels and all 24 tiles. The stars
        // view is left in whatever font the layout gives it.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"Pacifico.ttf");

        scoreText.setTypeface(typeface);
        findText.setTypeface(typeface);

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
    public void initialiseTextView()
    {
        //SCORE, FIND AND STARS
        scoreText=findViewById(R.id.score);
        // These fields are the only handles the rest of the class uses. If an id were missing from
        // activity_main, findViewById would return null and fontStyle would fail on that field.
        findText=findViewById(R.id.find);
        stars=findViewById(R.id.stars);

        tile1=findViewById(R.id.tv1);
        tile2=findViewById(R.id.tv2);
        tile3=findViewById(R.id.tv3);
        tile4=findViewById(R.id.tv4);
        tile5=findViewById(R.id.tv5);

        tile6=findViewById(R.id.tv6);
        tile7=findViewById(R.id.tv7);
        tile8=findViewById(R.id.tv8);
        tile9=findViewById(R.id.tv9);
        tile10=findViewById(R.id.tv10);

        tile11=findViewById(R.id.tv11);
        tile13=findViewById(R.id.tv12);
        tile12=findViewById(R.id.tv13);
        tile14=findViewById(R.id.tv14);
        tile15=findViewById(R.id.tv15);

        tile16=findViewById(R.id.tv16);
        tile17=findViewById(R.id.tv17);
        tile18=findViewById(R.id.tv18);
        tile19=findViewById(R.id.tv19);
        tile20=findViewById(R.id.tv20);

        tile21=findViewById(R.id.tv21);
        tile22=findViewById(R.id.tv22);
        tile23=findViewById(R.id.tv23);
        tile24=findViewById(R.id.tv24);

    }
    public void initialise()
    {
        // Draws 24 numbers from 1 to 50, because nextInt(50) returns 0 to 49 and 1 is added. Index
        // i is later shown on tile i+1.
        int numbers[]=new int[24];
        Random r=new Random();
        for (int i=0;i< 24;i++)
        {
            numbers[i]=r.nextInt(50)+1;
            // A number counts if either division is exact. Values such as 12, 24, 36 and 48 are
            // counted once, not twice. Between 1 and 50 there are 16 qualifying values: 12
            // multiples of 4 plus 8 of 6, minus the 4 shared.
            if(numbers[i]%4==0||numbers[i]%6==0){
                counter++;
            }
        }
        // no multiples were drawn: place three so the level can be finished
        if(counter==0)
        {
            // 4 divides by 4, 18 by 6 and 36 by both, so all three pass the listeners' test. They
            // land on tiles 11, 21 and 15. Setting counter to 3 means the win then needs exactly
            // 30 points.
            numbers[10]=4;
            numbers[20]= 18;
            numbers[14]=36;
            counter=3;
        }
        // Each tile shows its number as text. The listeners turn it back into an int with
        // Integer.parseInt, so the text must stay numeric until the tile has been answered.
        tile1.setText(String.valueOf(numbers[0]));
        tile2.setText(String.valueOf(numbers[1]));
        tile3.setText(String.valueOf(numbers[2]));
        tile4.setText(String.valueOf(numbers[3]));
        tile5.setText(String.valueOf(numbers[4]));

        tile6.setText(String.valueOf(numbers[5]));
        tile7.setText(String.valueOf(numbers[6]));
        tile8.setText(String.valueOf(numbers[7]));
        tile9.setText(String.valueOf(numbers[8]));
        tile10.setText(String.valueOf(numbers[9]));

        tile11.setText(String.valueOf(numbers[10]));
        tile12.setText(String.valueOf(numbers[11]));
        tile13.setText(String.valueOf(numbers[12]));
        tile14.setText(String.valueOf(numbers[13]));
        tile15.setText(String.valueOf(numbers[14]));

        tile16.setText(String.valueOf(numbers[15]));
        tile17.setText(String.valueOf(numbers[16]));
        tile18.setText(String.valueOf(numbers[17]));
        tile19.setText(String.valueOf(numbers[18]));
        tile20.setText(String.valueOf(numbers[19]));

        tile21.setText(String.valueOf(numbers[20]));
        tile22.setText(String.valueOf(numbers[21]));
        tile23.setText(String.valueOf(numbers[22]));
        tile24.setText(String.valueOf(numbers[23]));

    }
    public void initialiseSounds()
    {
        // MediaPlayer.create returns players that are ready for start. Only backgroundMusic starts
        // now; the others wait for taps and the win.
        right=MediaPlayer.create(this,R.raw.marbles);
        celebrate=MediaPlayer.create(this,R.raw.clap);
        backgroundMusic=MediaPlayer.create(this,R.raw.mul4_6);
        lostLifeSound=MediaPlayer.create(this,R.raw.ohno);
        backgroundMusic.start();
    }
    public void touchFunction()
    {
        // The listener does not look at the touch action, so it acts on the first event that
        // arrives, normally ACTION_DOWN. Example: 35 gives 35%4 = 3 and 35%6 = 5, so both tests
        // are nonzero and the tap costs a life.
        tile1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile1.getText().toString())) % 4) != 0
                        && ((Integer.parseInt(tile1.getText().toString())) % 6) != 0) {
                    // A View hands touches to its OnTouchListener only while enabled, so disabling
                    // the tile stops further callbacks. This keeps one tile from costing or
                    // scoring more than once.
                    tile1.setEnabled(false);
                    life--;
                    lifecheck(life);
                } else {
                    // The number is replaced only after the divisibility test, and the tile is
                    // disabled right after, so parseInt never receives ":)".
                    tile1.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile1.setEnabled(false);
                    right.start();
                    // Example: with counter at 7, the seventh correct tap brings score to 70 and
                    // starts transitionalFunction. Each qualifying tile can score only once, so
                    // score cannot go past counter*10.
                    if (counter * 10 == score) {
                        transitionalFunction();
                        celebrate.start();
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the listener.
                return false;
            }
        });
            tile2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Example: 18 gives 18%4 = 2 but 18%6 = 0, so the && fails and the tap scores.
                    if (((Integer.parseInt(tile2.getText().toString())) % 4) != 0 &&
                            ((Integer.parseInt(tile2.getText().toString())) % 6) != 0) {

                        tile2.setEnabled(false);
                        life--;
                        lifecheck(life);
                    } else {
                        tile2.setText(":)");
                        score = score + 10;
                        scoreText.setText("Score is " + Mul4_6Activity.this.score);
                        tile2.setEnabled(false);
                        right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }
                    return false;
                }
            });

        tile3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each listener reads its own tile field, not the view argument, so the field and
                // the view the listener is attached to must be the same TextView.
                if (((Integer.parseInt(tile3.getText().toString()))%4)!=0&&((Integer.parseInt(tile3.getText().toString()))%6)!=0)
                {
                    tile3.setEnabled(false);
                    life--;
                    lifecheck(life);

                } else {
                    tile3.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is "+Mul4_6Activity.this.score);
                    tile3.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                }

                return false;
            }

        });
        tile4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 20 gives 20%4 = 0, so the first test already fails and && skips the
                // check for 6; the tap scores.
                if (((Integer.parseInt(tile4.getText().toString()))%4)!=0&&((Integer.parseInt(tile4.getText().toString()))%6)!=0)
                {
                        tile4.setEnabled(false);
                        life--;
                        lifecheck(life);

                } else
                {
                    tile4.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile4.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A wrong tap leaves the number in place, so the player can still see the value
                // that cost the life.
                if (((Integer.parseInt(tile5.getText().toString()))%4)!=0&&((Integer.parseInt(tile5.getText().toString()))%6)!=0)
                {
                    tile5.setEnabled(false);
                    life--;
                    lifecheck(life);
                } else
                {
                    tile5.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile5.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }


                return false;
            }
        });
        tile6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 49 gives 1 for both remainders, so both tests pass and the tap costs a
                // life.
                if (((Integer.parseInt(tile6.getText().toString()))%4)!=0&&((Integer.parseInt(tile6.getText().toString()))%6)!=0)
                {
                    tile6.setEnabled(false);
                    life--;
                    lifecheck(life);
                } else
                {
                    tile6.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile6.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // score, counter and life are activity fields, so all 24 listeners update one
                // shared tally, and any tile can be the one that completes the round.
                if (((Integer.parseInt(tile7.getText().toString()))%4)!=0&&((Integer.parseInt(tile7.getText().toString()))%6)!=0)
                {
                    tile7.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile7.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile7.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 1 gives remainders 1 and 1, so tapping it costs a life.
                if (((Integer.parseInt(tile8.getText().toString()))%4)!=0&&((Integer.parseInt(tile8.getText().toString()))%6)!=0)
                {
                    tile8.setEnabled(false);
                    life--;
                    lifecheck(life);

                }
                else
                {
                    tile8.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile8.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });

        tile9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 48 divides by both 4 and 6 but still scores only 10, matching the
                // single count it got in initialise.
                if (((Integer.parseInt(tile9.getText().toString()))%4)!=0&&((Integer.parseInt(tile9.getText().toString()))%6)!=0)
                {
                    tile9.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile9.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile9.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile10.getText().toString()))%4)!=0&&((Integer.parseInt(tile10.getText().toString()))%6)!=0)
                {
                    tile10.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile10.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile10.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When initialise uses its fallback, this tile holds 4, which scores like any
                // other multiple.
                if (((Integer.parseInt(tile11.getText().toString()))%4)!=0&&((Integer.parseInt(tile11.getText().toString()))%6)!=0)
                {
                    tile11.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile11.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile11.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile12.getText().toString()))%4)!=0&&((Integer.parseInt(tile12.getText().toString()))%6)!=0)
                {
                    tile12.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile12.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile12.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile13.getText().toString()))%4)!=0&&((Integer.parseInt(tile13.getText().toString()))%6)!=0)
                {
                    tile13.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile13.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile13.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile14.getText().toString()))%4)!=0&&((Integer.parseInt(tile14.getText().toString()))%6)!=0)
                {
                    tile14.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile14.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile14.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When initialise uses its fallback, this tile holds 36.
                if (((Integer.parseInt(tile15.getText().toString()))%4)!=0&&((Integer.parseInt(tile15.getText().toString()))%6)!=0)
                {
                    tile15.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile15.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile15.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();

                    }
                }

                return false;
            }
        });
        tile16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile16.getText().toString()))%4)!=0&&((Integer.parseInt(tile16.getText().toString()))%6)!=0)
                {
                    tile16.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile16.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " +Mul4_6Activity.this.score);
                    tile16.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                }
                return false;
            }
        });
        tile17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile17.getText().toString()))%4)!=0&&((Integer.parseInt(tile17.getText().toString()))%6)!=0)
                {
                    tile17.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile17.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile17.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 30 gives 30%4 = 2 and 30%6 = 0, so it scores.
                if (((Integer.parseInt(tile18.getText().toString()))%4)!=0&&((Integer.parseInt(tile18.getText().toString()))%6)!=0)
                {
                    tile18.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile18.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile18.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile19.getText().toString()))%4)!=0&&((Integer.parseInt(tile19.getText().toString()))%6)!=0)
                {
                    tile19.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile19.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile19.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile20.getText().toString()))%4)!=0&&((Integer.parseInt(tile20.getText().toString()))%6)!=0)
                {
                    tile20.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile20.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile20.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When initialise uses its fallback, this tile holds 18.
                if (((Integer.parseInt(tile21.getText().toString()))%4)!=0&&((Integer.parseInt(tile21.getText().toString()))%6)!=0)
                {
                    tile21.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile21.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile21.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (((Integer.parseInt(tile22.getText().toString()))%4)!=0&&((Integer.parseInt(tile22.getText().toString()))%6)!=0)
                {
                    tile22.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile22.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + score);
                    tile22.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: 50 gives 50%4 = 2 and 50%6 = 2, so it costs a life.
                if (((Integer.parseInt(tile23.getText().toString()))%4)!=0&&((Integer.parseInt(tile23.getText().toString()))%6)!=0)
                {
                    tile23.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile23.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile23.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
        tile24.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Last listener. After it is attached, every tile from 1 to 24 responds to touch.
                if (((Integer.parseInt(tile24.getText().toString()))%4)!=0&&((Integer.parseInt(tile24.getText().toString()))%6)!=0)
                {
                    tile24.setEnabled(false);
                    life--;
                    lifecheck(life);
                }
                else
                {
                    tile24.setText(":)");
                    score = score + 10;
                    scoreText.setText("Score is " + Mul4_6Activity.this.score);
                    tile24.setEnabled(false);
                    right.start();
                    if(counter*10==score){
                        transitionalFunction();
                        celebrate.start();
                    }
                    }

                return false;
            }
        });
    }
    public void transitionalFunction()
    {
        win();
        // The win dialog appears at once. A background thread then waits before moving on, and
        // during that wait any tiles not yet tapped stay enabled.
        Thread timer=new Thread()
        {
            public void run()
            {
                try {
                    // sleep is the Thread.sleep inherited by this anonymous Thread subclass. After
                    // 3000 ms it starts Mul4_7Activity and finishes this activity.
                    sleep(3000);
                    Intent startNewActivity=new Intent(getApplicationContext(),Mul4_7Activity.class);
                    startActivity(startNewActivity);
                    finish();
                }
                catch (Exception e)
                {

                }

            }
        };
        timer.start();
    }
    public void repeatFunction()
    {
        // Clears the star display once the last life is gone.
        stars.setText("");
        Thread timer=new Thread()
        {
            public void run()
            {
                try {
                    // The new Mul4_6Activity runs onCreate again, so it draws fresh numbers and
                    // starts with score 0, counter 0 and life 3.
                    sleep(2000);
                    Intent startNewActivity=new Intent(getApplicationContext(),Mul4_6Activity.class);
                    startActivity(startNewActivity);
                    finish();
                }
                catch (Exception e)
                {

                }

            }
        };
        timer.start();
        // These calls run on the UI thread right after the timer thread starts, so the retry
        // dialog and any scheduled ad appear during the 2000 ms wait.
        retryPopUp();
        addvert();
    }
    public void lifecheck(int lives)
    {
        // The sound plays on every call, including the call that ends the round.
        lostLifeSound.start();
        // Branches on the life field, which the listeners decrement before calling. From 3 lives,
        // the first miss shows two stars, the second shows one and the third calls repeatFunction.
        if(life==2) {
            stars.setText("\u2605\u2605");
        }
        else if(life==1) {
            stars.setText("\u2605");
        }
        else if(life==0) {
            // A tap during the restart wait can push life below 0. No branch matches such a value,
            // so only the sound plays.
            repeatFunction();
        }
    }
}
