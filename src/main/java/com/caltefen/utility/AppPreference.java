package com.caltefen.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the store's "prices only for signed-in customers" setting, as the
 * cart answer last gave it, and the signed-in customer's id (null when nobody is signed in).
 */
public class AppPreference {

    private SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences("caltefen", Context.MODE_PRIVATE);
    }

    public boolean isConfigCustomerPrice() {
        return preferences.getBoolean("config_customer_price", false);
    }

    public void setConfigCustomerPrice(boolean configCustomerPrice) {
        preferences.edit().putBoolean("config_customer_price", configCustomerPrice).apply();
    }

    public String getUserid() {
        return preferences.getString("user_id", null);
    }
}
