/*
 * Holds a Gson-mapped exchange-rate result: a base code, a time value read from JSON key
 * "timestamp", and rates keyed by currency code.
 */
package world.language.allcurrency.models.currency;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Currency {

    public String base;
    @SerializedName("timestamp")
    public long timeStamp;
    public Map<String, Double> rates;

    /**
     * The int timeStamp argument is widened to the long field.
     */
    public Currency(String base, int timeStamp, Map<String, Double> rates) {
        this.base = base;
        this.timeStamp = timeStamp;
        this.rates = rates;
    }

    public String getBase() {
        return base;
    }

    public Map<String, Double> getRates() {
        return rates;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
