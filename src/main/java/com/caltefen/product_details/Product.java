/*
 * Holds one product as Gson fills it from the server's JSON, so the field names follow the JSON
 * keys, underscores included. Only wishlist has a setter; the details screen flips it after a
 * wishlist call succeeds. Cart lines also carry key, quantity and total. Prices, weight, stock and
 * rating are kept as strings, and the details screen treats stock as in stock unless it equals
 * "false".
 */
package com.caltefen.product_details;

import com.google.gson.JsonArray;

import java.util.ArrayList;

/**
 * A product as the shop server sends it, filled by Gson; a cart line adds key, quantity and total.
 * Prices and the stock flag ("true"/"false") are texts.
 */
public class Product {

    private String product_id;
    private String name;
    private String description;
    private String price;
    private String special;
    private String discount;
    private String save;
    private String weight;
    private String unit;
    private String stock;
    private String rating;
    /**
     * Each review object is read for author, rating and text when reviews are listed, and the
     * array's size gives the review count.
     */
    private JsonArray reviews;
    private String image;
    private ArrayList<MultiImage> images;
    /**
     * Passed on through a Bundle as a Parcelable array, so AttributeGroup must be Parcelable.
     */
    private AttributeGroup[] attribute_groups;
    /**
     * Option objects with product_option_id, type, required, name and, for choices, option_value,
     * read by the option bottom sheet.
     */
    private JsonArray options;
    private ArrayList<Product> related;
    private boolean wishlist;
    private String note;
    /**
     * Identifies a cart line, both in the DELETE query and in the PUT body that changes its
     * quantity.
     */
    private String key;
    private String quantity;
    private String total;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecial() {
        return special;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSave() {
        return save;
    }

    public String getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public String getStock() {
        return stock;
    }

    public String getRating() {
        return rating;
    }

    public JsonArray getReviews() {
        return reviews;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<MultiImage> getImages() {
        return images;
    }

    public AttributeGroup[] getAttribute_groups() {
        return attribute_groups;
    }

    public JsonArray getOptions() {
        return options;
    }

    public ArrayList<Product> getRelated() {
        return related;
    }

    public boolean isWishlist() {
        return wishlist;
    }

    public void setWishlist(boolean wishlist) {
        this.wishlist = wishlist;
    }

    public String getNote() {
        return note;
    }

    public String getKey() {
        return key;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }
}
