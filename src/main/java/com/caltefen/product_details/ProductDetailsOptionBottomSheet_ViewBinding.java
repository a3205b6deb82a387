/*
 * Binds the options_layout LinearLayout to ProductDetailsOptionBottomSheet.optionsLayout and
 * clears it again on unbind; no click handlers are wired.
 */
package com.caltefen.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.R;

public class ProductDetailsOptionBottomSheet_ViewBinding implements Unbinder {
    private ProductDetailsOptionBottomSheet target;

    @UiThread
    public ProductDetailsOptionBottomSheet_ViewBinding(ProductDetailsOptionBottomSheet target, View source) {
        this.target = target;

        // Throws if options_layout is missing from source or is not a LinearLayout.
        target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.options_layout, "field 'optionsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsOptionBottomSheet target = this.target;
        // A repeated unbind throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionsLayout = null;
    }
}
