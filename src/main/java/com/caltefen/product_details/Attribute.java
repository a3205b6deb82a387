/*
 * Parcelable value holding three strings, rebuilt from a Parcel through CREATOR and written back
 * by writeToParcel, so it can travel inside Bundles or Intents.
 */
package com.caltefen.product_details;

import android.os.Parcel;
import android.os.Parcelable;

public class Attribute implements Parcelable {

    private String attribute_id;
    private String name;
    private String text;

    /**
     * Reads must follow the exact order writeToParcel writes, id then name then text; swapping
     * either side silently mixes up the fields.
     */
    protected Attribute(Parcel in) {
        attribute_id = in.readString();
        name = in.readString();
        text = in.readString();
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public String getAttribute_id() {
        return attribute_id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        // Zero flags: no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(attribute_id);
        parcel.writeString(name);
        parcel.writeString(text);
    }
}
