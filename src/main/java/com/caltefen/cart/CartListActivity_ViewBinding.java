/*
 * Binds the cart list screen's views into fields of a CartListActivity: totals, the item and
 * amount lists, promo and reward inputs, the coupon pager and the empty-cart layout. It also sends
 * nine clickable views to the activity's single onClick(View). Every lookup is required, so a
 * missing id or a wrong view type makes construction throw. The constructor must run before the
 * activity reads any bound field, and unbind undoes it exactly once by clearing the fields and
 * listeners.
 */
package com.caltefen.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.R;

public class CartListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first so that a repeated call is
   * detected.
   */
  private CartListActivity target;

  /**
   * Each private View field holds one clickable view only so that unbind can clear its listener.
   * Five of them also back a typed field on the activity, and four do not.
   */
  private View emptyImageClickView;

  private View shippingQuotesClickView;

  private View shopNowClickView;

  private View promoClickView;

  private View rewardClickView;

  private View backClickView;

  private View checkoutClickView;

  private View promoRemoveClickView;

  private View rewardRemoveClickView;

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target) {
    // Searches from the decor view, so call it only after the activity's content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListActivity_ViewBinding(final CartListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    // The empty-cart image is both a field and clickable, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.empty_imageview, "field 'emptyImageView' and method 'onClick'");
    target.emptyImageView = Utils.castView(view, R.id.empty_imageview, "field 'emptyImageView'", ImageView.class);
    emptyImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same target.onClick, so the activity must
        // tell the nine sources apart by the view it receives.
        target.onClick(v);
      }
    });
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textview, "field 'totalTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipping_quotes_textview, "field 'shippingQuotesTextView' and method 'onClick'");
    target.shippingQuotesTextView = Utils.castView(view, R.id.shipping_quotes_textview, "field 'shippingQuotesTextView'", TextView.class);
    shippingQuotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.amountRecyclerView = Utils.findRequiredViewAsType(source, R.id.amount_recyclerview, "field 'amountRecyclerView'", RecyclerView.class);
    // The loader and empty-cart layouts are kept as plain View with no type check, so any view
    // type at those ids is accepted.
    target.loaderLayout = Utils.findRequiredView(source, R.id.loader_layout, "field 'loaderLayout'");
    target.cartEmptyLayout = Utils.findRequiredView(source, R.id.layout_cart_empty, "field 'cartEmptyLayout'");
    target.promoCodeEditText = Utils.findRequiredViewAsType(source, R.id.promo_edittext, "field 'promoCodeEditText'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.couponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewPager'", ViewPager.class);
    target.couponErrorTextView = Utils.findRequiredViewAsType(source, R.id.coupon_error_textview, "field 'couponErrorTextView'", TextView.class);
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_items, "field 'parentLinearLayout'", LinearLayout.class);
    // The promo, reward and reward-remove views follow the same pattern: found once, cast, stored
    // for unbind and wired to onClick.
    view = Utils.findRequiredView(source, R.id.promo_textview, "field 'promoTextView' and method 'onClick'");
    target.promoTextView = Utils.castView(view, R.id.promo_textview, "field 'promoTextView'", TextView.class);
    promoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rewardEditText = Utils.findRequiredViewAsType(source, R.id.reward_edittext, "field 'rewardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reward_textview, "field 'rewardTextView' and method 'onClick'");
    target.rewardTextView = Utils.castView(view, R.id.reward_textview, "field 'rewardTextView'", TextView.class);
    rewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_remove_imageview, "field 'rewardRemoveImageView' and method 'onClick'");
    target.rewardRemoveImageView = Utils.castView(view, R.id.reward_remove_imageview, "field 'rewardRemoveImageView'", ImageView.class);
    rewardRemoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rewardParentLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardParentLayout'", CardView.class);
    target.contactUsNumberTextview = Utils.findRequiredViewAsType(source, R.id.contact_us_number_textview, "field 'contactUsNumberTextview'", TextView.class);
    // From here on the views are bound for clicks only; checkout, back, shop now and promo remove
    // have no field on the activity.
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onClick'");
    checkoutClickView = view;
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
    view = Utils.findRequiredView(source, R.id.shop_now_button, "method 'onClick'");
    shopNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promoremove_imageView, "method 'onClick'");
    promoRemoveClickView = view;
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
    CartListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of running against fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, so the activity must not read them
    // once unbind has run.
    target.titleTextView = null;
    target.emptyImageView = null;
    target.totalTextView = null;
    target.amountTextView = null;
    target.shippingQuotesTextView = null;
    target.recyclerView = null;
    target.amountRecyclerView = null;
    target.loaderLayout = null;
    target.cartEmptyLayout = null;
    target.promoCodeEditText = null;
    target.parentLayout = null;
    target.couponViewPager = null;
    target.couponErrorTextView = null;
    target.parentLinearLayout = null;
    target.promoTextView = null;
    target.rewardEditText = null;
    target.rewardTextView = null;
    target.rewardRemoveImageView = null;
    target.rewardParentLayout = null;
    target.contactUsNumberTextview = null;

    // Clearing each listener breaks the link from the view through the anonymous listener to the
    // activity; the view field is then nulled too.
    emptyImageClickView.setOnClickListener(null);
    emptyImageClickView = null;
    shippingQuotesClickView.setOnClickListener(null);
    shippingQuotesClickView = null;
    promoClickView.setOnClickListener(null);
    promoClickView = null;
    rewardClickView.setOnClickListener(null);
    rewardClickView = null;
    rewardRemoveClickView.setOnClickListener(null);
    rewardRemoveClickView = null;
    checkoutClickView.setOnClickListener(null);
    checkoutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shopNowClickView.setOnClickListener(null);
    shopNowClickView = null;
    promoRemoveClickView.setOnClickListener(null);
    promoRemoveClickView = null;
  }
}
