package xyz.santeri.wvp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WrappingViewPager library, which Maven Central does not serve: a ViewPager whose
 * height follows its current page. Pages lie side by side a width apart, so the current page is
 * the child nearest to currentItem widths from the left.
 */
public class WrappingViewPager extends ViewPager {

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int left = getCurrentItem() * getWidth();
        View page = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (page == null || Math.abs(child.getLeft() - left) < Math.abs(page.getLeft() - left)) {
                page = child;
            }
        }
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
