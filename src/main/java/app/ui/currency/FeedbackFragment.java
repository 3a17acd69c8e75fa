/*
 * Collects a typed suggestion and hands it to a mail app as a send intent. The submit listener
 * rejects blank text and text of 15 or fewer trimmed characters with toasts. Longer text is sent
 * with the app name and feedback title as subject, and a body that appends the app name, OS
 * release, device model and, in the first attempt only, the country name. That first attempt
 * targets one mail package with an HTML type; on any exception it builds a message/rfc822 intent
 * without a package and opens a chooser.
 */
package app.ui.currency;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import world.language.allcurrency.R;

public class FeedbackFragment extends Fragment {

    public Button submitButton;
    public EditText suggestionEdit;
    public TextView feedbackLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e().setTitle("Feedback");
        submitButton =  view.findViewById(R.id.activity_feedback_btn_submit);
        suggestionEdit = view.findViewById(R.id.activity_feedback_edittext_suggestion);
        feedbackLabel =  view.findViewById(R.id.activity_feedback_tv_your_feedback);
        // Read once when the view is created, from the configuration locale, so the country in the
        // message reflects the locale at that moment.
        final String countryName = e().getResources().getConfiguration().locale.getDisplayCountry();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                if (suggestionEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(e(), o().getString(R.string.feedback_activity_toast_enter_suggestion), Toast.LENGTH_SHORT).show();
                } else if (suggestionEdit.getText().toString().trim().length() > 15) {
                    try {
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[]{"support@feedback.example"});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                o().getString(R.string.app_name) + " " +
                                        o().getString(R.string.title_activity_feedback));
                        emailIntent
                                .putExtra(android.content.Intent.EXTRA_TEXT,
                                        suggestionEdit.getText().toString().trim() +
                                                "\n\n\n------------------------------\n"
                                                + o().getString(R.string.app_name)
                                                + " \n"
                                                + o().getString(
                                                R.string.feedback_version_detail)
                                                + " "
                                                + android.os.Build.VERSION.RELEASE
                                                + "  "
                                                + android.os.Build.MODEL
                                                + "\nCountry Name: " + countryName);
                        emailIntent.setType("text/html");
                        // The intent is pinned to one mail package. If that package is not
                        // installed, or anything in this block throws, the catch sends an unpinned
                        // intent instead.
                        emailIntent.setPackage("com.google.android.gm");
                        // A null result means no installed activity matches the pinned package,
                        // and the thrown exception sends control to the fallback below.
                        if (emailIntent.resolveActivity(e().getPackageManager()) == null) {
                            throw new ActivityNotFoundException();
                        }
                        startActivity(Intent.createChooser(
                                emailIntent,
                                o().getString(
                                        R.string.feedback_activity_toast_select_email_client)));

                    } catch (Exception ex) {
                        // No package is set here, so the chooser lists any app that accepts the
                        // message/rfc822 type; this body omits the country line.
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[]{"support@feedback.example"});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                o().getString(R.string.app_name) + " " +
                                        o().getString(R.string.title_activity_feedback));
                        emailIntent
                                .putExtra(android.content.Intent.EXTRA_TEXT,
                                        suggestionEdit.getText().toString().trim() +
                                                "\n\n\n------------------------------\n"
                                                + o().getString(R.string.app_name)
                                                + " \n"
                                                + o().getString(
                                                R.string.feedback_version_detail)
                                                + " "
                                                + android.os.Build.VERSION.RELEASE
                                                + "  "
                                                + android.os.Build.MODEL);
                        emailIntent.setType("message/rfc822");

                        startActivity(Intent.createChooser(
                                emailIntent,
                                o().getString(
                                        R.string.feedback_activity_toast_select_email_client)));

                    }
                } else {
                    // Reached for trimmed text of 1 to 15 characters.
                    Toast.makeText(e(), o().getString(R.string.feedback_activity_toast_suggestion_too_short), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
