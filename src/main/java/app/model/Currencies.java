/*
 * Builds three lists from the one-currency-per-line text block in a static initialiser, so they
 * are filled once, on first use of the class, and share one index per currency. Position i in
 * codes, names and flags is the i-th line of CURRENCIES, so spinner positions and test indices
 * such as 66 follow the order of the lines. The flag ids are looked up by reflection from each
 * code, and a missing drawable stops the class from loading at all. readText is separate from the
 * lists: it reads a whole content stream as UTF-8 text.
 */
package app.model;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import world.language.allcurrency.R;

/**
 * The currencies as three parallel lists (codes, names, flag images; index i is one currency),
 * and the reader for an HTTP entity's body.
 */
public class Currencies {

    // One currency a line: its code, a space, its name. Index 66 is INR and 150 is USD.
    public static final String CURRENCIES = """
            AED United Arab Emirates Dirham
            AFN Afghan Afghani
            ALL Albanian Lek
            AMD Armenian Dram
            ANG Netherlands Antillean Guilder
            AOA Angolan Kwanza
            ARS Argentine Peso
            AUD Australian Dollar
            AWG Aruban Florin
            AZN Azerbaijani Manat
            BAM Bosnia-Herzegovina Convertible Mark
            BBD Barbadian Dollar
            BDT Bangladeshi Taka
            BGN Bulgarian Lev
            BHD Bahraini Dinar
            BIF Burundian Franc
            BMD Bermudan Dollar
            BND Brunei Dollar
            BOB Bolivian Boliviano
            BRL Brazilian Real
            BSD Bahamian Dollar
            BTC Bitcoin
            BTN Bhutanese Ngultrum
            BWP Botswanan Pula
            BYN Belarusian Ruble
            BZD Belize Dollar
            CAD Canadian Dollar
            CDF Congolese Franc
            CHF Swiss Franc
            CLF Chilean Unit of Account (UF)
            CLP Chilean Peso
            CNH Chinese Yuan (Offshore)
            CNY Chinese Yuan
            COP Colombian Peso
            CRC Costa Rican Colón
            CUC Cuban Convertible Peso
            CUP Cuban Peso
            CVE Cape Verdean Escudo
            CZK Czech Koruna
            DJF Djiboutian Franc
            DKK Danish Krone
            DOP Dominican Peso
            DZD Algerian Dinar
            EGP Egyptian Pound
            ERN Eritrean Nakfa
            ETB Ethiopian Birr
            EUR Euro
            FJD Fijian Dollar
            FKP Falkland Islands Pound
            GBP British Pound
            GEL Georgian Lari
            GGP Guernsey Pound
            GHS Ghanaian Cedi
            GIP Gibraltar Pound
            GMD Gambian Dalasi
            GNF Guinean Franc
            GTQ Guatemalan Quetzal
            GYD Guyanaese Dollar
            HKD Hong Kong Dollar
            HNL Honduran Lempira
            HRK Croatian Kuna
            HTG Haitian Gourde
            HUF Hungarian Forint
            IDR Indonesian Rupiah
            ILS Israeli New Shekel
            IMP Manx pound
            INR Indian Rupee
            IQD Iraqi Dinar
            IRR Iranian Rial
            ISK Icelandic Króna
            JEP Jersey Pound
            JMD Jamaican Dollar
            JOD Jordanian Dinar
            JPY Japanese Yen
            KES Kenyan Shilling
            KGS Kyrgystani Som
            KHR Cambodian Riel
            KMF Comorian Franc
            KPW North Korean Won
            KRW South Korean Won
            KWD Kuwaiti Dinar
            KYD Cayman Islands Dollar
            KZT Kazakhstani Tenge
            LAK Laotian Kip
            LBP Lebanese Pound
            LKR Sri Lankan Rupee
            LRD Liberian Dollar
            LSL Lesotho Loti
            LYD Libyan Dinar
            MAD Moroccan Dirham
            MDL Moldovan Leu
            MGA Malagasy Ariary
            MKD Macedonian Denar
            MMK Myanmar Kyat
            MNT Mongolian Tugrik
            MOP Macanese Pataca
            MRO Mauritanian Ouguiya (1973–2017)
            MRU Mauritanian Ouguiya
            MUR Mauritian Rupee
            MVR Maldivian Rufiyaa
            MWK Malawian Kwacha
            MXN Mexican Peso
            MYR Malaysian Ringgit
            MZN Mozambican Metical
            NAD Namibian Dollar
            NGN Nigerian Naira
            NIO Nicaraguan Córdoba
            NOK Norwegian Krone
            NPR Nepalese Rupee
            NZD New Zealand Dollar
            OMR Omani Rial
            PAB Panamanian Balboa
            PEN Peruvian Sol
            PGK Papua New Guinean Kina
            PHP Philippine Piso
            PKR Pakistani Rupee
            PLN Polish Zloty
            PYG Paraguayan Guarani
            QAR Qatari Rial
            RON Romanian Leu
            RSD Serbian Dinar
            RUB Russian Ruble
            RWF Rwandan Franc
            SAR Saudi Riyal
            SBD Solomon Islands Dollar
            SCR Seychellois Rupee
            SDG Sudanese Pound
            SEK Swedish Krona
            SGD Singapore Dollar
            SHP St. Helena Pound
            SLL Sierra Leonean Leone
            SOS Somali Shilling
            SRD Surinamese Dollar
            SSP South Sudanese Pound
            STD São Tomé & Príncipe Dobra (1977–2017)
            STN São Tomé and Príncipe Dobra
            SVC Salvadoran Colón
            SYP Syrian Pound
            SZL Swazi Lilangeni
            THB Thai Baht
            TJS Tajikistani Somoni
            TMT Turkmenistani Manat
            TND Tunisian Dinar
            TOP Tongan Paʻanga
            TRY Turkish Lira
            TTD Trinidad & Tobago Dollar
            TWD New Taiwan Dollar
            TZS Tanzanian Shilling
            UAH Ukrainian Hryvnia
            UGX Ugandan Shilling
            USD US Dollar
            UYU Uruguayan Peso
            UZS Uzbekistani Som
            VEF Venezuelan Bolívar (2008–2018)
            VES Venezuelan Bolívar Soberano
            VND Vietnamese Dong
            VUV Vanuatu Vatu
            WST Samoan Tala
            XAF Central African CFA Franc
            XAG Silver
            XAU Gold
            XCD East Caribbean Dollar
            XDR Special Drawing Rights
            XOF West African CFA Franc
            XPD Palladium
            XPF CFP Franc
            XPT Platinum
            YER Yemeni Rial
            ZAR South African Rand
            ZMW Zambian Kwacha
            ZWL Zimbabwean Dollar (2009)
            """;

