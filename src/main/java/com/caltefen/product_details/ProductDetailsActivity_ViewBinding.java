/*
 * Wires ProductDetailsActivity's screen. Each required view is looked up by id, checked or cast to
 * its declared type, and stored in a field of the activity. Ten views get click listeners that all
 * forward to the activity's single onClick(View). The constructor must run after the layout is
 * set, because every lookup throws when an id is missing. unbind reverses all of it, nulling every
 * field and detaching each listener, and may run only once per binding.
 */
package com.caltefen.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltefen.R;

import xyz.santeri.wvp.WrappingViewPager;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private ProductDetailsActivity target;

    /**
     * Views whose listeners this class set, held so unbind can remove them; minus, plus, wishlist,
     * share, view-all and back have no activity field at all.
     */
    private View addCartLayoutClickView;
    private View productImageClickView;
    private View reviewClickView;
    private View cleanedLayoutClickView;
    private View minusClickView;
    private View plusClickView;
    private View wishlistClickView;
    private View shareClickView;
    private View viewAllClickView;
    private View backClickView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * are found.
     */
    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view as source; that view must contain every id looked up below.
     */
    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Kept as a plain View, so any view type with this id is accepted.
        target.loaderView = Utils.findRequiredView(source, R.id.loader_layout, "field 'loaderView'");
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", LinearLayout.class);
        target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_textview, "field 'quantityTextView'", TextView.class);
        // Each clickable field follows one pattern: find the view, cast it, remember it, and
        // attach a debounced listener that passes on the clicked view, so the activity's onClick
        // receives the exact view that was tapped.
        view = Utils.findRequiredView(source, R.id.add_cart_layout, "field 'addCartLayout' and method 'onClick'");
        // The view under add_cart_layout must be a TextView or a subclass, or castView throws.
        target.addCartLayout = Utils.castView(view, R.id.add_cart_layout, "field 'addCartLayout'", TextView.class);
        // Remembered for unbind, which has no other way to reach this view.
        addCartLayoutClickView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, and
        // that state is shared across all its instances, so a quick tap on a second bound view can
        // also be ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextView'", TextView.class);
        target.specialPriceTextView = Utils.findRequiredViewAsType(source, R.id.special_price_textview, "field 'specialPriceTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_textview, "field 'nameTextView'", TextView.class);
        // The main product image is tappable too and forwards to the same onClick.
        view = Utils.findRequiredView(source, R.id.product_imageview, "field 'productImageView' and method 'onClick'");
        target.productImageView = Utils.castView(view, R.id.product_imageview, "field 'productImageView'", ImageView.class);
        productImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.weightTextView = Utils.findRequiredViewAsType(source, R.id.weight_textview, "field 'weightTextView'", TextView.class);
        // weightSpinner is typed and cast as TextView, so the view at weight_spinner must be a
        // TextView or a subclass.
        target.weightSpinner = Utils.findRequiredViewAsType(source, R.id.weight_spinner, "field 'weightSpinner'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discount_textview, "field 'discountTextView'", TextView.class);
        target.saveTextView = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextView'", TextView.class);
        target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.text_ratings, "field 'ratingTextView'", TextView.class);
        // The review text doubles as a click target; the rating text bound just above is only a
        // field.
        view = Utils.findRequiredView(source, R.id.text_ratings_reviews, "field 'reviewTextView' and method 'onClick'");
        target.reviewTextView = Utils.castView(view, R.id.text_ratings_reviews, "field 'reviewTextView'", TextView.class);
        reviewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Related products: a RecyclerView and a CardView, both looked up without listeners.
        target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.relatedRecyclerView, "field 'relatedRecyclerView'", RecyclerView.class);
        target.relatedCardView = Utils.findRequiredViewAsType(source, R.id.related_cardview, "field 'relatedCardView'", CardView.class);
        // clean_layout is a LinearLayout that is both stored and clickable.
        view = Utils.findRequiredView(source, R.id.clean_layout, "field 'cleanedLayout' and method 'onClick'");
        target.cleanedLayout = Utils.castView(view, R.id.clean_layout, "field 'cleanedLayout'", LinearLayout.class);
        cleanedLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views from here through wishlist_textview are only stored; this class sets no listener
        // on them.
        target.dffTextView = Utils.findRequiredViewAsType(source, R.id.dff_textview, "field 'dffTextView'", TextView.class);
        target.dffImageView = Utils.findRequiredViewAsType(source, R.id.dff_imageview, "field 'dffImageView'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.allProductsCardView = Utils.findRequiredViewAsType(source, R.id.all_product_cardview, "field 'allProductsCardView'", CardView.class);
        target.allProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_product_recyclerview, "field 'allProductsRecyclerView'", RecyclerView.class);
        // product_details_viewpager is typed as a plain ViewPager; ImagesAdapter refers to this
        // same id when zooming.
        target.productDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.product_details_viewpager, "field 'productDetailsViewpager'", ViewPager.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.cartButtonLayout = Utils.findRequiredViewAsType(source, R.id.cart_button_layout, "field 'cartButtonLayout'", LinearLayout.class);
        target.stockLayout = Utils.findRequiredViewAsType(source, R.id.stock_layout, "field 'stockLayout'", LinearLayout.class);
        target.weightLinearLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weightLinearLayout'", LinearLayout.class);
        target.stockTextView = Utils.findRequiredViewAsType(source, R.id.stock_textview, "field 'stockTextView'", TextView.class);
        target.expandedImageView = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expandedImageView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // Declared as WrappingViewPager from the xyz.santeri.wvp library, so the layout must use
        // that class or a subclass.
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", WrappingViewPager.class);
        target.wishlist_textview = Utils.findRequiredViewAsType(source, R.id.wishlist_textview, "field 'wishlist_textview'", TextView.class);
        // Click-only bindings: the view is found and given a listener but never stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.minus_imageview, "method 'onClick'");
        minusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Paired with minus above; both forward to onClick with their own view.
        view = Utils.findRequiredView(source, R.id.plus_imageview, "method 'onClick'");
        plusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // wishlist_layout receives the taps, while wishlist_textview was bound separately as a
        // plain field.
        view = Utils.findRequiredView(source, R.id.wishlist_layout, "method 'onClick'");
        wishlistClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Share, view-all and back repeat the same click-only pattern.
        view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewall_textview, "method 'onClick'");
        viewAllClickView = view;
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

    /**
     * Call at most once; afterwards every field this class set is null, so activity code that
     * touches those fields must not run later.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after target itself is nulled.
        ProductDetailsActivity target = this.target;
        // The first call nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so no view is held past
        // unbind.
        target.loaderView = null;
        target.parentLayout = null;
        target.quantityLayout = null;
        target.quantityTextView = null;
        target.addCartLayout = null;
        target.priceTextView = null;
        target.specialPriceTextView = null;
        target.nameTextView = null;
        target.productImageView = null;
        target.weightTextView = null;
        target.weightSpinner = null;
        target.discountTextView = null;
        target.saveTextView = null;
        target.ratingTextView = null;
        target.reviewTextView = null;
        target.relatedRecyclerView = null;
        target.relatedCardView = null;
        target.cleanedLayout = null;
        target.dffTextView = null;
        target.dffImageView = null;
        target.progressbar = null;
        target.allProductsCardView = null;
        target.allProductsRecyclerView = null;
        target.productDetailsViewpager = null;
        target.layoutDots = null;
        target.nestedScrollView = null;
        target.cartButtonLayout = null;
        target.stockLayout = null;
        target.weightLinearLayout = null;
        target.stockTextView = null;
        target.expandedImageView = null;
        target.tabLayout = null;
        target.tabViewPager = null;
        target.wishlist_textview = null;

        // Then detaches each of the ten listeners and drops the stored view, so no listener keeps
        // the activity reachable from a view.
        addCartLayoutClickView.setOnClickListener(null);
        addCartLayoutClickView = null;
        productImageClickView.setOnClickListener(null);
        productImageClickView = null;
        reviewClickView.setOnClickListener(null);
        reviewClickView = null;
        cleanedLayoutClickView.setOnClickListener(null);
        cleanedLayoutClickView = null;
        minusClickView.setOnClickListener(null);
        minusClickView = null;
        plusClickView.setOnClickListener(null);
        plusClickView = null;
        wishlistClickView.setOnClickListener(null);
        wishlistClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        viewAllClickView.setOnClickListener(null);
        viewAllClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
