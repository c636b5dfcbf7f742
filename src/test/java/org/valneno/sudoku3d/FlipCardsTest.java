/*
 * Drives the home screen, the level dialog, the card game and the print sheet through real clicks
 * and touch events. The choreographer is paused before each test, so animations advance only when
 * advance moves the looper clock. idle, settle and opening wait fixed spans: for posted work, for
 * a pair's flips and for the opening flip. The game view's private fields are read by reflection.
 * tap turns a card's touch rectangle into a down and up event at its centre. startGame stores
 * controller and game, and recreatedDialog replaces both with the recreated instance.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/**
 * The game measures its text to draw the cards and the win banner, which takes real graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FlipCardsTest {
    /**
     * Passed as the "name" extra; these are the comma-separated symbols the cards draw from, and
     * one test checks that each card's text appears in this string.
     */
    private static final String DIGITS = "1,2,3,4,5,6,7,8,9,10";
    private ActivityController<FlipCardsActivity> controller;
    private FlipCardsActivity game;

    /**
     * Moves the clock frame by frame: with the choreographer paused, each step runs one frame.
     */
    private static void advance(long millis) {
        // Steps of 17 ms, about one 60 Hz frame. The span is rounded up to whole steps:
        // advance(50) runs steps at 0, 17 and 34, which is 51 ms in all.
        for (long t = 0; t < millis; t += 17) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    /**
     * Counts the pixels of the given colour in what the view draws.
     */
    private static int pixels(View view, int color) {
        // ARGB_8888 keeps full colour, so getPixel can be compared with an exact ARGB value. The
        // view must already be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact matches count, so blended anti-aliased edge pixels are left out.
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    private static void idle() {
        advance(50);
    }

    @Before
    public void pauseChoreographer() {
        // With frames paused, animation frames run only as the test moves the looper clock, so
        // each test decides how far an animation has got.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Lets the flips of a tapped pair end.
     */
    private static void settle() {
        advance(1500);
    }

    /**
     * Lets the opening flip end: on 16 to 20 cards it takes about 3 s.
     */
    private static void opening() {
        advance(4000);
    }

    /**
     * getDeclaredField searches only the owner's own class and not its superclasses; setAccessible
     * lets private fields be read.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private View gameView() {
        return game.findViewById(R.id.game_view);
    }

    /**
     * The cards as the player sees them once they are face up.
     */
    @SuppressWarnings("unchecked")
    private List<FlipCardsActivity.Card> cards() throws ReflectiveOperationException {
        // A copy, so the returned list is detached from the view's own list.
        return new ArrayList<>((List<FlipCardsActivity.Card>) field(gameView(), "cards"));
    }

    private void startGame(String name, String level) {
        Intent intent = new Intent().putExtra("name", name).putExtra("level", level);
        // setup takes the activity through create, start and resume and makes it visible; opening
        // then waits for the opening flip so the board takes taps.
        controller = Robolectric.buildActivity(FlipCardsActivity.class, intent).setup();
        game = controller.get();
        opening();
    }

    /**
     * Recreates the game from its saved state, as a rotation does.
     */
    private DialogFragment recreatedDialog(String tag) {
        Bundle state = new Bundle();
        // Saving after stop and then destroying mirrors a configuration change. The same bundle is
        // handed to the new instance, whose fragment manager restores the dialog by its tag.
        controller.pause().stop().saveInstanceState(state).destroy();
        controller = Robolectric.buildActivity(FlipCardsActivity.class, game.getIntent()).setup(state);
        game = controller.get();
        idle();
        return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void tap(FlipCardsActivity.Card card) {
        View view = gameView();
        // touchCellRect is in content coordinates, so the view's start and top padding are added
        // to get a point inside the view.
        float x = view.getPaddingStart() + card.touchCellRect.centerX();
        float y = view.getPaddingTop() + card.touchCellRect.centerY();
        // Down and up share time 0, so the view sees an instant tap, never a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String flips(int count) {
        // Builds the expected counter text from the same string resource, so the comparison
        // doesn't depend on its wording.
        return MessageFormat.format(game.getString(R.string.flip_count), count);
    }

    private String flipCount() {
        return game.binding.tvFlipCount.getText().toString();
    }

    private static boolean open(FlipCardsActivity.Card card) {
        // A card is open when it is drawing its foreground drawable; being open does not mean it
        // has been found.
        return card.drawable == card.foreground;
    }

    private Map<String, List<FlipCardsActivity.Card>> byText() throws ReflectiveOperationException {
        Map<String, List<FlipCardsActivity.Card>> byText = new LinkedHashMap<>();
        for (FlipCardsActivity.Card card : cards()) {
            // LinkedHashMap keeps first-seen order, so the first group holds the text of the first
            // card in the list.
            byText.computeIfAbsent(card.text, text -> new ArrayList<>()).add(card);
        }
        return byText;
    }

    private FlipCardsActivity.Card otherThan(String text) throws ReflectiveOperationException {
        for (FlipCardsActivity.Card card : cards()) {
            if (!card.text.equals(text)) {
                return card;
            }
        }
        // Reached only when every card on the board has the same text.
        throw new AssertionError("every card shows " + text);
    }

    private void winGame() throws ReflectiveOperationException {
        for (List<FlipCardsActivity.Card> same : byText().values()) {
            // Taps the cards of each group two at a time, with a settle after each pair so no two
            // flips overlap. A leftover odd card is skipped.
            for (int i = 0; i + 1 < same.size(); i += 2) {
                tap(same.get(i));
                tap(same.get(i + 1));
                settle();
            }
        }
    }

    private void assertBoard(int columns, int rows) throws ReflectiveOperationException {
        List<FlipCardsActivity.Card> cards = cards();
        assertEquals(columns * rows, cards.size());
        for (FlipCardsActivity.Card card : cards) {
            // Checks each index is below the size, so "4x5" allows indexX 0 to 3 and indexY 0 to
            // 4.
            assertTrue(card.indexX < columns && card.indexY < rows);
        }
    }

    @Test
    public void homeShowsTilesMenuAndAnEmptyBanner() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView tiles = home.binding.recyclerView;
        MainActivity.MyAdapter adapter = (MainActivity.MyAdapter) tiles.getAdapter();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            MainActivity.VH holder = (MainActivity.VH) tiles.getChildViewHolder(tiles.getChildAt(i));
            // getAdapterPosition ties each laid-out row back to its data item, so every visible
            // label is checked against its own tile.
            assertEquals(adapter.list.get(holder.getAdapterPosition()).getName(),
                    holder.itemMainBinding.tvName.getText().toString());
        }
        // Tiles 0 and 2 share a top while tile 3 sits lower, so the grid must have three columns.
        assertEquals(tiles.getChildAt(0).getTop(), tiles.getChildAt(2).getTop());
        assertTrue(tiles.getChildAt(3).getTop() > tiles.getChildAt(2).getTop());
        // No ad loads under the test, so the ad view has no child and takes no height.
        assertEquals(0, home.binding.adView.getChildCount());
        assertEquals(0, home.binding.adView.getHeight());

        // performIdentifierAction returns true only when the menu item's action is handled.
        assertTrue(home.binding.toolbar.getMenu().performIdentifierAction(R.id.action_privacy_policy, 0));
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://apps.example/policy/org.valneno.lifegrow.html", policy.getDataString());
    }

    @Test
    public void levelDialogOpensTheGameWithTheTilesSymbols() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView tiles = home.binding.recyclerView;
        ((MainActivity.VH) tiles.findViewHolderForAdapterPosition(2)).itemMainBinding.mask.performClick();
        idle();
        LevelDialogFragment dialog = (LevelDialogFragment) home.getSupportFragmentManager().findFragmentByTag("stateless");
        RecyclerView levels = dialog.binding.recyclerView;
        // One row per entry of Constants.levels, and row 3 must show that entry's text.
        assertEquals(Constants.levels.length, levels.getAdapter().getItemCount());
        LevelDialogFragment.VH row = (LevelDialogFragment.VH) levels.findViewHolderForAdapterPosition(3);
        assertEquals(Constants.levels[3], row.binding.btnLevel.getText().toString());

        row.binding.btnLevel.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FlipCardsActivity.class.getName(), intent.getComponent().getClassName());
        // The tile's content, not its name, becomes the game's "name" extra.
        assertEquals(((MainActivity.MyAdapter) tiles.getAdapter()).list.get(2).getContent(),
                intent.getStringExtra("name"));
        assertEquals(Constants.levels[3], intent.getStringExtra("level"));

        dialog.binding.btnClose.performClick();
        idle();
        // After the close and an idle, the fragment manager no longer holds the dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("stateless"));
    }

    @Test
    public void gameOpensItsBoardFlipsAllCardsThenTakesTouches() throws ReflectiveOperationException {
        Intent intent = new Intent().putExtra("name", DIGITS).putExtra("level", "4x5");
        game = Robolectric.buildActivity(FlipCardsActivity.class, intent).setup().get();
        // Only 50 ms have passed and the opening flip is still running, so the view must be
        // disabled and the counter must read zero flips.
        idle();
        assertBoard(4, 5);
        assertFalse(gameView().isEnabled());
        assertEquals(flips(0), flipCount());
        opening();
        assertTrue(gameView().isEnabled());
        for (FlipCardsActivity.Card card : cards()) {
            assertFalse(open(card));
        }
    }

    @Test
    public void aMatchingPairStaysOpenAsFound() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        List<FlipCardsActivity.Card> pair = byText().values().iterator().next();
        tap(pair.get(0));
        tap(pair.get(1));
        settle();
        // Cards in the same group share their text, so this pair matches.
        assertTrue(pair.get(0).found && pair.get(1).found);
        assertTrue(open(pair.get(0)) && open(pair.get(1)));
        // Each tap that flips a card adds one, so a pair counts two.
        assertEquals(flips(2), flipCount());

        // A found card takes no more taps.
        tap(pair.get(0));
        settle();
        assertEquals(flips(2), flipCount());
        assertTrue(open(pair.get(0)));
    }

    @Test
    public void aMismatchFlipsBothBack() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        FlipCardsActivity.Card first = cards().get(0);
        // otherThan returns a card with different text, so this pair can't match.
        FlipCardsActivity.Card second = otherThan(first.text);
        tap(first);
        tap(second);
        settle();
        assertFalse(first.found || second.found);
        // settle waits long enough for both cards to turn face down again.
        assertFalse(open(first) || open(second));
        assertEquals(flips(2), flipCount());
    }

    @Test
    public void tappingAnOpenCardFlipsItBack() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        FlipCardsActivity.Card card = cards().get(5);
        tap(card);
        settle();
        assertTrue(open(card));
        tap(card);
        settle();
        assertFalse(open(card));
        assertFalse(card.found);
        // Closing a card by tapping it again still counts as a flip.
        assertEquals(flips(2), flipCount());

        // The closed card starts a fresh pair: a matching second tap finds it.
        List<FlipCardsActivity.Card> same = byText().get(card.text);
        // same holds both cards with this text; twin is whichever of the two is not card.
        FlipCardsActivity.Card twin = same.get(same.get(0) == card ? 1 : 0);
        tap(card);
        tap(twin);
        settle();
        assertTrue(card.found && twin.found);
    }

    @Test
    public void winningShowsTheBannerAndDialogThenAgainStartsANewGame() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        winGame();
        Object view = gameView();
        // isWin and winMoveAnimator are private to the game view and read by reflection. The
        // banner animation must still be running once the last pair has settled.
        assertTrue((Boolean) field(view, "isWin"));
        ObjectAnimator banner = (ObjectAnimator) field(view, "winMoveAnimator");
        assertTrue(banner.isRunning());
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("win dialog");
        assertNotNull(dialog);

        // tv_again belongs to the dialog's own window, so it is found through getDialog.
        dialog.getDialog().findViewById(R.id.tv_again).performClick();
        idle();
        // A new game has to stop the banner, clear isWin, zero the counter and rebuild the 4x4
        // board with every card unfound, all without finishing the activity.
        assertFalse(banner.isRunning());
        assertFalse((Boolean) field(view, "isWin"));
        assertEquals(flips(0), flipCount());
        assertBoard(4, 4);
        for (FlipCardsActivity.Card card : cards()) {
            assertFalse(card.found);
        }
        assertFalse(game.isFinishing());
    }

    @Test
    public void homeFromTheWinDialogLeavesTheGame() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        winGame();
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("win dialog");
        dialog.getDialog().findViewById(R.id.tv_home).performClick();
        idle();
        // isFinishing confirms that finish was called.
        assertTrue(game.isFinishing());
    }

    @Test
    public void openDialogsComeBackWhenTheScreenIsRecreated() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        game.binding.btnLevel.performClick();
        idle();
        // The level dialog must come back after recreation and still be showing. The recreated
        // game starts with its own opening flip, so opening waits that out before the pairs are
        // tapped.
        DialogFragment levels = recreatedDialog("stateless");
        assertTrue(levels.getDialog().isShowing());
        levels.getDialog().findViewById(R.id.btn_close).performClick();
        opening();

        winGame();
        // Recreating after the win must restore the "win dialog" as well.
        assertTrue(recreatedDialog("win dialog").getDialog().isShowing());
    }

    @Test
    public void appBarGoesHomeOrRestartsAtAChosenLevel() throws ReflectiveOperationException {
        startGame(DIGITS, "4x4");
        game.binding.btnLevel.performClick();
        idle();
        LevelDialogFragment dialog = (LevelDialogFragment) game.getSupportFragmentManager().findFragmentByTag("stateless");
        ((LevelDialogFragment.VH) dialog.binding.recyclerView.findViewHolderForAdapterPosition(2))
                .binding.btnLevel.performClick();
        // Row 2 shows Constants.levels[2], which must produce a board 4 cards across and 6 down.
        settle();
        assertBoard(4, 6);
        // Changing the level keeps the same symbols, and every card's text comes from them.
        assertEquals(DIGITS, game.items);
        for (FlipCardsActivity.Card card : cards()) {
            assertTrue(DIGITS.contains(card.text));
        }

        game.binding.btnHome.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void everyLevelOpensABoardOfItsSize() throws ReflectiveOperationException {
        for (String level : Constants.levels) {
            // Each pass builds a fresh activity. The level splits on "x" into columns and rows, so
            // "4x5" gives 4 columns and 5 rows.
            startGame(DIGITS, level);
            String[] size = level.split("x");
            assertBoard(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        }
    }

    @Test
    public void printSavesTheSheetAndOpensItToPrintOrShare() throws Exception {
        // The sheet is saved through the FileProvider, so the providers must be installed first.
        AppStartTest.installProviders();
        startGame(DIGITS, "4x4");
        game.binding.btnPrint.performClick();
        // The wait overlay must show as soon as printing starts.
        assertEquals(View.VISIBLE, game.binding.viewWait.getVisibility());
        Intent print = null;
        // Sleeping in real time gives work on another thread time to finish, and idle runs
        // whatever it posts back to the main thread. After 30 s the loop gives up with print still
        // null, and the next assertion then fails.
        for (long end = System.currentTimeMillis() + 30000; print == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
            print = shadowOf(game).getNextStartedActivity();
        }
        assertEquals(PrintTemplateActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(View.GONE, game.binding.viewWait.getVisibility());

        // The sheet holds the cards in four rows of four; each card shows its text in its middle.
        Uri uri = print.getParcelableExtra("imageUri");
        Bitmap sheet;
        try (InputStream in = game.getContentResolver().openInputStream(uri)) {
            sheet = BitmapFactory.decodeStream(in);
        }
        // The cells sit in a 4 by 4 grid: three 50-px gaps are taken from 1400 and 2100. A cell is
        // 312.5 by 487.5, and the grid starts at x 200, y 450. Column 1, row 0 has its centre at
        // (718, 693).
        assertEquals(1800, sheet.getWidth());
        float cellWidth = (1400 - 150) / 4f, cellHeight = (2100 - 150) / 4f;
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                int left = (int) (200 + column * (cellWidth + 50) + cellWidth / 2);
                int top = (int) (450 + row * (cellHeight + 50) + cellHeight / 2);
                boolean inked = false;
                // A 160-px square around each cell centre must hold at least one pixel that isn't
                // white; the loops stop at the first one found.
                for (int x = left - 80; x < left + 80 && !inked; x++) {
                    for (int y = top - 80; y < top + 80 && !inked; y++) {
                        inked = sheet.getPixel(x, y) != Color.WHITE;
                    }
                }
                assertTrue(row + "," + column, inked);
            }
        }

        PrintTemplateActivity template = Robolectric.buildActivity(PrintTemplateActivity.class, print).setup().get();
        // The template must have decoded the saved image into its ImageView.
        assertNotNull(((ImageView) template.findViewById(R.id.iv)).getDrawable());
        idle();
        // Each button shows its own placeholder untinted: a white word on the placeholder's colour.
        assertTrue(pixels(template.findViewById(R.id.fab_share), 0xFFAD1457) > 1000);
        assertTrue(pixels(template.findViewById(R.id.fab_share), Color.WHITE) > 100);
        assertTrue(pixels(template.findViewById(R.id.fab_print), 0xFF00695C) > 1000);
        assertTrue(pixels(template.findViewById(R.id.fab_print), Color.WHITE) > 100);

        template.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(template).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share intent must carry the same Uri the game saved, with a read grant for the
        // receiver.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Robolectric has no print service: the print manager that takes the job says so.
        ShadowLog.clear();
        template.findViewById(R.id.fab_print).performClick();
        // The first PrintManager log line shows that the print call reached the framework.
        assertEquals("Feature android.software.print not available",
                ShadowLog.getLogsForTag("PrintManager").get(0).msg);
    }
}
