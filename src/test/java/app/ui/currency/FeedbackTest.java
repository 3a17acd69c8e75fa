/*
 * Drives the feedback screen from the drawer and checks how submit handles three inputs. An empty
 * suggestion and a short one each give their own toast. A longer one opens a chooser around a
 * message/rfc822 intent whose text starts with the suggestion and then carries the app name and
 * the Android release.
 */
package app.ui.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import world.language.allcurrency.AppTest;
import world.language.allcurrency.MainActivity;
import world.language.allcurrency.R;

/**
 * Reuses CurrencyTest.drawer to open the screen, and finds the fragment under R.id.fram in the
 * same way.
 */
public class FeedbackTest extends AppTest {

    @Test
    public void suggestionToastsOrMailChooser() {
        MainActivity main = startMain();
        CurrencyTest.drawer(main, R.id.feedback);
        FeedbackFragment f = (FeedbackFragment) main.getSupportFragmentManager().f.get(R.id.fram);
        f.submitButton.performClick();
        assertEquals(main.getString(R.string.feedback_activity_toast_enter_suggestion), ShadowToast.getTextOfLatestToast());
        // This is 19 characters padded but 15 without the spaces, and the screen rejects it as too
        // short.
        f.suggestionEdit.setText("  fifteen chars!!  ");
        f.submitButton.performClick();
        assertEquals(main.getString(R.string.feedback_activity_toast_suggestion_too_short), ShadowToast.getTextOfLatestToast());
        f.suggestionEdit.setText("Please add more currencies");
        f.submitButton.performClick();
        // The chooser carries the actual mail intent in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, mail.getPackage()); // the pinned mail app is not installed here
        // message/rfc822 limits the chooser to apps that handle email.
        assertEquals("message/rfc822", mail.getType());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the suggestion and a newline. It then holds the app name, a space
        // and a newline, followed by the version label, a space and Build.VERSION.RELEASE.
        assertTrue(text, text.startsWith("Please add more currencies\n"));
        assertTrue(text, text.contains(main.getString(R.string.app_name) + " \n"
                + main.getString(R.string.feedback_version_detail) + " " + Build.VERSION.RELEASE));
    }
}
