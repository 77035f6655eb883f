/*
 * Drives each round under Robolectric using the board it actually drew. The parameter table pairs
 * a round class with its divisors and the round it must hand over to. Each test builds the
 * activity with setup(), reads tile numbers from the views and taps with a single ACTION_DOWN. The
 * rounds switch activities from sleeping background threads, so the helpers poll with Thread.sleep
 * for the started intent and for isFinishing rather than advancing the looper.
 */
package org.renteto.application.mathslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays every round as the system starts it: a won round moves on, a lost one starts again. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RoundTest {

    /**
     * name = {0} labels each case by its round class; the last row wraps back to Mul3_4Activity,
     * closing the cycle of rounds.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> rounds() {
        return Arrays.asList(new Object[][] {
            {Mul3_4Activity.class, new int[] {3, 4}, Mul3_5Activity.class},
            {Mul3_5Activity.class, new int[] {3, 5}, Mul3_7Activity.class},
            {Mul3_7Activity.class, new int[] {3, 7}, Mul3_9Activity.class},
            {Mul3_9Activity.class, new int[] {3, 9}, Mul4_5Activity.class},
            {Mul4_5Activity.class, new int[] {4, 5}, Mul4_6Activity.class},
            {Mul4_6Activity.class, new int[] {4, 6}, Mul4_7Activity.class},
            {Mul4_7Activity.class, new int[] {4, 7}, Mul6Activity.class},
            {Mul6Activity.class, new int[] {6}, Mul7Activity.class},
            {Mul7Activity.class, new int[] {7}, Mul7_9Activity.class},
            {Mul7_9Activity.class, new int[] {7, 9}, Mul8_9Activity.class},
            {Mul8_9Activity.class, new int[] {8, 9}, Mul8_10Activity.class},
            {Mul8_10Activity.class, new int[] {8, 10}, Mul9_10Activity.class},
            {Mul9_10Activity.class, new int[] {9, 10}, Mul3_4Activity.class},
        });
    }

    private final Class<? extends Activity> round;
    private final int[] divisors;
    private final Class<? extends Activity> next;
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public RoundTest(Class<? extends Activity> round, int[] divisors, Class<? extends Activity> next) {
        this.round = round;
        this.divisors = divisors;
        this.next = next;
    }

    @Before
    public void startRound() {
        // Gives every data source an empty MediaInfo, so ShadowMediaPlayer can build the players
        // the rounds create in onCreate.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // setup() runs create, start, postCreate, resume and visible, so onCreate, onStart and
        // onResume have all run before a test begins.
        controller = Robolectric.buildActivity(round).setup();
        activity = controller.get();
    }

    @Test
    public void findingEveryMultipleWinsAndStartsTheNextRound() throws Exception {
        // Arrays.toString gives "[8, 9]" and the regex strips the brackets and spaces, leaving
        // "8,9"; a single divisor such as {6} gives "6".
        String label = Arrays.toString(divisors).replaceAll("[\\[\\] ]", "");
        assertEquals("Find×" + label, text(R.id.find));
        int found = 0;
        for (TextView tile : tiles()) {
            if (isMultiple(Integer.parseInt(tile.getText().toString()))) {
                tap(tile);
                tap(tile); // a found tile counts once
                found++;
                assertEquals(":)", tile.getText().toString());
            }
        }
        // Each right tile adds 10, e.g. five found tiles give "Score is 50"; the last of them also
        // opens the win dialog.
        assertEquals("Score is " + found * 10, text(R.id.score));
        assertEquals("Congratulations", dialogText());
        // nextStartedRound waits out the round's 3000 ms sleep before the intent appears.
        assertEquals(next.getName(), nextStartedRound());
        assertFinishes();
    }

    @Test
    public void threeWrongTapsRetryTheSameRound() throws Exception {
        List<String> stars = new ArrayList<>();
        for (TextView tile : tiles()) {
            // Stops after four wrong tiles: three use up the lives and the fourth lands while the
            // restart thread is still sleeping.
            if (stars.size() < 4 && !isMultiple(Integer.parseInt(tile.getText().toString()))) {
                tap(tile);
                tap(tile); // a wrong tile costs one life only
                stars.add(text(R.id.stars));
            }
        }
        // Trace: life 2 shows two stars and 1 shows one; 0 clears the view and schedules the
        // restart, and -1 leaves it empty.
        assertEquals(Arrays.asList("★★", "★", "", ""), stars);
        assertEquals("Retry!", dialogText());
        assertEquals(round.getName(), nextStartedRound());
        assertFinishes();
        Thread.sleep(500); // a wrong tap while the restart waits starts no second round
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aClosedRoundReleasesItsSoundsAndShowsNoAdvert() throws Exception {
        controller.pause().stop().destroy(); // the advert has loaded, so onDestroy schedules a show
        // Ten seconds on the main looper covers the 5000 to 6999 ms advert delay and the 5000 ms
        // dialog timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // An empty log for that tag is taken to mean that no interstitial was shown after destroy.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        for (Field field : round.getDeclaredFields()) {
            field.setAccessible(true);
            Object player = field.get(activity);
            if (field.getType() == MediaPlayer.class && player != null) { // some are never made
                // release() puts a ShadowMediaPlayer into END, so every player the round made must
                // be there.
                assertEquals(field.getName(), ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player).getState());
            }
        }
    }

    /** A round that has started the next one is left, so that back does not return to it. */
    private void assertFinishes() throws InterruptedException {
        // Polls for up to one second, because finish() is called from the background thread right
        // after startActivity.
        for (int wait = 0; !activity.isFinishing() && wait < 10; wait++) {
            Thread.sleep(100);
        }
        assertTrue(activity.isFinishing());
    }

    private boolean isMultiple(int number) {
        for (int divisor : divisors) {
            if (number % divisor == 0) {
                return true;
            }
        }
        return false;
    }

    private List<TextView> tiles() {
        List<TextView> tiles = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            // Finds the tiles by resource name tv1..tv24, in the same order the rounds fill their
            // tiles array.
            int id = activity.getResources().getIdentifier("tv" + i, "id", activity.getPackageName());
            tiles.add(activity.findViewById(id));
        }
        return tiles;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN is enough because the rounds act on any event that reaches their
        // listener; a disabled tile's listener is not called at all.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView)).getText().toString();
    }

    /** The rounds start the next one from a thread that first sleeps for a few seconds. */
    private static String nextStartedRound() throws InterruptedException {
        Intent started = null;
        // Up to 100 polls of 100 ms, 10 s in all, enough for the 2000 or 3000 ms sleep before
        // startActivity.
        for (int wait = 0; started == null && wait < 100; wait++) {
            Thread.sleep(100);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no round was started", started);
        return started.getComponent().getClassName();
    }
}
