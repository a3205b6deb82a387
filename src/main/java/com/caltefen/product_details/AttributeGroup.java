/*
 * Parcelable group of Attribute values with its own id and name; the nested array is flattened
 * through Attribute.CREATOR, so a whole group crosses a Parcel in one call.
 */
package com.caltefen.product_details;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributeGroup implements Parcelable {

    private String attribute_group_id;
    private String name;
    private Attribute[] attribute;

    protected AttributeGroup(Parcel in) {
        attribute_group_id = in.readString();
        name = in.readString();
        // Order matches writeToParcel; a null array written as null comes back as null rather than
        // as an empty array.
        attribute = in.createTypedArray(Attribute.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(attribute_group_id);
        parcel.writeString(name);
        // The flags are passed on to each Attribute's own writeToParcel.
        parcel.writeTypedArray(attribute, i);
    }

    public String getAttribute_group_id() {
        return attribute_group_id;
    }

    public String getName() {
        return name;
    }

    public Attribute[] getAttribute() {
        return attribute;
    }

    public static final Creator<AttributeGroup> CREATOR = new Creator<AttributeGroup>() {
        @Override
        public AttributeGroup createFromParcel(Parcel in) {
            return new AttributeGroup(in);
        }

        @Override
        public AttributeGroup[] newArray(int size) {
            return new AttributeGroup[size];
        }
    };

    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Parcelable.Creator<AttributeGroup> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
