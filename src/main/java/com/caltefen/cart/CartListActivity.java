/*
 * Shows the cart and sends every change to the shop server. Each call goes through send(), which
 * records the path in change, shows the loader and stores the request; onResume loads the cart
 * with a GET. When any non-GET call succeeds, onSuccess clears the coupon error and sends a fresh
 * GET. The screen is rebuilt only from a GET answer: lines, totals, item count, grand total,
 * reward card and a pager of coupons. Messages appear beside the coupon input when change is
 * "coupon", and as a toast otherwise.
 */
package com.caltefen.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltefen.R;
import com.caltefen.product_details.Product;
import com.caltefen.utility.AppPreference;
import com.caltefen.utility.ShopRequest;
import com.caltefen.utility.TextAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import butterknife.ButterKnife;

/**
 * The cart, the launcher screen: its lines, totals, promo code, reward points, delivery and
 * checkout. Every change is sent to the shop server, and the cart is then loaded again.
 */
public class CartListActivity extends AppCompatActivity implements CartListener {

    TextView titleTextView;
    ImageView emptyImageView;
    TextView totalTextView;
    TextView amountTextView;
    TextView shippingQuotesTextView;
    RecyclerView recyclerView;
    RecyclerView amountRecyclerView;
    View loaderLayout;
    View cartEmptyLayout;
    EditText promoCodeEditText;
    RelativeLayout parentLayout;
    ViewPager couponViewPager;
    TextView couponErrorTextView;
    LinearLayout parentLinearLayout;
    TextView promoTextView;
    EditText rewardEditText;
    TextView rewardTextView;
    ImageView rewardRemoveImageView;
    CardView rewardParentLayout;
    TextView contactUsNumberTextview;

    /**
     * Shared with the list adapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<Product> cartList = new ArrayList<>();
    private ShopRequest request;
    /**
     * The last change sent ("coupon", "reward", ...); its refusal shows beside its input.
     */
    private String change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CartListRecyclerAdapter(this, cartList));
        amountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        send("GET", "cart", null);
    }

    /**
     * change takes the whole path. For example, send("DELETE", "coupon", null) sets change to
     * "coupon", so a refusal shows under the coupon input, while "cart?key=..." routes its
     * messages to a toast.
     */
    private void send(String method, String path, String body) {
        change = path;
        loaderLayout.setVisibility(View.VISIBLE);
        request = ShopRequest.cart(this, method, path, body, this);
    }

    /**
     * position indexes cartList; the line's key identifies that line to the server.
     */
    public void removeFromCart(int position) {
        send("DELETE", "cart?key=" + cartList.get(position).getKey(), null);
    }

    public void editCart(int position, int quantity) {
        send("PUT", "cart", ShopRequest.body("key", cartList.get(position).getKey(), "quantity", quantity));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promo_textview:
                apply("coupon", promoCodeEditText, R.string.enter_coupon);
                break;
            case R.id.promoremove_imageView:
                send("DELETE", "coupon", null);
                break;
            case R.id.reward_textview:
                apply("reward", rewardEditText, R.string.enter_reward);
                break;
            case R.id.reward_remove_imageview:
                send("DELETE", "reward", null);
                break;
            case R.id.shipping_quotes_textview:
                // Returning from the delivery screen runs onResume, which reloads the cart.
                startActivity(new Intent(this, CartEstimateDeliveryActivity.class));
                break;
            case R.id.checkout_button:
                // On success onSuccess shows the new order id; change is still "order" at that
                // point, so the message goes to a toast.
                send("POST", "order", null);
                break;
            default:
                finish();
        }
    }

    /**
     * An empty value sends nothing but still sets change, so the message is routed like a refusal.
     * An empty coupon shows enter_coupon under the coupon input; an empty reward shows as a toast.
     */
    private void apply(String name, EditText input, int emptyMessage) {
        String value = input.getText().toString().trim();
        if (value.isEmpty()) {
            change = name;
            showMessage(getString(emptyMessage));
        } else {
            send("POST", name, ShopRequest.body(name, value));
        }
    }

    private void showMessage(String message) {
        if (change.equals("coupon")) {
            couponErrorTextView.setText(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess() {
        JsonObject answer = request.getAnswer();
        if (answer == null) {
            return; // an earlier request's call: the newest request answers later
        }
        // A change succeeded. The loader stays visible because the follow-up GET keeps it up until
        // its own answer hides it.
        if (!request.getMethod().equals("GET")) {
            if (answer.has("order_id")) {
                showMessage(getString(R.string.order_placed, answer.get("order_id").getAsString()));
            }
            couponErrorTextView.setText("");
            send("GET", "cart", null);
            return;
        }
        loaderLayout.setVisibility(View.GONE);
        // Saves the server's customer-price flag into AppPreference on each cart load.
        new AppPreference(this).setConfigCustomerPrice(answer.get("config_customer_price").getAsBoolean());
        cartList.clear();
        Collections.addAll(cartList, request.get("products", Product[].class));
        recyclerView.getAdapter().notifyDataSetChanged();
        // Exactly one of the empty-cart layout and the cart content is visible.
        cartEmptyLayout.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
        parentLinearLayout.setVisibility(cartList.isEmpty() ? View.GONE : View.VISIBLE);

        ArrayList<String> totals = new ArrayList<>();
        for (JsonElement total : answer.getAsJsonArray("totals")) {
            // Each total becomes one row of the form "title: text", for example "Sub-Total:
            // 10.00".
            totals.add(total.getAsJsonObject().get("title").getAsString() + ": "
                    + total.getAsJsonObject().get("text").getAsString());
        }
        amountRecyclerView.setAdapter(new TextAdapter(totals, null));
        totalTextView.setText(getString(R.string.items, cartList.size()));
        amountTextView.setText(answer.get("total").getAsString());
        // The reward card shows only when the answer's points value is above zero.
        rewardParentLayout.setVisibility(answer.get("points").getAsInt() > 0 ? View.VISIBLE : View.GONE);

        // The coupons array is captured by a new pager adapter built on every GET, so the pages
        // always match the latest answer.
        JsonArray coupons = answer.getAsJsonArray("coupons");
        couponViewPager.setVisibility(coupons.size() == 0 ? View.GONE : View.VISIBLE);
        couponViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return coupons.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a TextView showing the coupon's code over its name. The view itself
                // is returned as the page key, which is why isViewFromObject compares by identity.
                TextView page = new TextView(CartListActivity.this);
                JsonObject coupon = coupons.get(position).getAsJsonObject();
                page.setText(coupon.get("code").getAsString() + "\n" + coupon.get("name").getAsString());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onFailed() {
        // As in onSuccess, a call with no answer is ignored.
        if (request.getAnswer() == null) {
            return;
        }
        loaderLayout.setVisibility(View.GONE);
        showMessage(request.getError());
    }

    @Override
    public void onTimeout(String message) {
        // The message goes beside the coupon input or into a toast according to change.
        loaderLayout.setVisibility(View.GONE);
        showMessage(message);
    }
}
