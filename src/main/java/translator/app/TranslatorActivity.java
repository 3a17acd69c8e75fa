/*
 * Translates text between two languages chosen in spinners and shows the result. Typed, pasted or
 * dictated text reaches onClick, which checks its length and the network and then starts an
 * ActivityEntry task. That task queries a translation endpoint off the UI thread, parses the JSON,
 * then shows the result and saves it to TranslatorDatabase on the UI thread. The chosen language
 * codes live in the static fields TranslatorApp.sourceLanguage and targetLanguage, which the
 * spinner listeners write and the tasks, speech input and database calls read. onViewCreated must
 * run before any click or task, because it looks up every view and creates the preferences, the
 * database and the interstitial ad that later code reads.
 */
package translator.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.model.Currencies;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import f.a.a.h0.m;
import f.a.a.n;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import world.language.allcurrency.FavoriteActivity;
import world.language.allcurrency.HistoryActivity;
import world.language.allcurrency.R;

/**
 * A fragment that registers itself as the click listener for every button, and as the text watcher
 * and editor-action listener of the input field. onClick tells the buttons apart by view id.
 */
public class TranslatorActivity extends Fragment implements android.view.View.OnClickListener, TextWatcher, TextView.OnEditorActionListener
{

    /**
     * Display names for the two spinners. Entry i here is paired with entry i of languageCodes, so
     * both arrays must keep the same order and length. Spinner positions are saved to preferences
     * as plain ints, so inserting or reordering entries would shift every saved selection onto a
     * different language.
     */
    public static final String[] languageNames = {
            "Afrikaans", "Afrikaans (Namibia)", "Afrikaans (South Africa)", "Aghem", "Aghem (Cameroon)", "Akan", "Akan (Ghana)", "Albanian", "Albanian (Albania)",
            "Amharic", "Amharic (Ethiopia)", "Arabic",
            "Arabic (Algeria)", "Arabic (Bahrain)", "Arabic (Egypt)", "Arabic (Iraq)", "Arabic (Jordan)", "Arabic (Kuwait)", "Arabic (Lebanon)", "Arabic (Libya)",
            "Arabic (Morocco)", "Arabic (Oman)", "Arabic (Qatar)", "Arabic (Saudi Arabia)", "Arabic (Sudan)", "Arabic (Syria)", "Arabic (Tunisia)", "Arabic (United Arab Emirates)",
            "Arabic (World)", "Arabic (Yemen)", "Armenian", "Armenian (Armenia)", "Assamese", "Assamese (India)", "Asu", "Asu (Tanzania)", "Azerbaijani", "Azerbaijani (Cyrillic)",
            "Azerbaijani (Cyrillic, Azerbaijan)", "Azerbaijani (Latin)", "Azerbaijani (Latin, Azerbaijan)", "Bafia", "Bafia (Cameroon)", "Bambara", "Bambara (Mali)", "Basaa",
            "Basaa (Cameroon)", "Basque", "Basque (Spain)", "Belarusian", "Belarusian (Belarus)", "Bemba", "Bemba (Zambia)", "Bena", "Bena (Tanzania)", "Bengali", "Bengali (Bangladesh)",
            "Bengali (India)", "Bodo", "Bodo (India)", "Bosnian", "Bosnian (Bosnia and Herzegovina)", "Breton", "Breton (France)", "Bulgarian", "Bulgarian (Bulgaria)", "Burmese",
            "Burmese (Myanmar [Burma])", "Catalan", "Catalan (Spain)", "Central Morocco Tamazight", "Central Morocco Tamazight (Latin)", "Central Morocco Tamazight (Latin, Morocco)",
            "Cherokee", "Cherokee (United States)", "Chiga", "Chiga (Uganda)", "Chinese", "Chinese (Simplified)", "Chinese (Simplified, China)", "Chinese (Simplified, Hong Kong SAR China)",
            "Chinese (Simplified, Macau SAR China)", "Chinese (Simplified, Singapore)", "Chinese (Traditional)", "Chinese (Traditional, Hong Kong SAR China)", "Chinese (Traditional, Macau SAR China)",
            "Chinese (Traditional, Taiwan)", "Congo Swahili", "Congo Swahili (Congo - Kinshasa)", "Cornish", "Cornish (United Kingdom)", "Croatian", "Croatian (Croatia)", "Czech",
            "Czech (Czech Republic)", "Danish", "Danish (Denmark)", "Duala", "Duala (Cameroon)", "Dutch", "Dutch (Aruba)", "Dutch (Belgium)", "Dutch (Curaçao)", "Dutch (Netherlands)",
            "Dutch (Sint Maarten)", "Embu", "Embu (Kenya)", "English", "English (American Samoa)", "English (Australia)", "English (Barbados)", "English (Belgium)", "English (Belize)", "English (Bermuda)",
            "English (Botswana)", "English (Canada)", "English (Guam)", "English (Guyana)", "English (Hong Kong SAR China)", "English (India)", "English (Ireland)", "English (Jamaica)",
            "English (Malta)", "English (Marshall Islands)", "English (Mauritius)", "English (Namibia)", "English (New Zealand)", "English (Northern Mariana Islands)",
            "English (Pakistan)", "English (Philippines)", "English (Singapore)", "English (South Africa)", "English (Trinidad and Tobago)", "English (U.S. Minor Outlying Islands)",
            "English (U.S. Virgin Islands)", "English (United Kingdom)", "English (United States)", "English (United States, Computer)", "English (Zimbabwe)", "Esperanto", "Estonian",
            "Estonian (Estonia)", "Ewe", "Ewe (Ghana)", "Ewe (Togo)", "Ewondo", "Ewondo (Cameroon)", "Faroese", "Faroese (Faroe Islands)", "Filipino", "Filipino (Philippines)", "Finnish",
            "Finnish (Finland)", "French", "French (Belgium)", "French (Benin)", "French (Burkina Faso)", "French (Burundi)", "French (Cameroon)", "French (Canada)", "French (Central African Republic)",
            "French (Chad)", "French (Comoros)", "French (Congo - Brazzaville)", "French (Congo - Kinshasa)", "French (Côte d’Ivoire)", "French (Djibouti)", "French (Equatorial Guinea)",
            "French (France)", "French (French Guiana)", "French (Gabon)", "French (Guadeloupe)", "French (Guinea)", "French (Luxembourg)", "French (Madagascar)", "French (Mali)", "French (Martinique)",
            "French (Mayotte)", "French (Monaco)", "French (Niger)", "French (Rwanda)", "French (Réunion)", "French (Saint Barthélemy)", "French (Saint Martin)", "French (Senegal)",
            "French (Switzerland)", "French (Togo)", "Fulah", "Fulah (Senegal)", "Galician", "Galician (Spain)", "Ganda", "Ganda (Uganda)", "Georgian", "Georgian (Georgia)", "German", "German (Austria)",
            "German (Belgium)", "German (Germany)", "German (Liechtenstein)", "German (Luxembourg)", "German (Switzerland)", "Greek", "Greek (Cyprus)", "Greek (Greece)", "Gujarati", "Gujarati (India)",
            "Gusii", "Gusii (Kenya)", "Hausa", "Hausa (Latin)", "Hausa (Latin, Ghana)", "Hausa (Latin, Niger)", "Hausa (Latin, Nigeria)", "Hawaiian", "Hawaiian (United States)", "Hebrew", "Hebrew (Israel)",
            "Hindi", "Hindi (India)", "Hungarian", "Hungarian (Hungary)", "Icelandic", "Icelandic (Iceland)", "Igbo", "Igbo (Nigeria)", "Indonesian", "Indonesian (Indonesia)", "Irish", "Irish (Ireland)",
            "Italian", "Italian (Italy)", "Italian (Switzerland)", "Japanese", "Japanese (Japan)", "Jola-Fonyi", "Jola-Fonyi (Senegal)", "Kabuverdianu", "Kabuverdianu (Cape Verde)", "Kabyle",
            "Kabyle (Algeria)", "Kalaallisut", "Kalaallisut (Greenland)", "Kalenjin", "Kalenjin (Kenya)", "Kamba", "Kamba (Kenya)", "Kannada", "Kannada (India)", "Kazakh", "Kazakh (Cyrillic)",
            "Kazakh (Cyrillic, Kazakhstan)", "Khmer", "Khmer (Cambodia)", "Kikuyu", "Kikuyu (Kenya)", "Kinyarwanda", "Kinyarwanda (Rwanda)", "Konkani", "Konkani (India)", "Korean", "Korean (South Korea)",
            "Koyra Chiini", "Koyra Chiini (Mali)", "Koyraboro Senni", "Koyraboro Senni (Mali)", "Kwasio", "Kwasio (Cameroon)", "Langi", "Langi (Tanzania)", "Latvian", "Latvian (Latvia)", "Lingala",
            "Lingala (Congo - Brazzaville)", "Lingala (Congo - Kinshasa)", "Lithuanian", "Lithuanian (Lithuania)", "Luba-Katanga", "Luba-Katanga (Congo - Kinshasa)", "Luo", "Luo (Kenya)", "Luyia",
            "Luyia (Kenya)", "Macedonian", "Macedonian (Macedonia)", "Machame", "Machame (Tanzania)", "Makhuwa-Meetto", "Makhuwa-Meetto (Mozambique)", "Makonde", "Makonde (Tanzania)", "Malagasy", "Malagasy (Madagascar)",
            "Malay", "Malay (Brunei)", "Malay (Malaysia)", "Malayalam", "Malayalam (India)", "Maltese", "Maltese (Malta)", "Manx", "Manx (United Kingdom)", "Marathi", "Marathi (India)",
            "Masai", "Masai (Kenya)", "Masai (Tanzania)", "Meru", "Meru (Kenya)", "Morisyen", "Morisyen (Mauritius)", "Mundang", "Mundang (Cameroon)", "Nama", "Nama (Namibia)", "Nepali",
            "Nepali (India)", "Nepali (Nepal)", "North Ndebele", "North Ndebele (Zimbabwe)", "Norwegian Bokmål", "Norwegian Bokmål (Norway)", "Norwegian Nynorsk",
            "Norwegian Nynorsk (Norway)", "Nuer", "Nuer (Sudan)", "Nyankole", "Nyankole (Uganda)", "Oriya", "Oriya (India)", "Oromo", "Oromo (Ethiopia)", "Oromo (Kenya)", "Pashto",
            "Pashto (Afghanistan)", "Persian", "Persian (Afghanistan)", "Persian (Iran)", "Polish", "Polish (Poland)", "Portuguese", "Portuguese (Angola)", "Portuguese (Brazil)", "Portuguese (Guinea-Bissau)",
            "Portuguese (Mozambique)", "Portuguese (Portugal)", "Portuguese (São Tomé and Príncipe)", "Punjabi", "Punjabi (Arabic)", "Punjabi (Arabic, Pakistan)", "Punjabi (Gurmukhi)",
            "Punjabi (Gurmukhi, India)", "Romanian", "Romanian (Moldova)", "Romanian (Romania)", "Romansh", "Romansh (Switzerland)", "Rombo", "Rombo (Tanzania)", "Rundi", "Rundi (Burundi)", "Russian",
            "Russian (Moldova)", "Russian (Russia)", "Russian (Ukraine)", "Rwa", "Rwa (Tanzania)", "Samburu", "Samburu (Kenya)", "Sango", "Sango (Central African Republic)", "Sangu", "Sangu (Tanzania)", "Sena",
            "Sena (Mozambique)", "Serbian", "Serbian (Cyrillic)", "Serbian (Cyrillic, Bosnia and Herzegovina)", "Serbian (Cyrillic, Montenegro)", "Serbian (Cyrillic, Serbia)", "Serbian (Latin)",
            "Serbian (Latin, Bosnia and Herzegovina)", "Serbian (Latin, Montenegro)", "Serbian (Latin, Serbia)", "Shambala", "Shambala (Tanzania)", "Shona", "Shona (Zimbabwe)", "Sichuan Yi", "Sichuan Yi (China)",
            "Sinhala", "Sinhala (Sri Lanka)", "Slovak", "Slovak (Slovakia)", "Slovenian", "Slovenian (Slovenia)", "Soga", "Soga (Uganda)", "Somali", "Somali (Djibouti)", "Somali (Ethiopia)", "Somali (Kenya)", "Somali (Somalia)",
            "Spanish", "Spanish (Argentina)", "Spanish (Bolivia)", "Spanish (Chile)", "Spanish (Colombia)", "Spanish (Costa Rica)", "Spanish (Dominican Republic)", "Spanish (Ecuador)", "Spanish (El Salvador)",
            "Spanish (Equatorial Guinea)", "Spanish (Guatemala)", "Spanish (Honduras)", "Spanish (Latin America)", "Spanish (Mexico)", "Spanish (Nicaragua)", "Spanish (Panama)", "Spanish (Paraguay)",
            "Spanish (Peru)", "Spanish (Puerto Rico)", "Spanish (Spain)", "Spanish (United States)", "Spanish (Uruguay)", "Spanish (Venezuela)", "Swahili", "Swahili (Kenya)", "Swahili (Tanzania)", "Swedish",
            "Swedish (Finland)", "Swedish (Sweden)", "Swiss German", "Swiss German (Switzerland)", "Tachelhit", "Tachelhit (Latin)", "Tachelhit (Latin, Morocco)", "Tachelhit (Tifinagh)",
            "Tachelhit (Tifinagh, Morocco)", "Taita", "Taita (Kenya)", "Tamil", "Tamil (India)", "Tamil (Sri Lanka)", "Tasawaq", "Tasawaq (Niger)", "Telugu", "Telugu (India)", "Teso", "Teso (Kenya)", "Teso (Uganda)", "Thai", "Thai (Thailand)", "Tibetan",
            "Tibetan (China)", "Tibetan (India)", "Tigrinya", "Tigrinya (Eritrea)", "Tigrinya (Ethiopia)", "Tongan", "Tongan (Tonga)", "Turkish", "Turkish (Turkey)", "Ukrainian", "Ukrainian (Ukraine)", "Urdu",
            "Urdu (India)", "Urdu (Pakistan)", "Uzbek", "Uzbek (Arabic)", "Uzbek (Arabic, Afghanistan)", "Uzbek (Cyrillic)", "Uzbek (Cyrillic, Uzbekistan)", "Uzbek (Latin)", "Uzbek (Latin, Uzbekistan)", "Vai", "Vai (Latin)",
            "Vai (Latin, Liberia)", "Vai (Vai)", "Vai (Vai, Liberia)", "Vietnamese", "Vietnamese (Vietnam)", "Vunjo", "Vunjo (Tanzania)", "Welsh", "Welsh (United Kingdom)", "Yangben",
            "Yangben (Cameroon)", "Yoruba", "Yoruba (Nigeria)", "Zarma", "Zarma (Niger)", "Zulu", "Zulu (South Africa)" };

