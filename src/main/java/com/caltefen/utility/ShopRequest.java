/*
 * Sends one asynchronous HTTP call to the shop server through a shared OkHttp client and turns the
 * JSON answer into one of three callbacks, each posted to the main looper. The three factory
 * methods differ only in which listener methods fill the success, failure and time-out slots; only
 * cart requests can carry a body. The listener then reads the parsed answer through getAnswer,
 * getError or get, so these are only usable once the success or failure callback has run, because
 * answer stays null until then.
 */
package com.caltefen.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltefen.R;
import com.caltefen.cart.CartListener;
import com.caltefen.product_details.AllProductListener;
import com.caltefen.product_details.ProductListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the shop server (base URL: the api_url string). Its answer is kept here, and the
 * outcome is reported on the main thread: success, failure (the answer's error tells why), or a
 * time-out when the server can't be reached.
 */
public class ShopRequest {

    /**
     * One client serves every request; a call that cannot connect or read within 10 seconds
     * reaches onFailure and is reported as a time-out.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private static final Gson gson = new Gson();

    private String method;
    /**
     * Written on OkHttp's background thread before the callback is posted, then read by that
     * callback on the main thread.
     */
    private JsonObject answer;

    private ShopRequest(Context context, String method, String path, String body,
                        Runnable onSuccess, Runnable onFailed, Consumer<String> onTimeout) {
        this.method = method;
        Handler main = new Handler(Looper.getMainLooper());
        String timeout = context.getString(R.string.timeout);
        // GET gets a null body, since OkHttp rejects a body on GET; any other method sends the
        // body as application/json, or "{}" when body is null.
        Request request = new Request.Builder().url(context.getString(R.string.api_url) + path)
                .method(method, method.equals("GET") ? null
                        : RequestBody.create(MediaType.parse("application/json"), body == null ? "{}" : body))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, whether a refused connection or an expired timeout, becomes the
                // time-out callback with the timeout string, and answer stays null.
                main.post(() -> onTimeout.accept(timeout));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // The boolean success field alone picks the callback, whatever the HTTP status
                // code.
                main.post(answer.get("success").getAsBoolean() ? onSuccess : onFailed);
            }
        });
    }

    public static ShopRequest cart(Context context, String method, String path, String body, CartListener listener) {
        return new ShopRequest(context, method, path, body, listener::onSuccess, listener::onFailed, listener::onTimeout);
    }

    public static ShopRequest product(Context context, String method, String path, ProductListener listener) {
        return new ShopRequest(context, method, path, null, listener::onSuccessProductDetails,
                listener::onFailedProductDetails, listener::onTimeoutProductDetails);
    }

    public static ShopRequest allProducts(Context context, AllProductListener listener) {
        return new ShopRequest(context, "GET", "products", null, listener::onSuccessAllProduct,
                listener::onFailedAllProduct, listener::onTimeoutAllProduct);
    }

    /**
     * A JSON body from names and values in turn.
     */
    public static String body(Object... namesAndValues) {
        // Reads the arguments as name, value pairs: body("coupon", "SAVE5", "points", 10) gives
        // {"coupon":"SAVE5","points":10}, in HashMap order. An odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return new JSONObject(body).toString();
    }

    public String getMethod() {
        return method;
    }

    public JsonObject getAnswer() {
        return answer;
    }

    public String getError() {
        // Throws if the answer has no error field.
        return answer.get("error").getAsString();
    }

    public <T> T get(String name, Class<T> type) {
        // Converts one field of the answer with Gson; a missing field gives null.
        return gson.fromJson(answer.get(name), type);
    }
}
