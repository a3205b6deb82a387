package com.caltefen;

import android.view.View;
import android.widget.TextView;

import com.caltefen.cart.CartListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppTest extends ShopTest {

    @Test
    public void launcherShowsTheCartLines() throws Exception {
        CartListActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.loader_layout).getVisibility() == View.GONE);
        TextView name = activity.findViewById(R.id.recyclerview).findViewById(R.id.product_name_textview);
        assertEquals("Grapes", name.getText().toString());
    }
}
