/*
 * Opens ProductDetailsActivity with a PRODUCT_ID extra against the test shop server and checks
 * what the screen shows and what its taps do. In the server's data, product 1 is a discounted
 * mango with images, options, a review and a related product; 2 is plain, 3 is out of stock, and
 * 99 does not exist. opens() reads the product id of the next activity the screen started.
 */
package com.caltefen.product_details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltefen.R;
import com.caltefen.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductTest extends ShopTest {

    private ProductDetailsActivity product;

    /**
     * A new activity is built each time, so one test can open several products; the field points
     * at the last one, after its loader has gone.
     */
    private void open(String id) throws Exception {
        Intent intent = new Intent().putExtra("PRODUCT_ID", id);
        product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> product.loaderView.getVisibility() == View.GONE);
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    private void tap(int id) {
        click(product.findViewById(id));
    }

    private void opens(String id) {
        assertEquals(id, shadowOf(product).getNextStartedActivity().getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void showsTheProduct() throws Exception {
        open("1");
        assertEquals("Mango", text(product.nameTextView));
        // A $10.00 price with an $8.00 special price saves $2.00, which is 20% of $10.00, and the
        // old price is struck through.
        assertEquals("$8.00", text(product.specialPriceTextView));
        assertEquals("$10.00", text(product.priceTextView));
        assertTrue((product.priceTextView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("20% off Save $2.00", text(product.discountTextView) + " " + text(product.saveTextView));
        assertEquals("1 kg", text(product.weightTextView) + " " + text(product.weightSpinner));
        assertEquals("In stock 4 1 reviews", text(product.stockTextView) + " " + text(product.ratingTextView) + " " + text(product.reviewTextView));
        assertEquals(2, product.productDetailsViewpager.getAdapter().getCount());
        // Two images give two dots, and the first is red 0xFFE53935.
        assertEquals(2, product.layoutDots.getChildCount());
        assertEquals(0xFFE53935, ((TextView) product.layoutDots.getChildAt(0)).getCurrentTextColor());
        assertNotNull(product.productImageView.getDrawable());
        assertEquals(1, product.relatedRecyclerView.getAdapter().getItemCount());
        click(product.relatedRecyclerView.getChildAt(0));
        opens("2");
        assertEquals("Specification", product.tabLayout.getTabAt(1).getText());
        // Switching to the Specification tab and idling lets the pager create that page; its text
        // is the group-then-attributes form for the one group Origin.
        product.tabViewPager.setCurrentItem(1);
        shadowOf(product.getMainLooper()).idle();
        assertEquals("Origin\nState: Goa", text((TextView) product.tabViewPager.getChildAt(1)));
    }

    @Test
    public void plainAndOutOfStockProductsHideWhatTheyLack() throws Exception {
        // The plain product hides special price, weight, related products and note, and its tab
        // layout keeps one tab.
        open("2");
        assertEquals(View.GONE, product.specialPriceTextView.getVisibility());
        assertEquals(View.GONE, product.weightLinearLayout.getVisibility());
        assertEquals(View.GONE, product.relatedCardView.getVisibility());
        assertEquals(View.GONE, product.cleanedLayout.getVisibility());
        assertEquals(1, product.tabLayout.getTabCount());
        open("3");
        assertEquals("Out of stock", text(product.stockTextView));
        assertEquals(View.GONE, product.cartButtonLayout.getVisibility());
    }

    @Test
    public void unknownProductsAndASilentShopShowTheirMessages() throws Exception {
        // An unknown id gets the failure callback and the server's error as a toast; with the
        // server stopped, the toast is the timeout text.
        open("99");
        assertEquals("No such product", ShadowToast.getTextOfLatestToast());
        stopShop();
        open("1");
        assertEquals(product.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowShortTextWholeAndLongTextOnRequest() throws Exception {
        open("2");
        assertEquals("Seedless", text(product.findViewById(R.id.details_textview)));
        open("1");
        TextView details = product.findViewById(R.id.details_textview);
        // Long details are cut and end in "...See More"; a tap shows the whole text ending in
        // "...See Less". The short text of product 2 shows whole with no suffix.
        assertTrue(text(details).endsWith("ripen slowl ...See More"));
        click(details);
        assertTrue(text(details).endsWith("slowly.\n\n...See Less"));
    }

    @Test
    public void tappedImagesZoomUntilTapped() throws Exception {
        open("1");
        tap(R.id.product_imageview);
        assertEquals(View.VISIBLE, product.expandedImageView.getVisibility());
        click(product.expandedImageView);
        assertEquals(View.GONE, product.expandedImageView.getVisibility());
        click(product.productDetailsViewpager.getChildAt(0));
        assertEquals(View.VISIBLE, product.expandedImageView.getVisibility());
    }

    @Test
    public void quantityStaysAtLeastOne() throws Exception {
        open("2");
        // Minus at quantity 1 leaves it at 1.
        tap(R.id.minus_imageview);
        assertEquals("1", text(product.quantityTextView));
        tap(R.id.plus_imageview);
        assertEquals("2", text(product.quantityTextView));
    }

    @Test
    public void productWithoutOptionsGoesToTheCart() throws Exception {
        open("2");
        tap(R.id.plus_imageview);
        tap(R.id.add_cart_layout);
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void optionsSheetNeedsTheRequiredOptions() throws Exception {
        open("1");
        tap(R.id.add_cart_layout);
        // The sheet is found by its "options" tag. Within optionsLayout, child 4 acts as the add
        // button and child 1 holds a required option whose first child is picked. Adding before
        // the pick is refused with a toast; after it, the add succeeds and the sheet is removed.
        ProductDetailsOptionBottomSheet sheet = (ProductDetailsOptionBottomSheet) product.getSupportFragmentManager().findFragmentByTag("options");
        ViewGroup options = sheet.optionsLayout;
        click(options.getChildAt(4));
        assertEquals("Choose every required option", ShadowToast.getTextOfLatestToast());
        click(((ViewGroup) options.getChildAt(1)).getChildAt(0));
        click(options.getChildAt(4));
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sheet.isAdded());
    }

    @Test
    public void wishlistFollowsTheShop() throws Exception {
        open("1");
        assertEquals("Add to wishlist", text(product.wishlist_textview));
        // Each tap changes the label only after the server answers, hence the waits.
        tap(R.id.wishlist_layout);
        waitFor(() -> text(product.wishlist_textview).equals("In wishlist"));
        tap(R.id.wishlist_layout);
        waitFor(() -> text(product.wishlist_textview).equals("Add to wishlist"));
    }

    @Test
    public void shareSendsTheNameAndLink() throws Exception {
        open("1");
        tap(R.id.share_layout);
        Intent chooser = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the name, a space and the product's link on port 8765.
        assertEquals("Mango http://localhost:8765/product?id=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewsShowInADialog() throws Exception {
        open("1");
        tap(R.id.text_ratings_reviews);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists each review as "name (rating/5)" and its text; with no reviews, it
        // shows "No reviews yet".
        assertEquals("Asha (5/5)\nSweet", text(dialog.findViewById(android.R.id.message)));
        open("2");
        tap(R.id.text_ratings_reviews);
        assertEquals("No reviews yet", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    @Test
    public void viewAllListsEveryProduct() throws Exception {
        open("1");
        tap(R.id.viewall_textview);
        waitFor(() -> product.allProductsCardView.getVisibility() == View.VISIBLE);
        // The list shows once the all-products answer arrives; tapping child 2 opens product 3.
        assertEquals(3, product.allProductsRecyclerView.getAdapter().getItemCount());
        click(product.allProductsRecyclerView.getChildAt(2));
        opens("3");
    }

    @Test
    public void noteShowsAndHides() throws Exception {
        open("1");
        tap(R.id.clean_layout);
        // Each tap on the clean layout toggles the note text.
        assertEquals(View.VISIBLE, product.dffTextView.getVisibility());
        assertEquals("Washed", text(product.dffTextView));
        tap(R.id.clean_layout);
        assertEquals(View.GONE, product.dffTextView.getVisibility());
    }

    @Test
    public void backCloses() throws Exception {
        open("1");
        tap(R.id.back_imageview);
        assertTrue(product.isFinishing());
    }
}
