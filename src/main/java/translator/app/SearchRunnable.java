/*
 * When run, starts a new SearchTask on the entry's activity with its current input text, trimmed
 * of surrounding whitespace.
 */
package translator.app;

public class SearchRunnable implements Runnable {


    public final TranslatorActivity.ActivityEntry item;

    @Override
    public void run() {
        this.item.activity.new SearchTask(item.activity.inputText.getText().toString().trim()).execute();
    }

    public SearchRunnable(TranslatorActivity.ActivityEntry item) {
        this.item = item;
    }
}