    /**
     * Underscore-separated language identifiers, looked up by spinner position. The selected one
     * becomes TranslatorApp.sourceLanguage or targetLanguage. It is then sent unencoded as the sl
     * and tl query values, passed as the speech recognizer language, and stored with each database
     * entry. Example: position 6 gives "ak_GH", which pairs with "Akan (Ghana)" at the same index
     * of languageNames.
     */
    public static final String[] languageCodes = {
            "af",
            "af_NA",
            "af_ZA",
            "agq",
            "agq_CM",
            "ak",
            "ak_GH",
            "sq",
            "sq_AL",
            "am",
            "am_ET",
            "ar",
            "ar_DZ",
            "ar_BH",
            "ar_EG",
            "ar_IQ",
            "ar_JO",
            "ar_KW",
            "ar_LB",
            "ar_LY",
            "ar_MA",
            "ar_OM",
            "ar_QA",
            "ar_SA",
            "ar_SD",
            "ar_SY",
            "ar_TN",
            "ar_AE",
            "ar_001",
            "ar_YE",
            "hy",
            "hy_AM",
            "as",
            "as_IN",
            "asa",
            "asa_TZ",
            "az",
            "az_Cyrl",
            "az_Cyrl_AZ",
            "az_Latn",
            "az_Latn_AZ",
            "ksf",
            "ksf_CM",
            "bm",
            "bm_ML",
            "bas",
            "bas_CM",
            "eu",
            "eu_ES",
            "be",
            "be_BY",
            "bem",
            "bem_ZM",
            "bez",
            "bez_TZ",
            "bn",
            "bn_BD",
            "bn_IN",
            "brx",
            "brx_IN",
            "bs",
            "bs_BA",
            "br",
            "br_FR",
            "bg",
            "bg_BG",
            "my",
            "my_MM",
            "ca",
            "ca_ES",
            "tzm",
            "tzm_Latn",
            "tzm_Latn_MA",
            "chr",
            "chr_US",
            "cgg",
            "cgg_UG",
            "zh",
            "zh_Hans",
            "zh_Hans_CN",
            "zh_Hans_HK",
            "zh_Hans_MO",
            "zh_Hans_SG",
            "zh_Hant",
            "zh_Hant_HK",
            "zh_Hant_MO",
            "zh_Hant_TW",
            "swc",
            "swc_CD",
            "kw",
            "kw_GB",
            "hr",
            "hr_HR",
            "cs",
            "cs_CZ",
            "da",
            "da_DK",
            "dua",
            "dua_CM",
            "nl",
            "nl_AW",
            "nl_BE",
            "nl_CW",
            "nl_NL",
            "nl_SX",
            "ebu",
            "ebu_KE",
            "en",
            "en_AS",
            "en_AU",
            "en_BB",
            "en_BE",
            "en_BZ",
            "en_BM",
            "en_BW",
            "en_CA",
            "en_GU",
            "en_GY",
            "en_HK",
            "en_IN",
            "en_IE",
            "en_JM",
            "en_MT",
            "en_MH",
            "en_MU",
            "en_NA",
            "en_NZ",
            "en_MP",
            "en_PK",
            "en_PH",
            "en_SG",
            "en_ZA",
            "en_TT",
            "en_UM",
            "en_VI",
            "en_GB",
            "en_US",
            "en_US_POSIX",
            "en_ZW",
            "eo",
            "et",
            "et_EE",
            "ee",
            "ee_GH",
            "ee_TG",
            "ewo",
            "ewo_CM",
            "fo",
            "fo_FO",
            "fil",
            "fil_PH",
            "fi",
            "fi_FI",
            "fr",
            "fr_BE",
            "fr_BJ",
            "fr_BF",
            "fr_BI",
            "fr_CM",
            "fr_CA",
            "fr_CF",
            "fr_TD",
            "fr_KM",
            "fr_CG",
            "fr_CD",
            "fr_CI",
            "fr_DJ",
            "fr_GQ",
            "fr_FR",
            "fr_GF",
            "fr_GA",
            "fr_GP",
            "fr_GN",
            "fr_LU",
            "fr_MG",
            "fr_ML",
            "fr_MQ",
            "fr_YT",
            "fr_MC",
            "fr_NE",
            "fr_RW",
            "fr_RE",
            "fr_BL",
            "fr_MF",
            "fr_SN",
            "fr_CH",
            "fr_TG",
            "ff",
            "ff_SN",
            "gl",
            "gl_ES",
            "lg",
            "lg_UG",
            "ka",
            "ka_GE",
            "de",
            "de_AT",
            "de_BE",
            "de_DE",
            "de_LI",
            "de_LU",
            "de_CH",
            "el",
            "el_CY",
            "el_GR",
            "gu",
            "gu_IN",
            "guz",
            "guz_KE",
            "ha",
            "ha_Latn",
            "ha_Latn_GH",
            "ha_Latn_NE",
            "ha_Latn_NG",
            "haw",
            "haw_US",
            "he",
            "he_IL",
            "hi",
            "hi_IN",
            "hu",
            "hu_HU",
            "is",
            "is_IS",
            "ig",
            "ig_NG",
            "id",
            "id_ID",
            "ga",
            "ga_IE",
            "it",
            "it_IT",
            "it_CH",
            "ja",
            "ja_JP",
            "dyo",
            "dyo_SN",
            "kea",
            "kea_CV",
            "kab",
            "kab_DZ",
            "kl",
            "kl_GL",
            "kln",
            "kln_KE",
            "kam",
            "kam_KE",
            "kn",
            "kn_IN",
            "kk",
            "kk_Cyrl",
            "kk_Cyrl_KZ",
            "km",
            "km_KH",
            "ki",
            "ki_KE",
            "rw",
            "rw_RW",
            "kok",
            "kok_IN",
            "ko",
            "ko_KR",
            "khq",
            "khq_ML",
            "ses",
            "ses_ML",
            "nmg",
            "nmg_CM",
            "lag",
            "lag_TZ",
            "lv",
            "lv_LV",
            "ln",
            "ln_CG",
            "ln_CD",
            "lt",
            "lt_LT",
            "lu",
            "lu_CD",
            "luo",
            "luo_KE",
            "luy",
            "luy_KE",
            "mk",
            "mk_MK",
            "jmc",
            "jmc_TZ",
            "mgh",
            "mgh_MZ",
            "kde",
            "kde_TZ",
            "mg",
            "mg_MG",
            "ms",
            "ms_BN",
            "ms_MY",
            "ml",
            "ml_IN",
            "mt",
            "mt_MT",
            "gv",
            "gv_GB",
            "mr",
            "mr_IN",
            "mas",
            "mas_KE",
            "mas_TZ",
            "mer",
            "mer_KE",
            "mfe",
            "mfe_MU",
            "mua",
            "mua_CM",
            "naq",
            "naq_NA",
            "ne",
            "ne_IN",
            "ne_NP",
            "nd",
            "nd_ZW",
            "nb",
            "nb_NO",
            "nn",
            "nn_NO",
            "nus",
            "nus_SD",
            "nyn",
            "nyn_UG",
            "or",
            "or_IN",
            "om",
            "om_ET",
            "om_KE",
            "ps",
            "ps_AF",
            "fa",
            "fa_AF",
            "fa_IR",
            "pl",
            "pl_PL",
            "pt",
            "pt_AO",
            "pt_BR",
            "pt_GW",
            "pt_MZ",
            "pt_PT",
            "pt_ST",
            "pa",
            "pa_Arab",
            "pa_Arab_PK",
            "pa_Guru",
            "pa_Guru_IN",
            "ro",
            "ro_MD",
            "ro_RO",
            "rm",
            "rm_CH",
            "rof",
            "rof_TZ",
            "rn",
            "rn_BI",
            "ru",
            "ru_MD",
            "ru_RU",
            "ru_UA",
            "rwk",
            "rwk_TZ",
            "saq",
            "saq_KE",
            "sg",
            "sg_CF",
            "sbp",
            "sbp_TZ",
            "seh",
            "seh_MZ",
            "sr",
            "sr_Cyrl",
            "sr_Cyrl_BA",
            "sr_Cyrl_ME",
            "sr_Cyrl_RS",
            "sr_Latn",
            "sr_Latn_BA",
            "sr_Latn_ME",
            "sr_Latn_RS",
            "ksb",
            "ksb_TZ",
            "sn",
            "sn_ZW",
            "ii",
            "ii_CN",
            "si",
            "si_LK",
            "sk",
            "sk_SK",
            "sl",
            "sl_SI",
            "xog",
            "xog_UG",
            "so",
            "so_DJ",
            "so_ET",
            "so_KE",
            "so_SO",
            "es",
            "es_AR",
            "es_BO",
            "es_CL",
            "es_CO",
            "es_CR",
            "es_DO",
            "es_EC",
            "es_SV",
            "es_GQ",
            "es_GT",
            "es_HN",
            "es_419",
            "es_MX",
            "es_NI",
            "es_PA",
            "es_PY",
            "es_PE",
            "es_PR",
            "es_ES",
            "es_US",
            "es_UY",
            "es_VE",
            "sw",
            "sw_KE",
            "sw_TZ",
            "sv",
            "sv_FI",
            "sv_SE",
            "gsw",
            "gsw_CH",
            "shi",
            "shi_Latn",
            "shi_Latn_MA",
            "shi_Tfng",
            "shi_Tfng_MA",
            "dav",
            "dav_KE",
            "ta",
            "ta_IN",
            "ta_LK",
            "twq",
            "twq_NE",
            "te",
            "te_IN",
            "teo",
            "teo_KE",
            "teo_UG",
            "th",
            "th_TH",
            "bo",
            "bo_CN",
            "bo_IN",
            "ti",
            "ti_ER",
            "ti_ET",
            "to",
            "to_TO",
            "tr",
            "tr_TR",
            "uk",
            "uk_UA",
            "ur",
            "ur_IN",
            "ur_PK",
            "uz",
            "uz_Arab",
            "uz_Arab_AF",
            "uz_Cyrl",
            "uz_Cyrl_UZ",
            "uz_Latn",
            "uz_Latn_UZ",
            "vai",
            "vai_Latn",
            "vai_Latn_LR",
            "vai_Vaii",
            "vai_Vaii_LR",
            "vi",
            "vi_VN",
            "vun",
            "vun_TZ",
            "cy",
            "cy_GB",
            "yav",
            "yav_CM",
            "yo",
            "yo_NG",
            "dje",
            "dje_NE",
            "zu",
            "zu_ZA"};
    /**
     * Source text. Its length decides whether a translation starts (under 499 characters) and
     * whether the result is saved to history.
     */
    public EditText inputText;
    public ImageView swap;
    /**
     * Left picks the source language and right picks the target. Their listeners keep leftPosition
     * and rightPosition in step with the selection.
     */
    public Spinner leftSpinner, rightSpinner;
    /**
     * Shows the translation. Copy, share and add-favorite all read it back as their input.
     */
    public TextView outputText;
    /**
     * Text-to-speech engine. A new one is built on every speak tap, after the old one is shut
     * down. It stays null until the first tap, hence the null checks in onPause and onDestroy.
     */
    public TextToSpeech tts;
    public ProgressBar progressBar;
    /**
     * History and favorites store. Callers open it for writing before each insert or favorite
     * update.
     */
    public TranslatorDatabase translationDatabase;
    public AudioManager audioManager;
    /**
     * Loaded in onResume, default true. When set, every button tap in onClick plays a key-click
     * sound.
     */
    public boolean soundEnabled;
    /**
     * Loaded in onResume, default true. When set, each button tap and menu selection vibrates for
     * 50 ms.
     */
    public boolean vibrateEnabled;
    public Context appContext;
    /**
     * Button references looked up in onViewCreated. They exist only so this fragment can be
     * attached as their click listener.
     */
    public ImageButton paste, remove, search, microhpone, toSpeach1, copy, share, addFavorite, toSpeach2;
    /**
     * Default shared preferences. They hold the saved language codes and spinner positions
     * ("Left", "Leftposition", "Right", "Rightposition") plus the font size and app language
     * settings.
     */
    public SharedPreferences prefs;
    /**
     * Current spinner indices, updated by the spinner listeners. The swap button reads them to
     * exchange the two languages.
     */
    public int leftPosition, rightPosition;
    /**
     * Full-screen ad, loaded once in onViewCreated. It is shown on swap and before opening
     * favorites or history, but only when isLoaded() reports true.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Locale built from the app language preference. onConfigurationChanged reapplies it, and it
     * stays null if loadLanguagePreference threw.
     */
    public Locale locale;
    /**
     * Intent to start once the interstitial closes. Every place that shows the ad sets it to null
     * first, so closing the ad starts nothing.
     */
    public Intent pendingIntent;


