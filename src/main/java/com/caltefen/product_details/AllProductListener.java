/*
 * Callbacks reporting success, timeout with an error string, or failure.
 */
package com.caltefen.product_details;

public interface AllProductListener {

    void onSuccessAllProduct();

    void onTimeoutAllProduct(String error);

    void onFailedAllProduct();

}
