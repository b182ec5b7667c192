// Stand-in for fondesa's recycler-view-divider (not served): a divider of one colour and size
// between the items of a linear or grid RecyclerView.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int sizePx;

    private DividerDecoration(int color, int sizePx) {
        paint.setColor(color);
        this.sizePx = sizePx;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean vertical = !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (position < 0) return;
        if (span > 1) {
            int column = position % span;
            outRect.left = column * sizePx / span;
            outRect.right = sizePx - (column + 1) * sizePx / span;
            if (position >= span) outRect.top = sizePx;
        } else if (position > 0) {
            if (vertical) outRect.top = sizePx;
            else outRect.left = sizePx;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no color call, the paint color stays 0, which is fully transparent, so this stub
        // draws nothing; the library instead takes its default divider from the theme's
        // android:listDivider.
        if (paint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            getItemOffsets(r, child, parent, state);
            if (r.top > 0) c.drawRect(child.getLeft(), child.getTop() - r.top, child.getRight(), child.getTop(), paint);
            if (r.left > 0) c.drawRect(child.getLeft() - r.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int sizePx;

        Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** A size in the given TypedValue unit (1 is dip). */
        public Builder size(int size, int unit) {
            sizePx = Math.round(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(color, sizePx);
        }
    }
}
