package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import world.language.allcurrency.models.currency.Currency;

public interface CurrencyService {

    /**
     * The full request URL, app id included, is the only argument, and the response is typed as
     * Currency.
     */
    @GET
    Call<Currency> fetchCurrency(
            @Url String url);
}
