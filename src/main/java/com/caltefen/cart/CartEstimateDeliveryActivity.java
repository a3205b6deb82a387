/*
 * Lets the user check a pincode, then pick a delivery method, a date and a slot. A check click
 * sends a GET for that pincode. onSuccess turns the answer into one radio button per method, with
 * the method code as the button's tag, and fills two lists with the returned dates and slots. A
 * confirm click sends a POST with the pincode from the last check plus the chosen method, date and
 * slot, and the POST's success closes the screen. Both requests live in the same request field,
 * and onSuccess tells them apart by its method.
 */
package com.caltefen.cart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltefen.R;
import com.caltefen.utility.ShopRequest;
import com.caltefen.utility.TextAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Delivery for the cart: checks a pincode, offers its delivery methods, dates and slots, and sends
 * the chosen ones to the shop server.
 */
public class CartEstimateDeliveryActivity extends AppCompatActivity implements CartListener {

    TextView titleTextView;
    AutoCompleteTextView pincodeEditText;
    Button cancelButton;
    RecyclerView slotRecyclerView;
    RecyclerView dateRecyclerView;
    TextView warningTextView;
    RadioGroup deliveryRadioGroup;
    Button confirmButton;
    LinearLayout slotLinearLayout;

    /**
     * The latest request, shared by both buttons; the callbacks read its method, answer and error,
     * so a new click replaces the request being answered.
     */
    private ShopRequest request;
    private String pincode;
    private List<String> dates, slots;
    private TextAdapter dateAdapter, slotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_estimate_delivery);
        ButterKnife.bind(this);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        slotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Dispatches on the clicked view's id; any id other than the check and confirm buttons closes
     * the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_button:
                // Trimmed, so input of only spaces counts as empty and no request is sent.
                pincode = pincodeEditText.getText().toString().trim();
                if (pincode.isEmpty()) {
                    warningTextView.setText(R.string.enter_pincode);
                } else {
                    request = ShopRequest.cart(this, "GET", "delivery?pincode=" + pincode, null, this);
                }
                break;
            case R.id.confirm_btn:
                // With nothing checked the group reports -1, for which no view is found, so method
                // comes back null.
                View method = deliveryRadioGroup.findViewById(deliveryRadioGroup.getCheckedRadioButtonId());
                // All three choices are required; a negative getChosen() index means that list has
                // no choice yet.
                if (method == null || dateAdapter.getChosen() < 0 || slotAdapter.getChosen() < 0) {
                    warningTextView.setText(R.string.choose_delivery);
                } else {
                    // The pincode sent is the one stored at the last check, not the field's
                    // current text; the method value is the code kept as the button's tag.
                    request = ShopRequest.cart(this, "POST", "delivery", ShopRequest.body("pincode", pincode,
                            "method", method.getTag(), "date", dates.get(dateAdapter.getChosen()),
                            "slot", slots.get(slotAdapter.getChosen())), this);
                }
                break;
            default:
                finish();
        }
    }

    @Override
    public void onSuccess() {
        // A successful POST means the delivery choice was saved, so there is nothing left to show.
        if (request.getMethod().equals("POST")) {
            finish();
            return;
        }
        warningTextView.setText("");
        // Cleared first so a second check replaces the earlier methods instead of appending to
        // them.
        deliveryRadioGroup.removeAllViews();
        for (JsonElement element : request.getAnswer().getAsJsonArray("methods")) {
            JsonObject method = element.getAsJsonObject();
            RadioButton button = new RadioButton(this);
            button.setText(method.get("title").getAsString());
            button.setTag(method.get("code").getAsString());
            deliveryRadioGroup.addView(button);
        }
        // The lists are kept so confirm can turn a chosen index back into its date or slot string.
        dates = Arrays.asList(request.get("dates", String[].class));
        slots = Arrays.asList(request.get("slots", String[].class));
        // The adapters' click callbacks do nothing; the choice is read through getChosen() only
        // when confirm is pressed.
        dateRecyclerView.setAdapter(dateAdapter = new TextAdapter(dates, position -> { }));
        slotRecyclerView.setAdapter(slotAdapter = new TextAdapter(slots, position -> { }));
        // The date and slot section appears only after a check succeeds.
        slotLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed() {
        warningTextView.setText(request.getError());
    }

    @Override
    public void onTimeout(String message) {
        warningTextView.setText(message);
    }
}
