/*
 * Callbacks for product details: success, timeout with error text, failure.
 */
package com.caltefen.product_details;

public interface ProductListener {

    void onSuccessProductDetails();

    void onTimeoutProductDetails(String error);

    void onFailedProductDetails();

}
