/*
 * Tests CartEstimateDeliveryActivity against the test shop server: a pincode check either writes a
 * warning or reveals delivery methods, dates and slots, and confirming needs one of each. CartTest
 * also uses the static helpers to set a delivery before checkout. They therefore build their own
 * activity and wait on the looper instead of using a test's fields.
 */
package com.caltefen.cart;

import android.view.View;

import com.caltefen.R;
import com.caltefen.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeliveryTest extends ShopTest {

    /**
     * Waits until the warning equals the expected answer. An empty answer may already hold before
     * the reply arrives, which is why served() also waits for the slot layout.
     */
    private static CartEstimateDeliveryActivity check(String pincode, String answer) throws Exception {
        CartEstimateDeliveryActivity delivery = Robolectric.buildActivity(CartEstimateDeliveryActivity.class).setup().get();
        delivery.pincodeEditText.setText(pincode);
        click(delivery.findViewById(R.id.check_button));
        waitFor(() -> delivery.warningTextView.getText().toString().equals(answer));
        return delivery;
    }

    private static CartEstimateDeliveryActivity served() throws Exception {
        CartEstimateDeliveryActivity delivery = check("560001", "");
        waitFor(() -> delivery.slotLinearLayout.getVisibility() == View.VISIBLE);
        return delivery;
    }

    /**
     * Picks the first method, the second date and the first slot; a chosen date row turns
     * 0xFFC8E6C9.
     */
    private static void choose(CartEstimateDeliveryActivity delivery) {
        click(delivery.deliveryRadioGroup.getChildAt(0));
        click(delivery.dateRecyclerView.getChildAt(1));
        click(delivery.slotRecyclerView.getChildAt(0));
    }

    /**
     * Chooses a delivery for the cart as a person would.
     */
    static void confirm() throws Exception {
        CartEstimateDeliveryActivity delivery = served();
        choose(delivery);
        click(delivery.confirmButton);
        // Confirming closes the screen once the server accepts the delivery.
        waitFor(delivery::isFinishing);
    }

    @Test
    public void checkingAPincodeOffersItsMethodsDatesAndSlots() throws Exception {
        check("", "Enter your pincode");
        check("999", "We do not deliver to 999 yet");
        CartEstimateDeliveryActivity delivery = served();
        assertEquals(1, delivery.deliveryRadioGroup.getChildCount());
        assertEquals(2, delivery.dateRecyclerView.getAdapter().getItemCount());
        assertEquals(2, delivery.slotRecyclerView.getAdapter().getItemCount());
        choose(delivery);
        assertEquals(0xFFC8E6C9, ((android.graphics.drawable.ColorDrawable) delivery.dateRecyclerView.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void confirmNeedsEveryChoiceThenTheCartShowsTheDelivery() throws Exception {
        CartEstimateDeliveryActivity delivery = served();
        click(delivery.confirmButton);
        assertEquals("Choose a delivery method, a date and a slot", delivery.warningTextView.getText().toString());
        assertFalse(delivery.isFinishing());
        confirm();
        CartListActivity cart = launch();
        waitFor(() -> cart.loaderLayout.getVisibility() == View.GONE);
        // The chosen home delivery adds a $4.00 line, read as the second row of the cart's amount
        // list.
        assertEquals("Home delivery: $4.00", ((android.widget.TextView) cart.amountRecyclerView.getChildAt(1)).getText().toString());
    }

    @Test
    public void cancelAndBackClose() throws Exception {
        CartEstimateDeliveryActivity delivery = check("", "Enter your pincode");
        assertEquals("Delivery", delivery.titleTextView.getText().toString());
        click(delivery.cancelButton);
        assertTrue(delivery.isFinishing());
        CartEstimateDeliveryActivity other = check("", "Enter your pincode");
        click(other.findViewById(R.id.back_imageview));
        assertTrue(other.isFinishing());
    }

    @Test
    public void aShopThatDoesNotAnswerGivesTheTimeOutMessage() throws Exception {
        // With the server stopped before any check, the failed call puts the time-out text into
        // the warning view.
        stopShop();
        check("560001", "The shop did not answer. Check your connection and try again.");
    }
}
