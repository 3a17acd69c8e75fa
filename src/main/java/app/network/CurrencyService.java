package app.network;

import g.b_2;
import http.annotations.d;
import http.annotations.t;

import world.language.allcurrency.models.currency.Currency;

public interface CurrencyService {

    /**
     * The app key is the only argument, and the response is typed as Currency.
     */
    @d
    b_2<Currency> fetchCurrency(
            @t String secretAppKey);
}