    /**
     * Only the static block below adds to these lists, and the accessors hand out the same
     * instances. Any change a caller makes is therefore seen by every other user and can break the
     * shared-index rule with flags.
     */
    public static final List<String> codes = new ArrayList<>(), names = new ArrayList<>();
    // Each flag is the drawable flag_<code in lower case>.
    public static final List<Integer> flags = new ArrayList<>();

    static {
        // String.split drops trailing empty strings, so the text block's closing newline adds no
        // empty entry. The text block also strips the shared indentation, so each line starts
        // directly with its code.
        for (String line : CURRENCIES.split("\n")) {
            // Each line must hold a three-letter code and then one separator character. For
            // example, "USD US Dollar" gives the code "USD", and substring(4) below gives the name
            // "US Dollar".
            codes.add(line.substring(0, 3));
            // The name is everything after the separator, including any brackets or dates, e.g.
            // "Mauritanian Ouguiya (1973–2017)".
            names.add(line.substring(4));
            try {
                // Reads the public static int field of R.drawable by name. For example, USD looks
                // up flag_usd. Locale.ROOT keeps the lower-casing the same whatever the device's
                // default locale is.
                flags.add(R.drawable.class.getField("flag_" + line.substring(0, 3).toLowerCase(Locale.ROOT)).getInt(null));
            } catch (ReflectiveOperationException e) {
                // A code with no matching drawable fails class initialisation, which surfaces as
                // ExceptionInInitializerError on first use. The class therefore never loads with
                // lists of unequal length.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public static List<String> names() {
        return names;
    }

    /**
     * Returns the live list. Tests find positions with indexOf, e.g. indexOf("EUR"), so a code
     * that is not present gives -1.
     */
    public static List<String> codes() {
        return codes;
    }

    /**
     * Returns the live list of drawable resource ids. Each entry matches codes() at the same
     * index.
     */
    public static List<Integer> flags() {
        return flags;
    }

    /** The entity's body as UTF-8 text. */
    public static String readText(f.a.a.l entity) throws IOException {
        // try-with-resources closes the content stream after reading, whether the read returns or
        // throws.
        try (InputStream in = entity.getContent()) {
            // Reads to the end of the stream and always decodes as UTF-8, whatever charset the
            // entity declares. Malformed bytes become the replacement character rather than
            // raising an error.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
