/*
 * Mutable holder pairing one product option's id, its current value, view type string, required
 * flag, view id and the View built for it.
 */
package com.caltefen.product_details;

import android.view.View;

public class DynamicView {

    private String optionId;
    private String value;
    private String viewType;
    private int viewId;
    private boolean isRequired;
    /**
     * Holds a live View reference, so keeping a DynamicView longer than its screen also keeps that
     * View alive.
     */
    private View optionView;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getViewId() {
        return viewId;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Sets the flag read by isRequired; nothing in this class enforces it.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getViewType() {
        return viewType;
    }

    public View getOptionView() {
        return optionView;
    }

    public void setOptionView(View optionView) {
        this.optionView = optionView;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
