/*
 * Mutable request holder for adding a product to the cart: product id and quantity as strings, the
 * chosen options as a JSON object, and a recurring id.
 */
package com.caltefen.product_details;

import org.json.JSONObject;

public class OptionAddCart {

    private String product_id;
    private String quantity;
    /**
     * Stored by reference, so later changes to the passed JSONObject show up here.
     */
    private JSONObject options;
    private String recurring_id;

    public String getProduct_id() {
        return product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public JSONObject getOptions() {
        return options;
    }

    public String getRecurring_id() {
        return recurring_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setOptions(JSONObject options) {
        this.options = options;
    }

    public void setRecurring_id(String recurring_id) {
        this.recurring_id = recurring_id;
    }
}
