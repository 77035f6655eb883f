/*
 * Runs one round of a tapping game: 24 tiles show random numbers from 1 to 50, and the player must
 * tap every multiple of 4 or 5. onCreate loads the ads and sounds, shows an intro dialog, binds
 * and styles the views, fills the tiles and then attaches one touch listener per tile. The
 * listeners share the fields score, counter and life. A right tap adds 10 points and the round is
 * won when score reaches counter times 10, which opens Mul4_6Activity. A wrong tap costs one of
 * three lives, and the last one restarts this same activity after a short delay.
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

public class Mul4_5Activity extends AppCompatActivity {
    /**
     * Each tile is bound to the view with the matching tv id in initialiseTextView, and its text
     * is the number being tested; once tapped correctly, the text becomes ":)".
     */
    TextView tile1,tile2,tile3,tile4,tile5,tile6,tile7,tile8,tile9,tile10,tile11,tile12,tile13,tile14,tile15,tile16,tile17,tile18,tile19,
    tile20,tile21,tile22,tile23,tile24;
    TextView scoreText;
    TextView findText;
    TextView stars;
    /**
     * Grows by 10 for each correct tap; the round is won when it equals counter * 10.
     */
    int score=0;
    /**
     * Number of tiles holding a multiple of 4 or 5, counted in initialise; it sets how many
     * correct taps are needed to win.
     */
    int counter=0;
    /**
     * Lives left: 3 at start, shown as stars; reaching 0 restarts the activity, which builds a new
     * instance with these initial values again.
     */
    int life=3;
    MediaPlayer right;
    MediaPlayer wrong;
    MediaPlayer celebrate;
    MediaPlayer backgroundMusic;
    MediaPlayer ohnoSound;
    /**
     * Full-screen ad created in intersatial; addvert reads it, so intersatial must run before any
     * addvert call.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order below matters: intersatial must precede addvert, views must be bound
        // before fontStyle, initialise and touchFunction use them, and sounds must exist before
        // any listener can play them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        advert();
        intersatial();
        addvert();
        initialiseSounds();
        popup();
        initialiseTextView();
        fontStyle();
        initialise();
        touchFunction();
        findText.setText("Find×4,5");


    }
    @Override
    protected void onResume(){
        super.onResume();
        // Schedules another delayed interstitial each time the activity comes back to the
        // foreground; addvert does nothing unless an ad is already loaded.
        addvert();

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Frees the players made in initialiseSounds; any use after this point would fail, which
        // is why delayed work elsewhere checks isDestroyed first.
        right.release();
        celebrate.release();
        backgroundMusic.release();
        ohnoSound.release();
        addvert();
    }
    @Override
    protected void onStart(){
        super.onStart();
        addvert();
    }
    /**
     * Creates and requests the interstitial; loadAd is asynchronous, so the isLoaded check right
     * after it only shows an ad if one is already loaded at that moment.
     */
    public void intersatial(){
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    /**
     * Shows the loaded interstitial after a random wait and then requests a fresh ad, so a later
     * call has one ready.
     */
    public void addvert(){

        Random r=new Random();

        // When no ad is loaded yet, nothing is scheduled and the call is simply skipped.
        if(mInterstitialAd.isLoaded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the activity is gone, so the ad is only
                    // shown while it is still alive; the reload still happens either way.
                    if(!isDestroyed()){
                        mInterstitialAd.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);


                }
            },r.nextInt(2000) + 5000);
        }
    }
    /**
     * Loads the banner in the layout's adView, using a request that marks the test device.
     */
    public void advert(){
        AdView adV=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adV.loadAd(adRequest);
    }

    /**
     * Shows the transparent "Retry!" dialog after the last life is lost; it reuses the intro popup
     * layout and closes by touch or after a timer.
     */
    public void retryPopUp(){
        Typeface tf=Typeface.createFromAsset(getAssets(),"Pacifico.ttf");
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView textView=dialog.findViewById(R.id.textView);
        textView.setText("Retry!");
        textView.setTypeface(tf);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
// Will close popup after 5 seconds of opening
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // repeatFunction finishes this activity after 2000 ms, before this 5000 ms timer
                // fires, so the check skips cancelling a dialog whose activity is already
                // destroyed.
                if(!isDestroyed()){
                    dialog.cancel();
                }
            }
        },5000);
    }
    /**
     * Shows the "Congratulations" dialog when all target tiles are found; it uses the score layout
     * rather than the popup layout.
     */
    public void win(){
        Typeface tf=Typeface.createFromAsset(getAssets(),"Pacifico.ttf");
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.activity_score);
        dialog.setCancelable(true);
        TextView textView=dialog.findViewById(R.id.textView);
        textView.setText("Congratulations");
        textView.setTypeface(tf);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
