/*
 * Drives MainActivity through its drawer, its screen switching and its back-press handling,
 * checking the title, the views and the drawer state after each step. Each test starts the
 * activity with startMain from the parent AppTest class. The click helper finds exactly one view
 * by its text or content description, taps it and then calls idle before the next assertion reads
 * the screen.
 */
package world.language.allcurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class MainActivityTest extends AppTest {

    /** Clicks the one view under root that shows this text or content description. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Content descriptions are searched too because icon buttons carry no text; the toolbar's
        // navigation button is found only by its "Open navigation drawer" description.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The searched text doubles as the failure message; zero matches and several matches both
        // fail, so no arbitrary view is ever clicked.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        idle();
    }

    @Test
    public void startShowsTranslatorInDrawerLayout() {
        MainActivity activity = startMain();
        assertEquals("Language Translator", activity.getTitle().toString());
        assertTrue(activity.findViewById(R.id.etInput).isShown());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerSwitchesScreensAndCloses() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View navigation = activity.findViewById(R.id.nav_view);
        // The two arrays are parallel: each title is paired with a view id expected inside
        // R.id.fram once that screen shows. The last pair returns to the translator, so the loop
        // ends where startMain began.
        String[] screens = {"Currency Converter", "Feedback", "Language Translator"};
        int[] views = {R.id.base_spinner, R.id.activity_feedback_btn_submit, R.id.etInput};
        for (int i = 0; i < views.length; i++) {
            click(activity.findViewById(R.id.toolbar), "Open navigation drawer");
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            click(navigation, screens[i]);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            assertEquals(screens[i], activity.getTitle().toString());
            // Searching under R.id.fram checks that the view sits in the screen container, not
            // just anywhere in the activity.
            assertNotNull(activity.findViewById(R.id.fram).findViewById(views[i]));
        }
    }

    @Test
    public void backClosesDrawerElseAsksForSecondPressWithinTwoSeconds() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // With the drawer open, back only closes it, so no exit prompt starts here.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Idling the main looper for 2100 ms moves past the two-second window the previous press
        // opened. The next press therefore counts as a first press again, and only the one after
        // it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse("the 2 s window has passed", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
