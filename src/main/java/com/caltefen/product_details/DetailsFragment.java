/*
 * Shows product description HTML in one TextView that switches between a 100-character preview and
 * the full text each time it is tapped. onCreateView binds the views, reads the text from the
 * PRODUCT_DETAILS argument and draws the first state. The bound click handler redraws, and
 * isDetailsHidden records which state comes next.
 */
package com.caltefen.product_details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class DetailsFragment extends Fragment {

    private String productDetails;
    @BindView(R.id.details_textview) TextView detailsTextView;
    /**
     * Each DetailsFragment starts with its details cut short.
     */
    private boolean isDetailsHidden =true;

    public DetailsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_details, container, false);
        ButterKnife.bind(this,view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle or this key is missing, the TextView stays empty and no preview is
            // drawn.
            productDetails = bundle.getString("PRODUCT_DETAILS");
            if (productDetails != null) {
                showSeeMoreSeeLess();
            }
        }

        return  view;
    }

    @OnClick(R.id.details_textview)
    public void onClick() {
        showSeeMoreSeeLess();
    }

    private void showSeeMoreSeeLess() {
        if (isDetailsHidden) {
            // Show More
            String details = Html.fromHtml(productDetails).toString();
            // Example: 250 characters of plain text show the first 100 plus a red underlined See
            // More, and the next tap shows the full HTML with See Less. The cut is taken from
            // tag-stripped text, so the preview loses its formatting.
            if (details.length() > 100) {
                details = details.substring(0, 100);
                detailsTextView.setText(Html.fromHtml(details + "<font color='red'> ...<u>See More</u></font>"));
            } else
                detailsTextView.setText(Html.fromHtml(productDetails));
        } else {
            // Show Less
            detailsTextView.setText(Html.fromHtml(productDetails + "<font color='red'> ...<u>See Less</u></font>"));
        }
        // Flips after every redraw, including the short-text branch.
        isDetailsHidden = !isDetailsHidden;
    }

}