// Will close popup after 5 seconds of opening
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // transitionalFunction finishes the activity after 3000 ms, so by 5000 ms the
                // activity is usually destroyed and this cancel is skipped.
                if(!isDestroyed()){
                    dialog.cancel();
                }
            }
        },5000);
    }
    /**
     * Shows the intro dialog telling the player to find multiples of 4 and 5; it has the same text
     * as findText and the same timed close as the other dialogs.
     */
    public void popup(){
        Typeface tf=Typeface.createFromAsset(getAssets(),"Pacifico.ttf");
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.activity_popup2);
        dialog.setCancelable(true);
        TextView textView=dialog.findViewById(R.id.textView);
        textView.setText("Find×4,5");
        textView.setTypeface(tf);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
// Will close popup after 5 seconds of opening


        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isDestroyed()){
                    dialog.cancel();
                }
            }
        },5000);
    }
    /**
     * Applies the Pacifico asset font to the score, the prompt and all 24 tiles; the views must
     * already be bound by initialiseTextView.
     */
    public void fontStyle(){
        Typeface tf=Typeface.createFromAsset(getAssets(),"Pacifico.ttf");
        scoreText.setTypeface(tf);
        findText.setTypeface(tf);
        tile1.setTypeface(tf);
        tile2.setTypeface(tf);
        tile3.setTypeface(tf);
        tile4.setTypeface(tf);
        tile5.setTypeface(tf);
        tile6.setTypeface(tf);
        tile7.setTypeface(tf);
        tile8.setTypeface(tf);
        tile9.setTypeface(tf);
        tile10.setTypeface(tf);
        tile11.setTypeface(tf);
        tile12.setTypeface(tf);
        tile13.setTypeface(tf);
        tile14.setTypeface(tf);
        tile15.setTypeface(tf);
        tile16.setTypeface(tf);
        tile18.setTypeface(tf);
        tile19.setTypeface(tf);
        tile17.setTypeface(tf);
        tile20.setTypeface(tf);
        tile21.setTypeface(tf);
        tile22.setTypeface(tf);
        tile23.setTypeface(tf);
        tile24.setTypeface(tf);
    }
    /**
     * Binds the fields to the views in the layout set in onCreate; it must run before any method
     * that touches a tile, score, prompt or stars view.
     */
    public void initialiseTextView(){
        scoreText=findViewById(R.id.score);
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
    /**
     * Fills the 24 tiles with random numbers and counts the targets into counter; the win check in
     * every listener depends on this count.
     */
    public void initialise(){
        int arrayNumbers[]=new int[24];
        Random rand=new Random();
        for(int i=0;i<24;i++){
            // nextInt(50) gives 0 to 49, so each tile gets 1 to 50.
            arrayNumbers[i]=rand.nextInt(50)+1;
            // A number counts once even when it is a multiple of both 4 and 5, such as 20 or 40;
            // for example, the values 8, 15, 20, 7 add 3 to counter.
            if((arrayNumbers[i]%4)==0||(arrayNumbers[i]%5)==0){
                counter++;
            }


        }
        // Without at least one target the round could never be won, so three fixed multiples are
        // placed when the draw has none; because none of the drawn numbers qualified, counter
        // becomes exactly 3.
        if(counter==0){
            // Index 10 is shown on tile11, index 20 on tile21 and index 14 on tile15, per the
            // setText calls below.
            arrayNumbers[10]=4;
            arrayNumbers[20]=15;
            arrayNumbers[14]=35;
            counter=3;


        }


        // Index i goes to tile i+1; the listeners later read these texts back with
        // Integer.parseInt, so they must stay plain integers until tapped.
        tile1.setText(String.valueOf(arrayNumbers[0]));
        tile2.setText(String.valueOf(arrayNumbers[1]));
        tile3.setText(String.valueOf(arrayNumbers[2]));
        tile4.setText(String.valueOf(arrayNumbers[3]));
        tile5.setText(String.valueOf(arrayNumbers[4]));
        tile6.setText(String.valueOf(arrayNumbers[5]));
        tile7.setText(String.valueOf(arrayNumbers[6]));
        tile8.setText(String.valueOf(arrayNumbers[7]));
        tile9.setText(String.valueOf(arrayNumbers[8]));
        tile10.setText(String.valueOf(arrayNumbers[9]));
        tile11.setText(String.valueOf(arrayNumbers[10]));
        tile12.setText(String.valueOf(arrayNumbers[11]));
        tile13.setText(String.valueOf(arrayNumbers[12]));
        tile14.setText(String.valueOf(arrayNumbers[13]));
        tile15.setText(String.valueOf(arrayNumbers[14]));
        tile16.setText(String.valueOf(arrayNumbers[15]));
        tile17.setText(String.valueOf(arrayNumbers[16]));
        tile18.setText(String.valueOf(arrayNumbers[17]));
        tile19.setText(String.valueOf(arrayNumbers[18]));
        tile20.setText(String.valueOf(arrayNumbers[19]));
        tile21.setText(String.valueOf(arrayNumbers[20]));
        tile22.setText(String.valueOf(arrayNumbers[21]));
        tile23.setText(String.valueOf(arrayNumbers[22]));
        tile24.setText(String.valueOf(arrayNumbers[23]));




    }
    /**
     * Creates the sound players and starts the background music at once; right, celebrate and
     * ohnoSound are played later by the touch listeners and by lifecheck.
     */
    public void initialiseSounds(){
        right=MediaPlayer.create(this,R.raw.marbles);
        celebrate=MediaPlayer.create(this,R.raw.clap);
        backgroundMusic=MediaPlayer.create(this,R.raw.mul4_5);
        ohnoSound=MediaPlayer.create(this,R.raw.ohno);
        backgroundMusic.start();


    }
    /**
     * Gives each tile the same rule: a multiple of 4 or 5 scores, anything else costs a life, and
     * either way the tile is disabled.
     */
    public void touchFunction(){
        tile1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Reads the number back from the tile's text and tests it; for example, 35 passes
                // because 35 % 5 == 0, while 18 fails both tests.
                if((Integer.parseInt(tile1.getText().toString())%4)==0||(Integer.parseInt(tile1.getText().toString())%5)==0){
                // The ":)" text marks a found tile; parsing it would throw, so the tile must be
                // disabled before it can be tapped again.
                tile1.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    // A disabled view no longer passes touches to its listener, so each tile can
                    // score, or cost a life, only once.
                    tile1.setEnabled(false);

                    right.start();
                    // The win check runs after every correct tap; for example, with counter 6, the
                    // sixth correct tap brings score to 60 and starts the move to the next level.
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    // A wrong tile is also disabled, so tapping it again cannot cost a second
                    // life.
                    tile1.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                // Returning false leaves the touch event unconsumed, so the view's own handling
                // still runs after this listener.
                return false;
            }
        });
        tile2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same rule as tile1, applied to the number shown on tile2.
                if((Integer.parseInt(tile2.getText().toString())%4)==0||(Integer.parseInt(tile2.getText().toString())%5)==0){
                    tile2.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile2.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {
                   tile2.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile3; each listener reads only its own tile's text, so the tiles
                // are independent apart from the shared score and life.
                if((Integer.parseInt(tile3.getText().toString())%4)==0||(Integer.parseInt(tile3.getText().toString())%5)==0){
                    tile3.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile3.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile3.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile4.getText().toString())%4)==0||(Integer.parseInt(tile4.getText().toString())%5)==0){
                    tile4.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile4.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile4.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile5; score grows in steps of 10, so the equality with counter *
                // 10 is met exactly on the last target rather than skipped over.
                if((Integer.parseInt(tile5.getText().toString())%4)==0||(Integer.parseInt(tile5.getText().toString())%5)==0){
                    tile5.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile5.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                        transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile5.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile6.getText().toString())%4)==0||(Integer.parseInt(tile6.getText().toString())%5)==0){
                    tile6.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile6.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile6.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check as the other tiles for tile7, whose wrong-tap branch spells out the
                // life handling inline instead of calling lifecheck.
                if((Integer.parseInt(tile7.getText().toString())%4)==0||(Integer.parseInt(tile7.getText().toString())%5)==0){
                    tile7.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile7.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                        transitionalFunction();
                        celebrate.start();



                    }

                }

                else {

                    tile7.setEnabled(false);
                    life--;
                    // Same steps as lifecheck: play the sound, then show two stars, one star, or
                    // restart when no lives are left.
                    ohnoSound.start();
                    if(life==2){
                        stars.setText("★★");
                    }
                    else if(life==1){
                        stars.setText("★");
                    }
                    else if(life==0){
                        // On the third wrong tap, the restart is scheduled and the retry dialog is
                        // shown.
                        repeatFunction();
                    }




                }

                return false;
            }
        });
        tile8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile8.getText().toString())%4)==0||(Integer.parseInt(tile8.getText().toString())%5)==0){
                    tile8.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile8.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile8.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });



        tile9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile9; a correct tap plays the right sound before the possible
                // win, so the last find plays both right and celebrate.
                if((Integer.parseInt(tile9.getText().toString())%4)==0||(Integer.parseInt(tile9.getText().toString())%5)==0){
                    tile9.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile9.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile9.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                return false;
            }
        });
        tile10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile10.getText().toString())%4)==0||(Integer.parseInt(tile10.getText().toString())%5)==0){
                    tile10.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile10.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile10.setEnabled(false);
                    life--;
                    lifecheck(life);

                    }

                return false;
            }
        });
        tile11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // tile11 holds one of the fixed targets, the value 4, whenever the random draw had
                // no targets.
                if((Integer.parseInt(tile11.getText().toString())%4)==0||(Integer.parseInt(tile11.getText().toString())%5)==0){
                    tile11.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile11.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile11.setEnabled(false);
                    life--;
                    lifecheck(life);

                }

                return false;
            }
        });
        tile12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile12.getText().toString())%4)==0||(Integer.parseInt(tile12.getText().toString())%5)==0){
                    tile12.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile12.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile12.setEnabled(false);
                    life--;
                    lifecheck(life);


                }

                return false;
            }
        });
        tile13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile13.getText().toString())%4)==0||(Integer.parseInt(tile13.getText().toString())%5)==0){
                    tile13.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile13.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile13.setEnabled(false);
                    life--;
                    lifecheck(life);


                }

                return false;
            }
        });
        tile14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile14, the same flow as tile1.
                if((Integer.parseInt(tile14.getText().toString())%4)==0||(Integer.parseInt(tile14.getText().toString())%5)==0){
                    tile14.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile14.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile14.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // tile15 receives 35 in the fallback case, so it is a target there.
                if((Integer.parseInt(tile15.getText().toString())%4)==0||(Integer.parseInt(tile15.getText().toString())%5)==0){
                    tile15.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile15.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                   tile15.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });

        tile16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile16.getText().toString())%4)==0||(Integer.parseInt(tile16.getText().toString())%5)==0){
                    tile16.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile16.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                  tile16.setEnabled(false);
                    life--;
                    lifecheck(life);




                }

                return false;
            }
        });
        tile17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile17.getText().toString())%4)==0||(Integer.parseInt(tile17.getText().toString())%5)==0){
                    tile17.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile17.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile17.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                return false;
            }
        });
        tile18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile18; taps here and on the other tiles update the one shared
                // score field shown in scoreText.
                if((Integer.parseInt(tile18.getText().toString())%4)==0||(Integer.parseInt(tile18.getText().toString())%5)==0){
                    tile18.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile18.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                   tile18.setEnabled(false);
                    life--;
                    lifecheck(life);

                }

                return false;
            }
        });
        tile19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile19.getText().toString())%4)==0||(Integer.parseInt(tile19.getText().toString())%5)==0){
                    tile19.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile19.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                   tile19.setEnabled(false);
                    life--;
                    lifecheck(life);

                }

                return false;
            }
        });
        tile20.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile20.getText().toString())%4)==0||(Integer.parseInt(tile20.getText().toString())%5)==0){
                    tile20.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile20.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                    tile20.setEnabled(false);
                    life--;
                   lifecheck(life);




                }

                return false;
            }
        });
        tile21.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // tile21 receives 15 in the fallback case, so it is a target there.
                if((Integer.parseInt(tile21.getText().toString())%4)==0||(Integer.parseInt(tile21.getText().toString())%5)==0){
                    tile21.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile21.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                      transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                   tile21.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                return false;
            }
        });
        tile22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile22.getText().toString())%4)==0||(Integer.parseInt(tile22.getText().toString())%5)==0){
                    tile22.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile22.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                   tile22.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                return false;
            }
        });
        tile23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if((Integer.parseInt(tile23.getText().toString())%4)==0||(Integer.parseInt(tile23.getText().toString())%5)==0){
                    tile23.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile23.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                       transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                  tile23.setEnabled(false);
                    life--;
                    lifecheck(life);



                }

                return false;
            }
        });
        tile24.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same check for tile24, the last tile, filled from index 23 of the number array.
                if((Integer.parseInt(tile24.getText().toString())%4)==0||(Integer.parseInt(tile24.getText().toString())%5)==0){
                    tile24.setText(":)");
                    score=score+10;
                    scoreText.setText("Score is "+score);
                    tile24.setEnabled(false);

                    right.start();
                    if((counter*10)==score){
                    transitionalFunction();
                        celebrate.start();


                    }

                }

                else {

                 tile24.setEnabled(false);
                    life--;
                    lifecheck(life);


                }

                return false;
            }
        });


    }
    /**
     * Ends a won round: it shows the win dialog, then after a 3000 ms wait on a background thread
     * starts Mul4_6Activity and finishes this one.
     */
    public void transitionalFunction(){
        win();
        Thread thread=new Thread(){
            public void run(){
                try{
                    // The sleep runs off the main thread so the dialog and the celebrate sound
                    // keep going; any exception, including an interrupt, is swallowed and then no
                    // move happens.
                    sleep(3000);
                    Intent intent=new Intent(getApplicationContext(),Mul4_6Activity.class);
                    startActivity(intent);
                    finish();

                }
                catch (Exception e){

                }
            }
        };
        thread.start();


    }
    /**
     * Restarts the round after the last life is lost: it clears the stars, starts a fresh
     * Mul4_5Activity after 2000 ms, shows the retry dialog and schedules an interstitial.
     */
    public void repeatFunction(){
        stars.setText("");
        Thread thread=new Thread(){
            public void run(){
                try{
                    sleep(2000);
                    // Starting the same class creates a new instance, so score, counter and life
                    // return to their initial values and the tiles are drawn again.
                    Intent intent=new Intent(getApplicationContext(),Mul4_5Activity.class);
                    startActivity(intent);
                    finish();

                }
                catch (Exception e){

                }
            }
        };
        thread.start();
        // The dialog and the ad call run at once on the calling thread while the restart thread is
        // still sleeping.
        retryPopUp();
        addvert();


    }
    /**
     * Plays the miss sound and updates the stars for the current lives; it branches on the field
     * life, which every caller passes as lives.
     */
    public void lifecheck(int lives){

       ohnoSound.start();
        // From the start value of 3, the first miss leaves 2 and shows two stars, the second
        // leaves 1 and shows one star, and the third reaches 0 and restarts.
        if(life==2){
            stars.setText("★★");
        }
        else if(life==1){
            stars.setText("★");
        }
        else if(life==0){
            // Misses made during the 2000 ms before the restart push life below 0; no branch
            // matches then, so only the sound plays.
            repeatFunction();
        }

    }


}
