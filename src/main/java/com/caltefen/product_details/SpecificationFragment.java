/*
 * Builds one plain TextView from the fragment's arguments: for each parceled AttributeGroup it
 * writes the group's name on its own line, then one "name: text" line per attribute.
 */
package com.caltefen.product_details;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the AttributeGroup array of the argument ATTRIBUTE_GROUPS: each group's name, then its
 * attributes' names and texts.
 */
public class SpecificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        // The arguments and the ATTRIBUTE_GROUPS array must be present, and each element must be
        // an AttributeGroup, or the cast throws.
        for (Parcelable parcelable : getArguments().getParcelableArray("ATTRIBUTE_GROUPS")) {
            AttributeGroup group = (AttributeGroup) parcelable;
            text.append(group.getName()).append('\n');
            for (Attribute attribute : group.getAttribute()) {
                text.append(attribute.getName()).append(": ").append(attribute.getText()).append('\n');
            }
        }
        TextView view = new TextView(getContext());
        // For a group "Origin" holding State/Goa the text is "Origin\nState: Goa\n", which trim()
        // turns into "Origin\nState: Goa", as ProductTest expects.
        view.setText(text.toString().trim());
        return view;
    }
}
