/*
 * Loads one product by the id in the PRODUCT_ID extra and fills the screen from it. Three requests
 * run through separate fields. request carries the product GET and the wishlist POST/DELETE,
 * answered by the ...ProductDetails callbacks. allProductsRequest carries the view-all list,
 * answered by the ...AllProduct callbacks, and cartRequest carries adding to the cart, answered by
 * onSuccess, onFailed and onTimeout. Adding to the cart goes out at once for a product without
 * options, or opens the option sheet, which reads getProduct() and calls addToCart with the chosen
 * values.
 */
package com.caltefen.product_details;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caltefen.R;
import com.caltefen.cart.CartListener;
import com.caltefen.utility.ShopRequest;
import com.caltefen.utility.TextAdapter;
import com.caltefen.utility.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import xyz.santeri.wvp.WrappingViewPager;

/**
 * One product, whose id comes as the extra PRODUCT_ID: its prices, images, details, related
 * products, wishlist, sharing, reviews, and adding it to the cart.
 */
public class ProductDetailsActivity extends AppCompatActivity implements ProductListener, AllProductListener, CartListener {

    View loaderView;
    LinearLayout parentLayout;
    LinearLayout quantityLayout;
    TextView quantityTextView;
    TextView addCartLayout;
    TextView priceTextView;
    TextView specialPriceTextView;
    TextView nameTextView;
    ImageView productImageView;
    TextView weightTextView;
    TextView weightSpinner;
    TextView discountTextView;
    TextView saveTextView;
    TextView ratingTextView;
    TextView reviewTextView;
    RecyclerView relatedRecyclerView;
    CardView relatedCardView;
    LinearLayout cleanedLayout;
    TextView dffTextView;
    ImageView dffImageView;
    ProgressBar progressbar;
    CardView allProductsCardView;
    RecyclerView allProductsRecyclerView;
    ViewPager productDetailsViewpager;
    LinearLayout layoutDots;
    NestedScrollView nestedScrollView;
    LinearLayout cartButtonLayout;
    LinearLayout stockLayout;
    LinearLayout weightLinearLayout;
    TextView stockTextView;
    ImageView expandedImageView;
    TabLayout tabLayout;
    WrappingViewPager tabViewPager;
    TextView wishlist_textview;

