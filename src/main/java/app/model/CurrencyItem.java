/*
 * Plain holder for one currency's flag drawable id, display name and symbol; the symbol is the key
 * for both favorite flags and rates.
 */
package app.model;

public class CurrencyItem {

    public int flagId;
    public String currencyName;
    public String symbol;

    public CurrencyItem(int flagId, String currencyName, String symbol) {
        this.flagId = flagId;
        this.currencyName = currencyName;
        this.symbol = symbol;
    }
}
