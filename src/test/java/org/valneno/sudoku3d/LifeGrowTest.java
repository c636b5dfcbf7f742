/*
 * Robolectric tests for the Life board screen and the splash before it. They toggle cells with
 * synthetic touches at cell centres, press the activity's buttons and pick list items from its
 * dialogs. They then check the step label and the set of live cells. The board's getCurrentMap
 * writes that set to the log under the activity's tag, and live() reads it back from there. The
 * auto-play tests let real time pass with sleeps while repeatedly draining the main looper, so
 * they rely on wall-clock timing.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import io.noties.markwon.ext.latex.JLatexAsyncDrawableSpan;
import io.noties.markwon.ext.tables.TableRowSpan;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifeGrowTest {
    private ActivityController<LifeGrowActivity> controller;
    private LifeGrowActivity activity;

    /**
     * Runs every task queued on the main looper; clicks and touches post work there, so each
     * helper calls this before anything is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so its views and binding
        // are ready.
        controller = Robolectric.buildActivity(LifeGrowActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void touch(int action, int row, int column) {
        LifeGrowActivity.GameView view = activity.gameView;
        // Aims at the centre of the cell: with column 2 and a perLength of 40 this is the start
        // padding plus 100.
        float x = view.getPaddingStart() + (column + 0.5f) * view.perLength;
        float y = view.getPaddingTop() + (row + 0.5f) * view.perLength;
        // Event time and meta state are zero; only the action and position matter to the board.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Taps each cell, given as its index in the ExampleData form size * row + column.
     */
    private void tap(int size, int... cells) {
        for (int cell : cells) {
            // Row and column come from the index, e.g. cell 35 at size 6 is row 5, column 5.
            touch(MotionEvent.ACTION_DOWN, cell / size, cell % size);
        }
    }

    /**
     * The live cells, read from the board's own log of its map.
     */
    private Set<Integer> live() {
        // Cleared first so that the last entry under the tag comes from the call below and not
        // from earlier work.
        ShadowLog.clear();
        // The return value is ignored; the call is made only for the comma-separated map it logs.
        activity.gameView.getCurrentMap();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LifeGrowActivity");
        String map = logs.get(logs.size() - 1).msg;
        // An empty message means no live cells; splitting it would yield one empty piece that
        // Integer.valueOf rejects.
        return map.isEmpty() ? new TreeSet<>() : Arrays.stream(map.split(","))
                .map(Integer::valueOf).collect(Collectors.toCollection(TreeSet::new));
    }

    private static Set<Integer> cells(Integer... cells) {
        return new TreeSet<>(Arrays.asList(cells));
    }

    private void click(View button) {
        button.performClick();
        idle();
    }

    private AlertDialog choose(View button, int position) {
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the list item fires the dialog's item listener just as a user's tap would.
        dialog.getListView().performItemClick(null, position, position);
        idle();
        return dialog;
    }

    private String step() {
        return activity.binding.tvStep.getText().toString();
    }

    @Test
    public void splashShowsItsTitleReportsNoAdThenOpensTheBoard() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        // The title is the loading string formatted with 2.
        assertEquals(splash.getString(R.string.loading_data_0_s, 2),
                splash.binding.splashActivityTitle.getText().toString());
        // The ad load fails on the main looper, and the idle above runs that report so the
        // activity can log it under its own tag.
        assertFalse(ShadowLog.getLogsForTag("org.valneno.sudoku3d.WelcomeActivity").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // After 2900 ms of looper time nothing has started yet; 100 ms more reaches 3000 ms, and
        // the board opens.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LifeGrowActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash that is left before the countdown ends opens nothing afterwards.
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        left.pause().stop().destroy();
        // The clock moves well past the 3000 ms point, so any launch still queued by the destroyed
        // splash would show here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void boardIs16By16AndTouchesToggleCells() {
        start();
        assertEquals("0", step());
        // 255 is row 15, column 15, the bottom-right corner; a second tap turns it off again.
        tap(16, 255);
        assertEquals(cells(255), live());
        tap(16, 255);
        assertEquals(cells(), live());

        // A drag toggles each cell it enters once, however many moves it makes inside it.
        touch(MotionEvent.ACTION_DOWN, 2, 2);
        touch(MotionEvent.ACTION_MOVE, 2, 2);
        touch(MotionEvent.ACTION_MOVE, 2, 3);
        touch(MotionEvent.ACTION_MOVE, 2, 3);
        touch(MotionEvent.ACTION_MOVE, 2, 4);
        assertEquals(cells(34, 35, 36), live());
    }

    @Test
    public void nextRunsOneGenerationAndCountsIt() {
        start();
        // 69, 85 and 101 are column 5 in rows 4 to 6, a vertical blinker that turns into row 5,
        // columns 4 to 6.
        tap(16, 69, 85, 101);
        click(activity.binding.btnNext);
        assertEquals(cells(84, 85, 86), live());
        assertEquals("1", step());
    }

    @Test
    public void edgeTypeDecidesWhatLiesBeyondTheEdge() {
        start();
        // A vertical blinker on the left edge: a loop board lets it grow across to column 15.
        tap(16, 64, 80, 96);
        click(activity.binding.btnNext);
        assertEquals(cells(80, 81, 95), live());

        choose(activity.binding.btnEdgeType, 1);
        // Changing the edge type keeps the cells, so the board is cleared before the blinker is
        // placed again.
        click(activity.binding.btnClear);
        tap(16, 64, 80, 96);
        click(activity.binding.btnNext);
        assertEquals(cells(80, 81), live());
    }

    @Test
    public void clearKillsEveryCellAndResetsTheStep() {
        start();
        tap(16, 0, 17, 100);
        click(activity.binding.btnNext);
        click(activity.binding.btnClear);
        assertEquals(cells(), live());
        assertEquals("0", step());
    }

    @Test
    public void randomFillsBetweenASixthAndAHalfOfTheBoard() {
        start();
        for (int i = 0; i < 10; i++) {
            click(activity.binding.btnRandom);
            int count = live().size();
            // With integer division the bounds are 42 inclusive and 128 exclusive.
            assertTrue(String.valueOf(count), count >= 256 / 6 && count < 256 / 2);
        }
    }

    @Test
    public void exampleShowsTheChosenPatternAtItsOwnSize() {
        start();
        AlertDialog dialog = choose(activity.binding.btnExample, 10);
        String[] names = activity.getResources().getStringArray(R.array.conway);
        assertEquals(13, dialog.getListView().getAdapter().getCount());
        assertEquals(names[10], dialog.getListView().getAdapter().getItem(10));
        // The pattern's cells are indexed at the example's own width, not at 16.
        assertEquals(cells(170, 189, 209, 210, 211), live());
        // A glider moves one row down and one column across every four generations.
        for (int i = 0; i < 4; i++) {
            click(activity.binding.btnNext);
        }
        // Every live index is 19 higher than before, so the shape and its spacing are unchanged.
        assertEquals(cells(189, 208, 228, 229, 230), live());
    }

    @Test
    public void sizeStartsAnEmptyBoardOfTheChosenSize() {
        start();
        tap(16, 17);
        // The board is emptied even though cell 17 was live.
        choose(activity.binding.btnSize, 0);
        assertEquals(cells(), live());
        // Taps are computed at width 6 here, so cell 35 is the last cell of that board.
        tap(6, 35);
        assertEquals(cells(35), live());
    }

    private void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Real time must pass because auto play's timing is not driven by the looper clock alone;
        // draining every 5 ms runs whatever it has posted.
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        // Catches anything posted during the final sleep.
        idle();
    }

    private void assertBoardButtonsEnabled(boolean enabled) {
        for (View button : new View[]{activity.binding.btnExample, activity.binding.btnSize,
                activity.binding.btnRandom, activity.binding.btnClear, activity.binding.btnNext}) {
            assertEquals(enabled, button.isEnabled());
        }
        int icon = enabled ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_pause;
        // The auto button shows pause while running and play while stopped.
        assertEquals(icon, shadowOf(activity.binding.btnAuto.getIcon()).getCreatedFromResId());
    }

    /**
     * The buttons are back and, once a generation that was running has ended, the step stays.
     */
    private void assertAutoStopped() throws InterruptedException {
        assertBoardButtonsEnabled(true);
        // Gives a generation that began before the stop time to finish, so the step read next is
        // final.
        runFor(600);
        String stopped = step();
        runFor(1200);
        assertEquals(stopped, step());
    }

    @Test
    public void autoRunsGenerationsUntilTappedAgain() throws InterruptedException {
        start();
        tap(16, 69, 85, 101);
        click(activity.binding.btnAuto);
        assertBoardButtonsEnabled(false);
        // At the default speed, 1200 ms must yield at least two generations.
        runFor(1200);
        assertTrue(Integer.parseInt(step()) >= 2);

        click(activity.binding.btnAuto);
        assertAutoStopped();
    }

    @Test
    public void autoCountsEveryGenerationWhileTheMainThreadIsBusy() throws InterruptedException {
        start();
        // Position 9 is the fast setting that later gives at least ten generations in 1.5 s.
        choose(activity.binding.btnSpeed, 9);
        activity.binding.btnAuto.performClick();
        // The sleep blocks the thread the main looper runs on, so nothing posted there can run;
        // the count must still reach ten once the click below idles.
        Thread.sleep(1000);
        click(activity.binding.btnAuto);
        assertTrue(step(), Integer.parseInt(step()) >= 10);
    }

    @Test
    public void pauseThenPlayAtOnceLeavesOneLoopRunning() throws InterruptedException {
        start();
        // Position 0 is the slow setting, at most two generations in 1.5 s.
        choose(activity.binding.btnSpeed, 0);
        click(activity.binding.btnAuto);
        click(activity.binding.btnAuto);
        // Play, pause and play with no idle between; two loops running at once would roughly
        // double the count.
        click(activity.binding.btnAuto);
        runFor(2500);
        click(activity.binding.btnAuto);
        assertTrue(step(), Integer.parseInt(step()) <= 4);
    }

    @Test
    public void leavingTheScreenStopsAuto() throws InterruptedException {
        start();
        click(activity.binding.btnAuto);
        // Only the pause callback is sent, and that must be enough to stop auto play.
        controller.pause();
        assertAutoStopped();
    }

    @Test
    public void speedSetsTheGenerationsASecond() throws InterruptedException {
        start();
        choose(activity.binding.btnSpeed, 0);
        click(activity.binding.btnAuto);
        runFor(1500);
        click(activity.binding.btnAuto);
        assertTrue(step(), Integer.parseInt(step()) <= 2);

        choose(activity.binding.btnSpeed, 9);
        click(activity.binding.btnClear);
        click(activity.binding.btnAuto);
        runFor(1500);
        click(activity.binding.btnAuto);
        assertTrue(step(), Integer.parseInt(step()) >= 10);
    }

    @Test
    public void helpRendersTheMarkdownPage() throws Exception {
        AppStartTest.installProviders();
        start();
        click(activity.binding.btnHelp);
        // The help intent is captured and built by hand, since Robolectric starts no activity
        // itself.
        Intent help = shadowOf(activity).getNextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, help).setup().get();
        idle();

        Spanned content = (Spanned) intro.tvContent.getText();
        assertTrue(content.toString().contains("Conway's Game of Life"));
        // Table row spans and LaTeX spans show that the page's tables and formulas were rendered,
        // not left as raw text.
        assertTrue(content.getSpans(0, content.length(), TableRowSpan.class).length >= 5);
        assertTrue(content.getSpans(0, content.length(), JLatexAsyncDrawableSpan.class).length >= 1);

        intro.findViewById(R.id.tv_policy).performClick();
        Intent policy = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://apps-policy.example/policy/org.valneno.lifegrow.html",
                policy.getDataString());

        Toolbar toolbar = intro.binding.included.toolbar;
        assertEquals("Help", toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is the toolbar's ImageButton child that draws the navigation
            // icon; clicking it must finish the screen.
            if (child instanceof ImageButton
                    && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        assertTrue(intro.isFinishing());
    }

    /**
     * Birth on 3, survival on 2 or 3, death otherwise, away from the edges.
     */
    @Test
    public void conwayRules() {
        start();
        // The shapes sit away from the edges, so both edge types must give the same result.
        for (int edge = 0; edge < 2; edge++) {
            choose(activity.binding.btnEdgeType, edge);
            click(activity.binding.btnClear);
            // A plus: the centre has 4 neighbours and dies, the arms keep 3, the corners get 3.
            tap(16, 69, 84, 85, 86, 101);
            click(activity.binding.btnNext);
            assertEquals(cells(68, 69, 70, 84, 86, 100, 101, 102), live());

            click(activity.binding.btnClear);
            // A lone cell and a pair both die.
            tap(16, 20, 200, 201);
            click(activity.binding.btnNext);
            assertEquals(cells(), live());
        }
    }

    /**
     * The four corners touch each other on a loop board and stay as a block; on a stable board
     * each stands alone and dies.
     */
    @Test
    public void cornersUnderBothEdgeTypes() {
        start();
        // The four corners: 0, 15, 240 and 255.
        tap(16, 0, 15, 240, 255);
        click(activity.binding.btnNext);
        // On the default loop board each corner sees the other three, a 2x2 block that stays
        // still.
        assertEquals(cells(0, 15, 240, 255), live());

        choose(activity.binding.btnEdgeType, 1);
        // The board is not cleared; the new edge type applies to the cells already there.
        click(activity.binding.btnNext);
        assertEquals(cells(), live());
    }
}