    /**
     * Reloads the sound and vibration flags each time the fragment comes to the foreground, so a
     * change made on another screen takes effect on return.
     */
    @Override
    public void onResume()
    {
        H = true;
        SharedPreferences sp = e().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        soundEnabled = sp.getBoolean("is_sound", true);
        // The vibration flag lives in its own preference file, separate from the sound flag. Both
        // default to true when they were never written.
        SharedPreferences sh_vibration = e().getApplicationContext().getSharedPreferences("MyPref_vibrstion", Context.MODE_PRIVATE);
        vibrateEnabled = sh_vibration.getBoolean("is_vibrate", true);
    }

    /**
     * Releases the speech engine so speech stops when the fragment leaves the foreground. tts is
     * not set to null, and the next speak tap shuts it down again before replacing it.
     */
    @Override
    public void onPause()
    {
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
        H = true;
        e().getSupportActionBar().show();
    }

    /**
     * Releases the speech engine a second time in case onPause did not run first. Calling stop and
     * shutdown on an already shut-down engine is harmless.
     */
    @Override
    public void onDestroy()
    {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Saves the target language code and its spinner index, then publishes the code to
     * TranslatorApp.targetLanguage. apply() updates the in-memory preferences at once, so the
     * read-back returns the code just written. Example: position 6 stores "ak_GH" under "Right"
     * and 6 under "Rightposition", then sets targetLanguage to "ak_GH". An out-of-range position
     * throws ArrayIndexOutOfBoundsException before anything is written.
     */
    public final void setRightLanguage(int rightPosition) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Right", languageCodes[rightPosition]);
        editor.putInt("Rightposition", rightPosition);
        editor.apply();
        String right = prefs.getString("Right", "");
        if (!right.equalsIgnoreCase("")) {
            TranslatorApp.targetLanguage = right;
            Log.d(right, right);
        } else {
            editor.putString("Right", languageCodes[144]);
            editor.apply();
        }
    }

