/*
 * Callbacks reporting a cart request's outcome: success, failure, or a timeout with a message.
 */
package com.caltefen.cart;

public interface CartListener {
    void onSuccess();

    void onFailed();

    void onTimeout(String message);
}
