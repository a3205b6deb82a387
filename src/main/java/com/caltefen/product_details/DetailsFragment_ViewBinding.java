/*
 * Attaches DetailsFragment's details_textview to its field and routes taps on it to onClick, then
 * undoes both in unbind.
 */
package com.caltefen.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.R;

public class DetailsFragment_ViewBinding implements Unbinder {
    private DetailsFragment target;

    /**
     * Kept so unbind can detach the click listener after the field has been cleared.
     */
    private View detailsView;

    @UiThread
    public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, and castView throws if the view found is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.details_textview, "field 'detailsTextView' and method 'onClick'");
        target.detailsTextView = Utils.castView(view, R.id.details_textview, "field 'detailsTextView'", TextView.class);
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsFragment target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsTextView = null;

        detailsView.setOnClickListener(null);
        detailsView = null;
    }
}
