/*
 * Builds one input per product option and collects their values into a JSON object for the details
 * activity's addToCart. onCreateView reads the options from the hosting ProductDetailsActivity's
 * product, adds a label and an input for each option, and records each in a DynamicView holding
 * the option id, type, required flag and input. Select and radio options get a RadioGroup whose
 * buttons carry the option value id as tag; other types get an EditText. The add button collects
 * the values in option order and stops at the first required option left empty.
 */
package com.caltefen.product_details;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.caltefen.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The product's options, an input each (select and radio as radio buttons of their values, other
 * types as a text field), and a button that adds the product with them to the cart.
 */
public class ProductDetailsOptionBottomSheet extends BottomSheetDialogFragment {

    LinearLayout optionsLayout;

    /**
     * Kept in the same order as the options, so addToCart checks them in display order.
     */
    private List<DynamicView> dynamicViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_product_options, container, false);
        ButterKnife.bind(this, view);
        // The sheet must be shown from ProductDetailsActivity, which opens it only after the
        // product has loaded.
        for (JsonElement element : ((ProductDetailsActivity) getActivity()).getProduct().getOptions()) {
            JsonObject option = element.getAsJsonObject();
            DynamicView dynamicView = new DynamicView();
            dynamicView.setOptionId(option.get("product_option_id").getAsString());
            dynamicView.setViewType(option.get("type").getAsString());
            dynamicView.setRequired(option.get("required").getAsBoolean());
            TextView name = new TextView(getContext());
            name.setText(option.get("name").getAsString());
            optionsLayout.addView(name);
            // An EditText by default, replaced by a RadioGroup for choice types.
            View input = new EditText(getContext());
            if (isChoice(dynamicView)) {
                input = new RadioGroup(getContext());
                for (JsonElement value : option.getAsJsonArray("option_value")) {
                    RadioButton button = new RadioButton(getContext());
                    button.setText(value.getAsJsonObject().get("name").getAsString());
                    button.setTag(value.getAsJsonObject().get("product_option_value_id").getAsString());
                    ((RadioGroup) input).addView(button);
                }
            }
            // Each input gets its own generated id, which is also stored in its DynamicView.
            input.setId(View.generateViewId());
            dynamicView.setViewId(input.getId());
            dynamicView.setOptionView(input);
            optionsLayout.addView(input);
            dynamicViews.add(dynamicView);
        }
        Button add = new Button(getContext());
        add.setText(R.string.add_to_cart);
        add.setOnClickListener(v -> addToCart());
        optionsLayout.addView(add);
        return view;
    }

    private boolean isChoice(DynamicView dynamicView) {
        return dynamicView.getViewType().equals("select") || dynamicView.getViewType().equals("radio");
    }

    private void addToCart() {
        JSONObject options = new JSONObject();
        for (DynamicView dynamicView : dynamicViews) {
            if (isChoice(dynamicView)) {
                RadioGroup group = (RadioGroup) dynamicView.getOptionView();
                View checked = group.findViewById(group.getCheckedRadioButtonId());
                // With nothing checked the value becomes "", so the required check below catches
                // it; otherwise it is the option value id from the tag.
                dynamicView.setValue(checked == null ? "" : (String) checked.getTag());
            } else {
                dynamicView.setValue(((EditText) dynamicView.getOptionView()).getText().toString().trim());
            }
            // For example, a required radio with nothing checked shows a toast and sends nothing,
            // and the sheet stays open. An optional empty field is still sent with "".
            if (dynamicView.getValue().isEmpty() && dynamicView.isRequired()) {
                Toast.makeText(getContext(), R.string.option_required, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // Keyed by product_option_id; a JSONException from put is rethrown unchecked.
                options.put(dynamicView.getOptionId(), dynamicView.getValue());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        ((ProductDetailsActivity) getActivity()).addToCart(options);
    }
}
