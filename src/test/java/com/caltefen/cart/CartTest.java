/*
 * Drives CartListActivity against the test shop server and checks cart lines, totals, coupons,
 * reward points, checkout and the time-out message. Each action that reaches the server is
 * followed by loaded(), so assertions see the state after the answer. The server's data holds two
 * lines, Grapes (2 for $10.00) and Dragon fruit, with a $17.00 sub-total.
 */
package com.caltefen.cart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltefen.R;
import com.caltefen.ShopTest;
import com.caltefen.product_details.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTest {

    private CartListActivity cart;

    /**
     * launch() starts whatever activity the manifest names as launcher, and the unchecked cast
     * fails at this assignment if that is not CartListActivity.
     */
    private void open() throws Exception {
        cart = launch();
        loaded();
    }

    /**
     * Runs the looper until the loader layout is GONE; waitFor fails the test after 250 rounds.
     */
    private void loaded() throws InterruptedException {
        waitFor(() -> cart.findViewById(R.id.loader_layout).getVisibility() == View.GONE);
    }

    private void tap(int id) throws Exception {
        click(cart.findViewById(id));
        loaded();
    }

    /**
     * Attached child views match adapter positions only while the list shows from its top.
     */
    private View row(int position) {
        return ((RecyclerView) cart.findViewById(R.id.recyclerview)).getChildAt(position);
    }

    private void tapRow(int position, int id) throws Exception {
        click(row(position).findViewById(id));
        loaded();
    }

    private int rows() {
        return cart.recyclerView.getAdapter().getItemCount();
    }

    /**
     * Joins the amount rows with newlines, so that contains() can check adjacent lines such as
     * "Coupon (SAVE5): $-5.00\nTotal: $12.00".
     */
    private String totals() {
        StringBuilder totals = new StringBuilder();
        for (int i = 0; i < cart.amountRecyclerView.getChildCount(); i++) {
            totals.append(((TextView) cart.amountRecyclerView.getChildAt(i)).getText()).append('\n');
        }
        return totals.toString();
    }

    private void type(int id, String text) {
        ((EditText) cart.findViewById(id)).setText(text);
    }

    @Test
    public void showsTheCart() throws Exception {
        open();
        assertEquals("Grapes", text(row(0), R.id.product_name_textview));
        assertEquals("2", text(row(0), R.id.quantity_textview));
        assertEquals("$10.00", text(row(0), R.id.price_textview));
        assertEquals(0xFFF2DEDE, ((ColorDrawable) row(1).getBackground()).getColor());
        assertTrue(totals().contains("Sub-Total: $17.00"));
        assertEquals("2 items", cart.totalTextView.getText().toString());
        assertEquals("$17.00", cart.amountTextView.getText().toString());
        assertEquals("My Cart", cart.titleTextView.getText().toString());
        assertEquals(1, cart.couponViewPager.getAdapter().getCount());
    }

    @Test
    public void pricesHideForGuestsWhenTheStoreSaysSo() throws Exception {
        // Restarts the server with the store setting flipped, so the cart answer hides prices from
        // guests. Writing user_id into the caltefen preferences stands for a signed-in customer,
        // so the reopened cart shows prices.
        startShop("\"config_customer_price\": false", "\"config_customer_price\": true");
        open();
        assertEquals(View.GONE, row(0).findViewById(R.id.price_textview).getVisibility());
        cart.getSharedPreferences("caltefen", 0).edit().putString("user_id", "5").apply();
        open();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.price_textview).getVisibility());
    }

    @Test
    public void plusAndMinusChangeTheQuantityAndZeroRemoves() throws Exception {
        open();
        // The first click reaches the server without a wait, and the sleep gives it time before
        // the second tap. Quantity 2 + 1 + 1 is 4, and at $5.00 each that is $20.00.
        row(0).findViewById(R.id.plus_textview).performClick();
        Thread.sleep(500);
        tapRow(0, R.id.plus_textview);
        assertEquals("4", text(row(0), R.id.quantity_textview));
        assertEquals("$20.00", text(row(0), R.id.price_textview));
        // Taking Dragon fruit's quantity down removes its line.
        tapRow(1, R.id.minus_textview);
        assertEquals(1, rows());
    }

    @Test
    public void removeTakesTheLineOut() throws Exception {
        open();
        tapRow(0, R.id.remove_imageview);
        assertEquals(1, rows());
        assertEquals("Dragon fruit", text(row(0), R.id.product_name_textview));
    }

    @Test
    public void tappingARowOpensTheProduct() throws Exception {
        open();
        click(row(0));
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void promoCodeIsCheckedAppliedAndRemoved() throws Exception {
        open();
        tap(R.id.promo_textview);
        assertEquals("Enter a promo code", cart.couponErrorTextView.getText().toString());
        type(R.id.promo_edittext, "NOPE");
        tap(R.id.promo_textview);
        assertEquals("This coupon is not valid", cart.couponErrorTextView.getText().toString());
        type(R.id.promo_edittext, "SAVE5");
        tap(R.id.promo_textview);
        // The $17.00 sub-total less the $5.00 coupon leaves $12.00; removing the coupon makes the
        // total equal the sub-total again.
        assertTrue(totals().contains("Coupon (SAVE5): $-5.00\nTotal: $12.00"));
        tap(R.id.promoremove_imageView);
        assertTrue(totals().contains("Sub-Total: $17.00\nTotal: $17.00"));
    }

    @Test
    public void rewardPointsAreCheckedUsedAndRemoved() throws Exception {
        open();
        assertEquals(View.VISIBLE, cart.rewardParentLayout.getVisibility());
        tap(R.id.reward_textview);
        assertEquals("Enter the points to use", ShadowToast.getTextOfLatestToast());
        // The data allows 30 points, so 31 is refused, while 10 points take $10.00 off $17.00 and
        // leave $7.00.
        type(R.id.reward_edittext, "31");
        tap(R.id.reward_textview);
        assertEquals("You have only 30 points", ShadowToast.getTextOfLatestToast());
        type(R.id.reward_edittext, "10");
        tap(R.id.reward_textview);
        assertTrue(totals().contains("Reward points (10): $-10.00\nTotal: $7.00"));
        tap(R.id.reward_remove_imageview);
        assertTrue(totals().contains("Sub-Total: $17.00\nTotal: $17.00"));
    }

    @Test
    public void anEmptyCartShowsItsLayoutAndShopNowLeaves() throws Exception {
        open();
        // Both lines are removed, which empties the cart.
        tapRow(0, R.id.remove_imageview);
        tapRow(0, R.id.remove_imageview);
        assertEquals(View.VISIBLE, cart.cartEmptyLayout.getVisibility());
        assertEquals(View.GONE, cart.parentLinearLayout.getVisibility());
        click(cart.findViewById(R.id.shop_now_button));
        assertTrue(cart.isFinishing());
    }

    @Test
    public void deliveryOpensItsScreen() throws Exception {
        open();
        click(cart.shippingQuotesTextView);
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(CartEstimateDeliveryActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void checkoutRefusesUntilTheCartCanBeOrderedThenEmptiesIt() throws Exception {
        // Checkout is refused first for the out-of-stock Dragon fruit line and then for lack of a
        // delivery. DeliveryTest.confirm() picks a delivery, and open() relaunches the cart so it
        // reloads with it before the order is placed and the cart is emptied.
        open();
        tap(R.id.checkout_button);
        assertEquals("Dragon fruit is out of stock", ShadowToast.getTextOfLatestToast());
        tapRow(1, R.id.remove_imageview);
        tap(R.id.checkout_button);
        assertEquals("Choose a delivery first", ShadowToast.getTextOfLatestToast());
        DeliveryTest.confirm();
        open();
        tap(R.id.checkout_button);
        assertEquals("Order 1 is placed. Thank you!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
    }

    @Test
    public void backClosesAndTheStoreNumberShows() throws Exception {
        open();
        assertEquals(cart.getString(R.string.telephone), cart.contactUsNumberTextview.getText().toString());
        click(cart.findViewById(R.id.back_imageview));
        assertTrue(cart.isFinishing());
    }

    @Test
    public void aShopThatDoesNotAnswerGivesTheTimeOutMessage() throws Exception {
        open();
        // With the server stopped, each minus click still updates the shown quantity at once, and
        // each failed call adds a toast; so the test waits for two toasts and checks that the last
        // one is the timeout text.
        stopShop();
        View minus = row(1).findViewById(R.id.minus_textview);
        minus.performClick();
        minus.performClick();
        assertEquals("0", text(row(1), R.id.quantity_textview));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(cart.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
    }
}