    /**
     * Source-side counterpart of setRightLanguage. sourceLanguage is set straight from the array,
     * then set again from the read-back preference, which holds the same value after apply(). This
     * method is the only place in the class that assigns TranslatorApp.sourceLanguage.
     */
    public final void setLeftLanguage(int leftPosition) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Left", languageCodes[leftPosition]);
        editor.putInt("Leftposition", leftPosition);
        editor.apply();
        TranslatorApp.sourceLanguage = languageCodes[leftPosition];
        String left = prefs.getString("Left", "");
        if (!left.equalsIgnoreCase("")) {
            TranslatorApp.sourceLanguage = left;
            Log.d(left, left);
        } else {
            editor.putString("Left", languageCodes[117]);
            editor.apply();
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. With no
     * active network it returns false without calling isConnected(). Search and paste call it
     * before starting a translation, so an offline tap shows a toast instead of starting a
     * request.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Sets up the view in an order the rest of the class depends on. Ads and the app locale come
     * first, then the database and preferences, then the spinners with their restored positions,
     * and finally the view lookups and listener registration. Any click handler that runs later
     * assumes all of these fields are already non-null.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        e().setTitle("Language Translator");

        // Requests a banner ad for the banner container in the inflated layout.
        AdView adView = (AdView) view.findViewById(R.id.banner_container);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Cleared before the ad listener exists so that onAdClosed finds nothing pending until
        // some code assigns an intent.
        pendingIntent = null;
        // Creates the full-screen ad with the unit id from the interstitial string resource and
        // starts loading it. isLoaded() stays false until the load finishes, so an early swap or
        // menu tap shows no ad.
        mInterstitialAd = new InterstitialAd(e());
        mInterstitialAd.setAdUnitId(r(R.string.interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Start the activity that was waiting for the ad to close.
                Intent waiting = pendingIntent;
                // Starts the pending intent with request code 1. onActivityResult handles only
                // code 100, so any result returned for code 1 is ignored.
                if (waiting != null) {
                    TranslatorActivity.this.startActivityForResult(waiting, 1);
                }
            }
        });

