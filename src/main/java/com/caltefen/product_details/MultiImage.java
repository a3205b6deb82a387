/*
 * Three image URL strings for one product picture; ImagesAdapter reads only the image one.
 */
package com.caltefen.product_details;

public class MultiImage {

    private String thumb;
    private String popup;
    private String image;

    public String getThumb() {
        return thumb;
    }

    public String getPopup() {
        return popup;
    }

    public String getImage() {
        return image;
    }

}
