/*
 * Binds the delivery-estimate screen's views into fields of a CartEstimateDeliveryActivity and
 * sends four clickable views to its single onClick(View) method. The constructor looks up every
 * required view under a root view and assigns the typed fields. It also keeps each clickable view
 * in its own field so that unbind can later detach the listener. unbind may run only once: it
 * nulls the activity's view fields and removes the click listeners, and a second call throws.
 */
package com.caltefen.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.R;

public class CartEstimateDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private CartEstimateDeliveryActivity target;

  /**
   * Held only so that unbind can remove the cancel button's listener; the other private View
   * fields below do the same for their own clickable views.
   */
  private View cancelClickView;

  private View backClickView;

  private View confirmClickView;

  private View checkClickView;

  @UiThread
  public CartEstimateDeliveryActivity_ViewBinding(CartEstimateDeliveryActivity target) {
    // Searches from the window's decor view, so it finds views only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartEstimateDeliveryActivity_ViewBinding(final CartEstimateDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.pincodeEditText = Utils.findRequiredViewAsType(source, R.id.check_pincode_edittext, "field 'pincodeEditText'", AutoCompleteTextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not a Button, so a layout mismatch fails at bind time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    cancelClickView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slotRecyclerView = Utils.findRequiredViewAsType(source, R.id.slot_recyclerview, "field 'slotRecyclerView'", RecyclerView.class);
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'dateRecyclerView'", RecyclerView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.pincode_textview, "field 'warningTextView'", TextView.class);
    target.deliveryRadioGroup = Utils.findRequiredViewAsType(source, R.id.delivery_radiogroup, "field 'deliveryRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_btn, "field 'confirmButton'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slotLinearLayout = Utils.findRequiredViewAsType(source, R.id.slot_linear_layout, "field 'slotLinearLayout'", LinearLayout.class);
    // The check and back views are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.check_button, "method 'onClick'");
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_imageview, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartEstimateDeliveryActivity target = this.target;
    // Blocks a second unbind, which would otherwise run against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.pincodeEditText = null;
    target.cancelButton = null;
    target.slotRecyclerView = null;
    target.dateRecyclerView = null;
    target.warningTextView = null;
    target.deliveryRadioGroup = null;
    target.confirmButton = null;
    target.slotLinearLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
