/*
 * Drives the app under Robolectric: each screen is built directly or from the intent the previous
 * screen queued, grid taps are synthesized as touch events, and Volley results are awaited by
 * polling. Volley delivers its results through the main looper, which Robolectric runs only when
 * waitFor or tap idles it. One test routes HTTP through a proxy and clears those system properties
 * afterwards.
 */
package com.velmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.activity.CategoryActivity;
import com.velmeria.activity.Decorate;
import com.velmeria.activity.MainActivity;
import com.velmeria.activity.PrivacyActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import module.base.Session;
import module.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The app's screens, from the launcher on; the online cases need stubs/frames-host.sh running. */
@RunWith(RobolectricTestRunner.class)
public class FramesAppTest {

    /**
     * Base of the frame URLs the host serves; the online test expects the tapped portrait
     * thumbnail to open HOST + potrait/large/1.png.
     */
    private static final String HOST = "http://www.frames-host.example/frame/missu/";

    @Test
    public void launcherOpensEachCategoryAndThePrivacyScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.landscape, R.id.potrait, R.id.square, R.id.face};
        // Expected framename, sourcecount and categoryname for each button, in the order of
        // buttons; sourcecount is stored as text and parsed back.
        String[][] extras = {{"landscape", "10", "newlandscape"}, {"potrait", "10", "newpotrait"},
            {"square", "10", "newsquare"}, {"face", "9", "newfaces"}};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the start caused by its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(extras[i][0], intent.getStringExtra("framename"));
            assertEquals(Integer.parseInt(extras[i][1]), intent.getIntExtra("sourcecount", -1));
            assertEquals(extras[i][2], intent.getStringExtra("categoryname"));
        }
        main.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(),
            shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFetchListsBuiltInFramesAndTapOpensOneInDecorate() {
        // A proxy on a closed port stands for an unreachable frames host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set before the category opens, so its fetch goes through the proxy, which Volley's
        // HttpURLConnection stack honours; cleared in finally so later tests reach the host
        // directly.
        System.setProperty("http.proxyPort", "9");
        try {
            CategoryActivity category = openCategory(AppConstants.landframe, AppConstants.landframecount, "newlandscape");
            RecyclerView grid = category.findViewById(R.id.recycler_view);
            waitFor(() -> grid.getAdapter().getItemCount() > 0);
            // With the host unreachable, only the ten built-in landscape frames are listed.
            assertEquals(10, grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // Landscape uses two columns, and each cell is the grid width halved with integer
            // division, e.g. 1080 gives 540.
            assertEquals(grid.getWidth() / 2, grid.getLayoutManager().findViewByPosition(0).getWidth());

            Decorate decorate = tap(category, grid, 3);
            // Position 3 is below sourcecount, so the picked URL is the drawable URI with the
            // position appended.
            assertEquals("android.resource://com.velmeria/drawable/landscape3", Session.getInstance().getImageUrl());
            assertNotNull(((ImageView) decorate.findViewById(R.id.frame)).getDrawable());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void categoryListsBuiltInThenOnlineFramesAndOpensAnOnlineOne() {
        CategoryActivity category = openCategory(AppConstants.potraitframe, AppConstants.potraitframecount, "newpotrait");
        RecyclerView grid = category.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // Ten built-in portrait frames followed by the three entries the host lists for this
        // category.
        assertEquals(10 + 3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Built-in frames come first: position 0 shows drawable potrait0, one column wide.
        ImageView first = (ImageView) grid.getLayoutManager().findViewByPosition(0);
        assertNotNull(first.getDrawable());
        assertEquals(grid.getWidth() / 3, first.getWidth());

        // Position 10 is the first online cell, since built-in frames fill positions 0 to 9.
        Decorate decorate = tap(category, grid, 10);
        ImageView thumbnail = (ImageView) grid.getLayoutManager().findViewByPosition(10);
        // Waits until that cell's thumbnail download has been delivered.
        waitFor(() -> thumbnail.getDrawable() != null);
        assertEquals(HOST + "potrait/large/1.png", Session.getInstance().getImageUrl());
        ImageView frame = decorate.findViewById(R.id.frame);
        // Decorate fetches the large URL itself, so its drawable is set only once that download is
        // delivered.
        waitFor(() -> frame.getDrawable() != null);
    }

    @Test
    public void categoryWithoutAnEntryListsBuiltInFramesAlone() {
        CategoryActivity category = openCategory(AppConstants.faceframe, AppConstants.faceframecount, "newfaces");
        RecyclerView grid = category.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // No online entries reach the grid for faces, so only its nine built-in frames appear, in
        // three columns.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void backFinishesTheCategoryScreen() {
        CategoryActivity category = openCategory(AppConstants.squareframe, AppConstants.squareframecount, "newsquare");
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }

    @Test
    public void privacyScreenShowsItsTextsUnderAnActionBarAndCloses() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ActionBar bar = privacy.getSupportActionBar();
        assertTrue(bar.isShowing());
        // Tests the DISPLAY_HOME_AS_UP bit of the display options, which is what shows the up
        // arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        int[] texts = {R.id.privacy2, R.id.privacy4, R.id.privacy6, R.id.privacy8, R.id.privacy10, R.id.privacy14,
            R.id.privacy16, R.id.privacy18, R.id.privacy20, R.id.privacy22, R.id.privacy24};
        for (int id : texts) {
            assertTrue(((TextView) privacy.findViewById(id)).getText().length() > 0);
        }
        // Selecting the home item must be handled, returning true, and must finish the screen.
        assertTrue(privacy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(privacy.isFinishing());

        // A fresh instance is built because the first one is already finishing.
        PrivacyActivity other = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void fontArrayListsTheBundledFontsAsAssetPaths() throws Exception {
        Activity context = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] fonts = AppConstants.getFontArray(context).toArray(new String[0]);
        // Sorted so the comparison does not depend on the order getFontArray returns.
        Arrays.sort(fonts);
        assertEquals(Arrays.asList("All_Fonts/DejaVuSansMono-Bold.ttf", "All_Fonts/DejaVuSansMono.ttf"),
            Arrays.asList(fonts));
        // Opening the first path proves it names a real asset; a missing file throws and fails the
        // test.
        context.getAssets().open(fonts[0]).close();
    }

    /** Opens the category the way the launcher does. */
    private static CategoryActivity openCategory(String framename, int sourcecount, String categoryname) {
        // Uses the same three extra keys as MainActivity.openCategory; setup() takes the activity
        // through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
            .putExtra("framename", framename)
            .putExtra("sourcecount", sourcecount)
            .putExtra("categoryname", categoryname);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /** Taps the grid cell at position, then starts the Decorate screen that the tap asked for. */
    private static Decorate tap(CategoryActivity category, RecyclerView grid, int position) {
        // Scrolling and then idling the main looper lays the cell out, so findViewByPosition finds
        // it even if it was off screen.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // Cell centre in the grid's coordinates, since getX and getY are relative to the parent.
        float x = cell.getX() + cell.getWidth() / 2f;
        float y = cell.getY() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // GestureDetector reports onSingleTapUp on ACTION_UP, so the click fires on the second
        // event; the first one sets up the tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(Decorate.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds Decorate from it.
        return Robolectric.buildActivity(Decorate.class, intent).setup().get();
    }

    /** Volley answers on its own threads: runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Fails after 10 seconds; each round sleeps 20 ms so Volley's threads can work, then idles
        // the main looper to run their posted deliveries.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
