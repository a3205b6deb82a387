/*
 * Pager adapter that makes one page per MultiImage entry, each an inflated image view whose URL
 * Picasso loads over a placeholder. Tapping a page asks the hosting ProductDetailsActivity to zoom
 * the shown drawable out from the pager.
 */
package com.caltefen.product_details;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltefen.R;
import com.caltefen.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class ImagesAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MultiImage> images;

    public ImagesAdapter(Context context, ArrayList<MultiImage> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the page count.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View itself as the key, so comparing identity is
        // enough.
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.product_viewpager_item, container, false);
        // Final so the click listener can read its current drawable, which is the placeholder
        // until Picasso finishes loading.
        final ImageView imageView = view.findViewById(R.id.imageview);
        Picasso.get().load(Utils.replaceSpaceInUrl(images.get(position).getImage()))
                .placeholder(R.drawable.ic_placeholder)
                .into(imageView);
        container.addView(view);
        // The cast requires the adapter's context to be a ProductDetailsActivity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProductDetailsActivity) context).zoomImageFromThumb(R.id.product_details_viewpager, imageView.getDrawable());
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
