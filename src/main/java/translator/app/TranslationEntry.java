/*
 * Plain mutable holder for one translation: both languages, both texts and their tags.
 */
package translator.app;

public class TranslationEntry {
    public String sourceLanguage;
    public String targetLanguage;
    public String sourceText;
    public String translatedText;
    public String sourceTag;
    public String targetTag;
}