    private String productId;
    private Product product;
    /**
     * Kept apart so that each callback reads the answer or error of its own call.
     */
    private ShopRequest request, allProductsRequest, cartRequest;
    /**
     * Starts at 1, and the plus and minus buttons never let it drop below 1.
     */
    private int quantity = 1;
    private ProductDetailsOptionBottomSheet optionSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allProductsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the enlarged image hides it again, which closes the zoom.
        expandedImageView.setOnClickListener(view -> view.setVisibility(View.GONE));
        // Keeps the dot row in step with the image pager.
        productDetailsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        productId = getIntent().getStringExtra("PRODUCT_ID");
        request = ShopRequest.product(this, "GET", "product?id=" + productId, this);
    }

    public Product getProduct() {
        return product;
    }

    public void onClick(View view) {
        // Until the product has arrived, every click except back is ignored, because most cases
        // read product.
        if (product == null && view.getId() != R.id.back_imageview) {
            return;
        }
        switch (view.getId()) {
            case R.id.product_imageview:
                zoomImageFromThumb(R.id.product_imageview, productImageView.getDrawable());
                break;
            case R.id.minus_imageview:
            case R.id.plus_imageview:
                // For example, minus at 1 gives max(1, 0) = 1, and plus at 1 gives 2.
                quantity = Math.max(1, quantity + (view.getId() == R.id.plus_imageview ? 1 : -1));
                quantityTextView.setText(String.valueOf(quantity));
                break;
            case R.id.add_cart_layout:
                // With no options, an empty JSON object is sent and no sheet is shown.
                if (product.getOptions().size() == 0) {
                    addToCart(new JSONObject());
                } else {
                    // Kept so that onSuccess can close the sheet once the cart accepts the
                    // product.
                    optionSheet = new ProductDetailsOptionBottomSheet();
                    optionSheet.show(getSupportFragmentManager(), "options");
                }
                break;
            case R.id.wishlist_layout:
                // DELETE when the product is already wishlisted, POST otherwise.
                // onSuccessProductDetails reads this method back to set the flag.
                request = ShopRequest.product(this, product.isWishlist() ? "DELETE" : "POST", "wishlist?id=" + productId, this);
                break;
            case R.id.share_layout:
                // The shared text is the product name, a space, then the api_url string followed
                // by the product query for this id.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        product.getName() + " " + getString(R.string.api_url) + "product?id=" + productId);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
                break;
            case R.id.text_ratings_reviews:
                // Each review is formatted through the review string with its author, rating and
                // text. With no reviews the dialog shows no_reviews instead, and trim drops
                // surrounding whitespace.
                StringBuilder reviews = new StringBuilder();
                for (JsonElement element : product.getReviews()) {
                    JsonObject review = element.getAsJsonObject();
                    reviews.append(getString(R.string.review, review.get("author").getAsString(),
                            review.get("rating").getAsString(), review.get("text").getAsString()));
                }
                new AlertDialog.Builder(this).setTitle(R.string.reviews)
                        .setMessage(reviews.length() == 0 ? getString(R.string.no_reviews) : reviews.toString().trim())
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case R.id.viewall_textview:
                // The progress bar stays visible until one of the all-products callbacks hides it.
                progressbar.setVisibility(View.VISIBLE);
                allProductsRequest = ShopRequest.allProducts(this, this);
                break;
            case R.id.clean_layout:
                // Toggles the note text, and the arrow points up while the note is shown.
                boolean show = dffTextView.getVisibility() != View.VISIBLE;
                dffTextView.setVisibility(show ? View.VISIBLE : View.GONE);
                dffImageView.setImageResource(show ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
                break;
            default:
                finish();
        }
    }

    /**
     * Shows the image of the view with thumbId large, until it is tapped.
     */
    public void zoomImageFromThumb(int thumbId, Drawable image) {
        expandedImageView.setImageDrawable(image);
        expandedImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Every add to cart goes as one OptionAddCart: the product, the chosen quantity and options.
     */
    void addToCart(JSONObject options) {
        // The OptionAddCart gathers the values, and the body is built from its getters; the
        // quantity goes as a string.
        OptionAddCart add = new OptionAddCart();
        add.setProduct_id(productId);
        add.setQuantity(String.valueOf(quantity));
        add.setOptions(options);
        cartRequest = ShopRequest.cart(this, "POST", "cart", ShopRequest.body("product_id", add.getProduct_id(),
                "quantity", add.getQuantity(), "option", add.getOptions(), "recurring_id", add.getRecurring_id()), this);
    }

    /**
     * The dot at current gets the first colour and every other dot the second.
     */
    private void markDot(int current) {
        for (int i = 0; i < layoutDots.getChildCount(); i++) {
            ((TextView) layoutDots.getChildAt(i)).setTextColor(i == current ? 0xFFE53935 : 0xFFBDBDBD);
        }
    }

    /**
     * The list shows only names. The products list is captured, so a tapped position maps back to
     * its product id, and the tap opens a new details screen for it.
     */
    private TextAdapter productAdapter(List<Product> products) {
        List<String> names = new ArrayList<>();
        for (Product p : products) {
            names.add(p.getName());
        }
        return new TextAdapter(names, position -> startActivity(new Intent(this, ProductDetailsActivity.class)
                .putExtra("PRODUCT_ID", products.get(position).getProduct_id())));
    }

    private void showWishlist() {
        wishlist_textview.setText(product.isWishlist() ? R.string.wishlisted : R.string.add_wishlist);
    }

    @Override
    public void onSuccessProductDetails() {
        // A non-GET answer here is a wishlist call: POST means the product is now wishlisted, and
        // DELETE means it no longer is.
        if (!request.getMethod().equals("GET")) {
            product.setWishlist(request.getMethod().equals("POST"));
            showWishlist();
            return;
        }
        loaderView.setVisibility(View.GONE);
        product = request.get("product", Product.class);
        nameTextView.setText(product.getName());
        priceTextView.setText(product.getPrice());
        // A non-empty special price strikes through the normal price and shows the special,
        // discount and saving views; otherwise those three views are hidden.
        boolean special = !product.getSpecial().isEmpty();
        if (special) {
            priceTextView.setPaintFlags(priceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            specialPriceTextView.setText(product.getSpecial());
            discountTextView.setText(product.getDiscount());
            saveTextView.setText(product.getSave());
        }
        for (View view : new View[]{specialPriceTextView, discountTextView, saveTextView}) {
            view.setVisibility(special ? View.VISIBLE : View.GONE);
        }
        weightTextView.setText(product.getWeight());
        weightSpinner.setText(product.getUnit());
        // The weight row is hidden when the weight text is empty.
        weightLinearLayout.setVisibility(product.getWeight().isEmpty() ? View.GONE : View.VISIBLE);
        // Any stock text other than "false", such as "true" or "", counts as in stock. Out of
        // stock hides the cart buttons.
        boolean inStock = !product.getStock().equals("false");
        stockTextView.setText(inStock ? R.string.in_stock : R.string.out_of_stock);
        cartButtonLayout.setVisibility(inStock ? View.VISIBLE : View.GONE);
        ratingTextView.setText(product.getRating());
        reviewTextView.setText(getString(R.string.review_count, product.getReviews().size()));
        Picasso.get().load(Utils.replaceSpaceInUrl(product.getImage())).placeholder(R.drawable.ic_placeholder)
                .into(productImageView);
        productDetailsViewpager.setAdapter(new ImagesAdapter(this, product.getImages()));
        // One dot per image; markDot(0) then highlights the first, matching the pager's first
        // page.
        for (int i = 0; i < product.getImages().size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            layoutDots.addView(dot);
        }
        markDot(0);
        relatedCardView.setVisibility(product.getRelated().isEmpty() ? View.GONE : View.VISIBLE);
        relatedRecyclerView.setAdapter(productAdapter(product.getRelated()));
        cleanedLayout.setVisibility(product.getNote().isEmpty() ? View.GONE : View.VISIBLE);
        dffTextView.setText(product.getNote());
        showWishlist();

        // The details tab is always present. The specification tab is added only when attribute
        // groups exist, so with a single tab only position 0 and its details title are used.
        List<Fragment> tabs = new ArrayList<>();
        Bundle details = new Bundle();
        details.putString("PRODUCT_DETAILS", product.getDescription());
        tabs.add(new DetailsFragment());
        tabs.get(0).setArguments(details);
        if (product.getAttribute_groups().length > 0) {
            Bundle groups = new Bundle();
            groups.putParcelableArray("ATTRIBUTE_GROUPS", product.getAttribute_groups());
            tabs.add(new SpecificationFragment());
            tabs.get(1).setArguments(groups);
        }
        tabViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.details : R.string.specification);
            }
        });
        // The tab strip takes its tabs and titles from the pager adapter just set.
        tabLayout.setupWithViewPager(tabViewPager);
    }

    @Override
    public void onTimeoutProductDetails(String error) {
        loaderView.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailedProductDetails() {
        // A failure reuses the timeout path with the request's error text.
        onTimeoutProductDetails(request.getError());
    }

    @Override
    public void onSuccessAllProduct() {
        progressbar.setVisibility(View.GONE);
        allProductsCardView.setVisibility(View.VISIBLE);
        // Only names are shown, and tapping one opens that product's details.
        allProductsRecyclerView.setAdapter(productAdapter(Arrays.asList(allProductsRequest.get("products", Product[].class))));
    }

    @Override
    public void onTimeoutAllProduct(String error) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailedAllProduct() {
        onTimeoutAllProduct(allProductsRequest.getError());
    }

    @Override
    public void onSuccess() {
        // isAdded() is false when the sheet was never shown or has already closed, so dismiss is
        // skipped then.
        if (optionSheet != null && optionSheet.isAdded()) {
            optionSheet.dismiss();
        }
        Toast.makeText(this, R.string.added_to_cart, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailed() {
        // Shown the same way as a timeout, using the cart request's error.
        onTimeout(cartRequest.getError());
    }

    @Override
    public void onTimeout(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