        try
        {
            // Any exception from reading or applying the app language is swallowed. In that case
            // locale stays null and the rest of the setup continues.
            loadLanguagePreference();
        }
        catch (Exception e) {
        }

        // When the launching intent carries a "link" extra, that string is opened as a URI with
        // ACTION_VIEW and finish() is called. The setup below still runs in this call.
        if (e().getIntent().getExtras() != null)
        {
            for (String key : e().getIntent().getExtras().keySet())
            {
                if (key.equals("link"))
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(e().getIntent().getExtras().getString(key))));
                    e().finish();
                }
            }
        }

        // Created on every view creation. Each use later opens it with openWritable().
        translationDatabase = new TranslatorDatabase(e());
        appContext = e().getApplicationContext();
        // Logs the lengths of the two parallel language arrays. Equal lengths are what keep
        // position i meaningful in both.
        Log.d("count", "...." + languageNames.length + "......." + languageCodes.length);
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Font size is stored as a string, defaulting to "20". A value that does not parse is
        // printed and skipped, leaving TranslatorApp.selectedIndex unchanged. The number is used
        // as an sp text size for both the input and output fields.
        String s = prefs.getString(r(R.string.sp_key_fontsize), "20");
        try
        {
            TranslatorApp.selectedIndex = Integer.parseInt(s);
        }
        catch (NumberFormatException nfe)
        {
            System.out.println("Could not parse " + nfe);
        }

        leftSpinner = (Spinner) view.findViewById(R.id.spinner);
        // Both overrides call super.getView, so the open dropdown rows use the same layout as the
        // closed spinner, with their text forced to black.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(e(), android.R.layout.simple_spinner_dropdown_item, languageNames)
        {
            @Override
            @SuppressLint("ResourceType")
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                // getView, not getDropDownView, is called here, so dropdown rows are inflated like
                // the closed view.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLACK);
                return view;
            }

            @Override
            @SuppressLint("ResourceType")
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLACK);
                return view;

            }
        };
        leftSpinner.setAdapter(adapter);
        // Restores the saved source position. Index 117 is used when nothing was saved yet,
        // matching the fallback written in setLeftLanguage.
        leftPosition = prefs.getInt("Leftposition", 117);
        leftSpinner.setSelection(leftPosition);
        // Each selection saves the new source language and updates leftPosition, which the swap
        // button later reads.
        leftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Child 0 of the spinner is the view showing the current choice. It is recolored
                // white after getView painted it black, and the null check covers the case where
                // no child has been laid out yet.
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.WHITE);
                }
                leftPosition = position;
                setLeftLanguage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Target spinner, built the same way as the source spinner but backed by its own adapter
        // instance.
        rightSpinner = (Spinner) view.findViewById(R.id.spinner1);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(e(), android.R.layout.simple_spinner_dropdown_item, languageNames)
        {
            @Override
            @SuppressLint("ResourceType")
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLACK);
                return view;
            }

            @Override
            @SuppressLint("ResourceType")
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        rightSpinner.setAdapter(adapter1);
        // Restores the saved target position, defaulting to index 219 when nothing was saved.
        rightPosition = prefs.getInt("Rightposition", 219);
        rightSpinner.setSelection(rightPosition);
        // Each selection saves the new target language and updates rightPosition.
        rightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.WHITE);
                }
                rightPosition = position;
                setRightLanguage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Used by onClick to play the key-click sound when sound is enabled.
        audioManager = (AudioManager) e().getSystemService(Context.AUDIO_SERVICE);
        swap = (ImageView) view.findViewById(R.id.btnSwap);
        paste = (ImageButton) view.findViewById(R.id.btnPaste);
        remove = (ImageButton) view.findViewById(R.id.btnRemove);
        search = (ImageButton) view.findViewById(R.id.btnSearch);
        microhpone = (ImageButton) view.findViewById(R.id.btnMicrohpone);
        toSpeach1 = (ImageButton) view.findViewById(R.id.btnToSpeach1);
        copy = (ImageButton) view.findViewById(R.id.btnCopy);
        share = (ImageButton) view.findViewById(R.id.btnShare);
        addFavorite = (ImageButton) view.findViewById(R.id.btnAddToFavorites);
        toSpeach2 = (ImageButton) view.findViewById(R.id.btnToSpeach2);
        inputText = (EditText) view.findViewById(R.id.etInput);
        outputText = (TextView) view.findViewById(R.id.tvOutput);
        // Applies the font-size preference parsed above to both text fields, in scaled pixels.
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslatorApp.selectedIndex);
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslatorApp.selectedIndex);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        // Every button reports to this fragment's onClick, which dispatches on the view id. The
        // text-watcher and editor-action callbacks registered here do nothing.
        swap.setOnClickListener(this);
        search.setOnClickListener(this);
        addFavorite.setOnClickListener(this);
        inputText.addTextChangedListener(this);
        inputText.setOnEditorActionListener(this);
        copy.setOnClickListener(this);
        share.setOnClickListener(this);
        toSpeach2.setOnClickListener(this);
        paste.setOnClickListener(this);
        remove.setOnClickListener(this);
        toSpeach1.setOnClickListener(this);
        microhpone.setOnClickListener(this);
    }

    // Reads the app language code from a "Name (code)" preference and applies it as locale.
    public final void loadLanguagePreference() {
        // Reassigns prefs to the default preferences. onViewCreated assigns the same preferences
        // again right after this call.
        prefs = PreferenceManager.getDefaultSharedPreferences(e().getApplicationContext());
        String lang = prefs.getString(r(R.string.sp_key_selectlanguage), "English (en)");
        TranslatorApp.inputText = lang;
        // Keeps the text between the first "(" and the next ")". Example: "English (en)" becomes
        // "en)" here and "en" after the next step. Without a "(", indexOf returns -1 and the whole
        // string is kept. The search for ")" then returns -1, substring throws, and the caller in
        // onViewCreated swallows the exception.
        lang = lang.substring(lang.indexOf("(") + 1);
        TranslatorApp.inputText = lang;
        TranslatorApp.inputText = lang.substring(0, lang.indexOf(")"));
        System.out.println(TranslatorApp.inputText);
        Resources res = e().getApplicationContext().getResources();
        Configuration conf = res.getConfiguration();
        // Writes the locale into the shared application Configuration object and also keeps a copy
        // in the locale field, so onConfigurationChanged can put it back later.
        conf.locale = new Locale(TranslatorApp.inputText);
        locale = new Locale(TranslatorApp.inputText);

        // Pushes the modified configuration into the application resources, so strings looked up
        // afterwards resolve for the chosen language.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * A configuration change (rotation, for example) arrives with the system locale. Overwriting
     * it with the saved locale and making that the JVM default keeps the chosen app language.
     * Nothing is reapplied while locale is null.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        H = true;
        if (locale != null)
        {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            e().getBaseContext().getResources().updateConfiguration(newConfig, e().getBaseContext().getResources().getDisplayMetrics());
        }
    }


    /**
     * Vibrates for 50 ms when enabled, then opens favorites or history. If the interstitial is
     * loaded it is shown first, and the activity is started right away rather than after the ad
     * closes, because pendingIntent is cleared. Every path returns false.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (vibrateEnabled) {
            ((Vibrator) e().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
        }
        switch (item.getItemId()) {
            case R.id.fevrate_Activity:
                if (mInterstitialAd.isLoaded()) {
                    pendingIntent = null;
                    mInterstitialAd.show();
                }

                startActivity(new Intent(e(), FavoriteActivity.class));
                return false;
            case R.id.history_activity:
                if (mInterstitialAd.isLoaded()) {
                    pendingIntent = null;
                    mInterstitialAd.show();
                }
                startActivity(new Intent(e(), HistoryActivity.class));
                return false;
        }
        return false;
    }

    /**
     * Background task that translates the text given to its constructor. execute() is called with
     * no arguments, and doInBackground reads the text field rather than args. The result is a
     * String; an empty string means nothing usable came back.
     */
    @SuppressLint("StaticFieldLeak")
    public class ActivityEntry extends AsyncTask<String, Integer, Object> {
        public String text;
        public final TranslatorActivity activity = TranslatorActivity.this;


        @Override
        public Object doInBackground(String... args) {
            String translation = "";
            try {
                f.a.a.f0.g.f_2 httpClient = new f.a.a.f0.g.f_2();

                f.a.a.i0.c_2 params = httpClient.i();
                // Sets string-keyed parameters on the client: connection and socket timeouts of
                // 10000 each, a UTF-8 content charset and a fixed user agent.
                params.c("http.connection.timeout", 10000);
                params.c("http.socket.timeout", 10000);
                params.c("http.protocol.content-charset", "UTF-8");
                params.c("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");

                // The source and target codes go into the sl and tl query values as they are. Only
                // the trimmed text is URL-encoded as UTF-8.
                f.a.a.b0.h.d_2 httpGet = new f.a.a.b0.h.d_2("https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl=" + TranslatorApp.sourceLanguage + "&tl=" + TranslatorApp.targetLanguage + "&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(text.trim(), "UTF-8"));

                n response = httpClient.g(httpGet);


                // Reads the body as UTF-8 with an 8-character buffer. readLine returns null for an
                // empty body, and new JSONObject(null) then throws into the outer catch.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.a().getContent(), "utf-8"), 8);
                String line = null;
                line = reader.readLine();
                reader.close();
                System.out.println(line);

                JSONObject result = new JSONObject(line);
                String res = null;
                String w = null;
                StringBuilder ww;
                // The loop runs once per top-level key, but only passes 0 and 1 do any work.
                // Dictionary alternatives (pass 1) are therefore read only when the object has at
                // least two keys.
                for (int i = 0; i < result.length(); i++) {
                    if (i == 0) {
                        try {
                            try {
                                // Joins every sentence's "trans" value with no separator. Example:
                                // [{"trans":"Hola "},{"trans":"mundo"}] gives "Hola mundo". If a
                                // "dict" array exists, the first term of its first entry is added
                                // after a blank line.
                                JSONArray array = result.getJSONArray("sentences");
                                ww = new StringBuilder();
                                Log.d("w.length()", "......" + array.length());
                                for (int l = 0; l < array.length(); l++) {
                                    ww.append(array.getJSONObject(l).getString("trans"));
                                }
                                w = ww.toString();
                                if (result.has("dict")) {
                                    JSONArray jsonArray = result.getJSONArray("dict");
                                    JSONObject dictEntry = jsonArray.getJSONObject(0);
                                    res = dictEntry.getJSONArray("terms").getString(0);
                                    translation = w + "\n\n" + res;
                                } else {
                                    translation = w;
                                }
                                Log.d("i", "....." + i);
                                System.out.println(w);
                            } catch (Exception e) {
                                // Retry without the last sentence entry.
                                JSONArray array = result.getJSONArray("sentences");
                                ww = new StringBuilder();
                                Log.d("w.length()", "......" + array.length());
                                for (int l = 0; l < array.length() - 1; l++) {
                                    ww.append(array.getJSONObject(l).getString("trans"));
                                }
                                w = ww.toString();
                                if (result.has("dict")) {
                                    JSONArray jsonArray = result.getJSONArray("dict");
                                    JSONObject dictEntry = jsonArray.getJSONObject(0);
                                    res = dictEntry.getJSONArray("terms").getString(0);
                                    translation = w + "\n\n" + res;
                                } else {
                                    translation = w;
                                }
                                Log.d("i", "....." + i);
                                System.out.println(w);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (i == 1) {
                        // Lists every term of the second dict entry on its own line, under the
                        // text built in pass 0. With fewer than two dict entries getJSONObject(1)
                        // throws, the exception is swallowed, and the pass-0 translation stands.
                        try {
                            JSONArray jsonArray = result.getJSONArray("dict");
                            JSONObject dict = jsonArray.getJSONObject(1);
                            JSONArray ss = dict.getJSONArray("terms");
                            StringBuilder ww2 = new StringBuilder();
                            for (int rek = 0; rek < ss.length(); rek++) {
                                ww2.append(ss.getString(rek) + "\n");
                            }
                            String res2 = ww2.toString();
                            translation = w + "\n\n" + res + "\n" + res2;
                            Log.d("i", "....." + i);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Posts a SearchRunnable built from this task to the UI thread after any request
                // or parse failure. translation is still returned below.
                try {
                    TranslatorActivity.this.e().runOnUiThread(new SearchRunnable(this));
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            return translation;
        }


        @Override
        public void onPreExecute() {
            // Visibility 0 is View.VISIBLE. The progress bar appears before the background work
            // starts.
            TranslatorActivity.this.progressBar.setVisibility(0);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            if (((String) result).length() == 0 || ((String) result).isEmpty()) {
                TranslatorActivity.this.outputText.setText(TranslatorActivity.this.r(R.string.language_no_support));
            } else {
                TranslatorActivity.this.outputText.setText((String) result);
            }
            TranslatorActivity.this.translationDatabase.openWritable();
            if (TranslatorActivity.this.inputText.getText().toString().length() < 499 && ((String) result).length() > 0) {
                // The final "0" goes in the same argument position where the favorite button
                // passes "1" to updateFavorite.
                TranslatorActivity.this.translationDatabase.insertEntry(TranslatorActivity.this.inputText.getText().toString().trim(), ((String) result).trim(), TranslatorApp.sourceLanguage, TranslatorApp.targetLanguage, "0");
                // The helper is closed only when an entry was inserted. On the other path the
                // database opened above stays open.
                TranslatorActivity.this.translationDatabase.openHelper.close();
            }
            // Visibility 8 is View.GONE, which hides the bar on every completion path.
            TranslatorActivity.this.progressBar.setVisibility(8);
            if (((String) result).length() <= 0) {
                boolean isEmpty = ((String) result).isEmpty();
            }
            super.onPostExecute(result);
        }

        public ActivityEntry(String text) {
            this.text = text;
        }
    }


    /**
     * Alternative translator that queries a second public translation service with the same
     * language codes. It returns the "translatedText" field of "responseData", or "" when the
     * request fails or the check below does not pass.
     */
    public class SearchTask extends AsyncTask<String, Integer, Object>
    {
        public String text;

        @Override
        public Object doInBackground(String... args)
        {
            String translation = "";
            try {
                f.a.a.f0.g.f_2 httpclient = new f.a.a.f0.g.f_2();
                Log.d("dsfdsfsdfdsfsdfds", text);
                // The language pair is sent as "source|target", and the whole pair is URL-encoded,
                // so the bar goes out percent-encoded. The trimmed text is encoded separately as
                // q.
                f.a.a.b0.h.c_2 request = new f.a.a.b0.h.c_2("https://mymemory.translated.net/api/get?q=" + URLEncoder.encode(text.trim(), "UTF-8") + "&langpair=" + URLEncoder.encode(TranslatorApp.sourceLanguage + "|" + TranslatorApp.targetLanguage, "UTF-8"));
                n response = httpclient.g(request);
                // The body is parsed only when the checked field equals 200. Otherwise translation
                // stays empty and onPostExecute shows the no-support message.
                if (((m) response.t()).c == 200) {
                    JSONObject jo = new JSONObject(Currencies.readText(response.a()));
                    Log.d("response", "..........." + jo);
                    translation = jo.getJSONObject("responseData").getString("translatedText");
                }
                try {
                    System.out.println(translation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return translation;
        }

        @Override
        public void onPreExecute() {
            TranslatorActivity.this.progressBar.setVisibility(0);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            // Shows and saves the result exactly as ActivityEntry.onPostExecute does: same
            // 499-character limit, same "0" argument, and the helper closed only after an insert.
            if (((String) result).length() == 0 || ((String) result).isEmpty()) {
                TranslatorActivity.this.outputText.setText(TranslatorActivity.this.r(R.string.language_no_support));
            } else {
                TranslatorActivity.this.outputText.setText((String) result);
            }
            TranslatorActivity.this.translationDatabase.openWritable();
            if (TranslatorActivity.this.inputText.getText().toString().length() < 499 && ((String) result).length() > 0) {
                TranslatorActivity.this.translationDatabase.insertEntry(TranslatorActivity.this.inputText.getText().toString().trim(), ((String) result).trim(), TranslatorApp.sourceLanguage, TranslatorApp.targetLanguage, "0");
                TranslatorActivity.this.translationDatabase.openHelper.close();
            }
            TranslatorActivity.this.progressBar.setVisibility(8);
        }

        public SearchTask(String text) {
            this.text = text;
        }
    }


    /**
     * Gives tap feedback (50 ms vibration and a key click at volume 0.7) before dispatching on the
     * view id. Even branches that return early, such as an empty favorite, still vibrate or click.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v)
    {
        if (vibrateEnabled)
        {
            ((Vibrator) e().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
        }
        if (soundEnabled) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.7F);
        }
        switch (v.getId()) {
            case R.id.btnAddToFavorites:
                // The database is opened before the empty-output check, so it is opened even when
                // the method returns without updating. The current input and output are stored
                // with "1" in the argument position where history inserts pass "0".
                translationDatabase.openWritable();
                if (outputText.getText().toString().length() <= 0) {
                    return;
                }
                translationDatabase.updateFavorite(inputText.getText().toString().trim(), outputText.getText().toString().trim(), TranslatorApp.sourceLanguage, TranslatorApp.targetLanguage, "1");
                Toast.makeText(e(), "Add favorite successfully", 0).show();
                return;
            case R.id.btnCopy:
                ClipboardManager clipboard = (ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed translation as plain text under a fixed label. It runs even
                // when the output is empty.
                ClipData clip = ClipData.newPlainText("Text Label", outputText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(e().getApplicationContext(), "Copied to Clipboard!", 0).show();
                return;
            case R.id.btnMicrohpone:
                // Clears the input, then asks a speech recognizer for free-form text in the
                // current source language. Request code 100 routes the result to onActivityResult.
                // When no app handles the intent, the ActivityNotFoundException becomes a "not
                // supported" toast.
                inputText.setText("");
                Intent intent1 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE, TranslatorApp.sourceLanguage);
                intent1.putExtra(RecognizerIntent.EXTRA_PROMPT, r(R.string.speech_prompt));
                try
                {
                    startActivityForResult(intent1, 100);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(e().getApplicationContext(), r(R.string.speech_not_supported), 0).show();
                }
                return;
            case R.id.btnPaste:
                // Puts clipboard text into the input and translates it if it passes the checks. An
                // empty clipboard can make getText() return null, and the resulting exception
                // shows the "copy text first" toast.
                try
                {
                    Log.d("paste", "paste");
                    ClipboardManager cb = (ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE);
                    inputText.setText(cb.getText().toString());
                    Toast toast;
                    // Same checks as the search button, in order: empty input shows "Enter Text",
                    // 499 or more characters shows "Text Limit Over", no network shows the
                    // connection toast, and anything else starts ActivityEntry. Example: a
                    // 600-character paste stays in the field but is not translated.
                    if (!(inputText.getText().toString().length() <= 0)) {
                        if (!(inputText.getText().toString().length() >= 499)) {
                            if (!isNetworkAvailable(e())) {
                                toast = Toast.makeText(e().getApplicationContext(), "Check Internet Connection", 0);
                            } else {

                                try {
                                    ActivityEntry st = new ActivityEntry(inputText.getText().toString().toString().trim());
                                    st.execute();
                                    return;
                                } catch (Exception e) {
                                    return;
                                }

                            }
                        } else {
                            toast = Toast.makeText(e().getApplicationContext(), "Text Limit Over", 0);
                        }
                    } else {
                        toast = Toast.makeText(e().getApplicationContext(), "Enter Text", 0);
                    }
                    toast.show();
                    return;
                }
                catch (Exception paste)
                {
                    Toast.makeText(e().getApplicationContext(), "PLease Copy Text First", 0).show();
                }
                return;
            case R.id.btnRemove:
                inputText.setText("");
                outputText.setText("");
                return;
            case R.id.btnSearch:
                // Hides the soft keyboard before translating. If no view has focus, a fresh View
                // stands in only to supply a window token.
                InputMethodManager imm = (InputMethodManager) e().getSystemService(Context.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View currentFocus = e().getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (currentFocus == null) {
                    currentFocus = new View(e());
                }
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                Toast toast;
                // Boundary example: 498 characters are translated and saved to history, while 499
                // are rejected here. This matches the under-499 condition in onPostExecute.
                if (!(inputText.getText().toString().length() <= 0)) {
                    if (!(inputText.getText().toString().length() >= 499)) {
                        if (!isNetworkAvailable(e())) {
                            toast = Toast.makeText(e().getApplicationContext(), "Check Internet Connection", 0);
                        } else {
                            try {
                                ActivityEntry ent = new ActivityEntry(inputText.getText().toString().trim());
                                ent.execute();
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                    } else {
                        toast = Toast.makeText(e().getApplicationContext(), "Text Limit Over", 0);
                    }
                } else {
                    toast = Toast.makeText(e().getApplicationContext(), "Enter Text", 0);
                }
                toast.show();
                return;
            case R.id.btnShare:
                // Shares the displayed translation as text/plain through a chooser titled with the
                // app_name string.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share translated text");
                sendIntent.putExtra(Intent.EXTRA_TEXT, outputText.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, o().getString(R.string.app_name)));
                return;
            case R.id.btnSwap:
                // Shows the interstitial first if it has loaded, with pendingIntent cleared so
                // closing it starts nothing.
                if (mInterstitialAd.isLoaded()) {
                    pendingIntent = null;
                    mInterstitialAd.show();
                }
                Animation rotation = AnimationUtils.loadAnimation(e().getApplicationContext(), R.anim.rotate);
                swap.startAnimation(rotation);

                // Clears both fields, then exchanges the languages. setLeftLanguage and
                // setRightLanguage do not change leftPosition or rightPosition, so all four calls
                // see the positions from before the swap. Example: left 6 and right 10 make the
                // source languageCodes[10] and the target languageCodes[6]. The spinner listeners
                // then update the position fields when they report the new selections.
                inputText.setText("");
                outputText.setText("");
                setLeftLanguage(rightPosition);
                setRightLanguage(leftPosition);
                leftSpinner.setSelection(rightPosition);
                rightSpinner.setSelection(leftPosition);
                return;
            case R.id.btnToSpeach1:
                // A new engine is built on every tap, after the previous one is shut down.
                // SourceTtsInitListener receives this fragment when the engine is created.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(e(), new SourceTtsInitListener(this));
                return;
            case R.id.btnToSpeach2:
                // Same as the source speak button, but with TargetTtsInitListener.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(e(), new TargetTtsInitListener(this));
                return;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling, so the keyboard's
        // action key does not start a translation.
        return false;
    }

    /**
     * Required by TextWatcher and left empty, so editing the input does not trigger a translation
     * by itself.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Inflates the layout without attaching it, since the fragment manager attaches the returned
     * view to the container. onViewCreated then finds every widget inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_home_activity, container, false);
        return view;
    }

    /**
     * Handles only the speech request (code 100). On RESULT_OK (-1) with data, the first
     * recognition candidate replaces the input text, and the user still has to tap search to
     * translate it. Other codes, including 1 from the ad listener, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 100:
                if (resultCode == -1 && data != null)
                {
                    inputText.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Opts in to options-menu callbacks, without which onCreateOptionsMenu and
        // onOptionsItemSelected are never called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds the menu whose favorites and history items onOptionsItemSelected handles.
        inflater.inflate(R.menu.popup_menu, menu);
    }



}
