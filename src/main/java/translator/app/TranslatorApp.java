/*
 * Process-wide static state: the language pair (default en to es), input text, history, favorites
 * and a selected index.
 */
package translator.app;

import android.app.Application;

import java.util.ArrayList;

public class TranslatorApp  extends Application {
    public static String sourceLanguage="en", targetLanguage="es";
    public static String inputText="";
    /**
     * Both lists start null.
     */
    public static ArrayList<TranslationEntry> history;
    public static ArrayList<TranslationEntry> favorites;
    public static int selectedIndex;
}
