/*
 * Shows each cart Product as a row with its image, name, weight with unit, total and quantity, and
 * hands row actions back to the hosting CartListActivity. Binding reads everything from the shared
 * product list by position. The plus, minus and remove controls call editCart or removeFromCart on
 * the activity, and tapping the row opens ProductDetailsActivity with the product id. Price and
 * weight are hidden when the customer-price setting is on and no user id is stored.
 */
package com.caltefen.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltefen.ApplicationManager;
import com.caltefen.R;
import com.caltefen.product_details.Product;
import com.caltefen.product_details.ProductDetailsActivity;
import com.caltefen.utility.AppPreference;
import com.caltefen.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CartListRecyclerAdapter extends RecyclerView.Adapter<CartListRecyclerAdapter.ViewHolder> {


    /**
     * Holds the caller's list itself, not a copy, so whatever the activity puts in it is what the
     * next bind reads.
     */
    private ArrayList<Product> cartListArrayList;
    private Context mContext;
    private Typeface typeface, typefaceBold;
    private AppPreference preference;

    public CartListRecyclerAdapter(Context context, ArrayList<Product> cartlist) {
        mContext = context;
        cartListArrayList = cartlist;
        typefaceBold = ApplicationManager.getInstance().getBoldTypeface();
        typeface = ApplicationManager.getInstance().getTypeface();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The preference is created here rather than in the constructor; onBindViewHolder depends
        // on it, which works because RecyclerView creates a holder before it binds one.
        preference = new AppPreference(mContext);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cartlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, which returns NO_ID unless stable ids are enabled.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The quantity is stored as text, and parseInt throws NumberFormatException for a
        // non-integer value. The holder's counter is reset on every bind, so a recycled holder
        // never keeps another row's count.
        holder.quantity = Integer.parseInt(cartListArrayList.get(position).getQuantity());
        holder.qtnTextView.setText(cartListArrayList.get(position).getQuantity());
        holder.nameTextView.setTypeface(typeface, Typeface.BOLD);
        holder.nameTextView.setText(cartListArrayList.get(position).getName());
        holder.weightTextview.setText(cartListArrayList.get(position).getWeight()+" "+cartListArrayList.get(position).getUnit());
        holder.priceTextView.setText(cartListArrayList.get(position).getTotal());
        holder.priceTextView.setTypeface(typefaceBold, Typeface.BOLD);

        Picasso.get()
                .load(Uri.parse(Utils.replaceSpaceInUrl(cartListArrayList.get(position).getImage())))
                .placeholder(R.drawable.ic_placeholder).into(holder.mImageView);

        // Only the exact string "false" marks an item as out of stock and tints the row. Both
        // branches set a color because holders are reused across rows.
        if (cartListArrayList.get(position).getStock().equals("false")) {
            holder.mLayoutItem.setBackgroundColor(Color.parseColor("#F2DEDE"));
        }
        else
            holder.mLayoutItem.setBackgroundColor(Color.WHITE);


        holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", cartListArrayList.get(position).getProduct_id());
                mContext.startActivity(intent);
            }
        });

        holder.removeImageView.setOnClickListener(new View.OnClickListener() {
            // The cast assumes the adapter's context is a CartListActivity; any other context
            // makes the click throw ClassCastException.
            @Override
            public void onClick(View v) {
                ((CartListActivity) mContext).removeFromCart(position);
            }
        });
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 100: from 99 a tap gives 100, and at 100 it stays at 100, yet
                // editCart is still called with 100.
                if (holder.quantity < 100)
                    holder.quantity++;
                holder.qtnTextView.setText(String.valueOf(holder.quantity));
                ((CartListActivity) mContext).editCart(position, holder.quantity);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 0, which removes the line.
                if (holder.quantity > 0)
                    holder.quantity--;
                holder.qtnTextView.setText(String.valueOf(holder.quantity));
                ((CartListActivity) mContext).editCart(position, holder.quantity);
            }
        });

        // Both conditions must hold. With a stored user id, or with the setting off, price and
        // weight stay as bound above.
        if (preference.isConfigCustomerPrice()
                && preference.getUserid() == null) {

            holder.priceTextView.setVisibility(View.GONE);
            holder.weightTextview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartListArrayList.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        final ImageView mImageView;
        final LinearLayout mLayoutItem;
        final TextView qtnTextView;
        final ImageView plusButton, minusButton;
        final ImageView removeImageView;
        final TextView nameTextView;
        final TextView weightTextview;
        final TextView priceTextView;
        /**
         * The holder's own copy of the row quantity, which the plus and minus handlers change
         * before reporting it.
         */
        private int quantity = 0;

        ViewHolder(View view) {
            super(view);
            mView = view;
            mImageView = view.findViewById(R.id.image_cartlist);
            mLayoutItem = view.findViewById(R.id.layout_item_desc);
            plusButton = view.findViewById(R.id.plus_textview);
            minusButton = view.findViewById(R.id.minus_textview);
            qtnTextView = view.findViewById(R.id.quantity_textview);
            removeImageView = view.findViewById(R.id.remove_imageview);
            nameTextView = view.findViewById(R.id.product_name_textview);
            priceTextView = view.findViewById(R.id.price_textview);
            weightTextview = view.findViewById(R.id.weight_textview);

        }
    }

}
