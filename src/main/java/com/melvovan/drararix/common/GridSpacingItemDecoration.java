/*
 * Computes each grid cell's offsets so that a grid of spanCount columns gets even gaps of spacing
 * pixels between cells, with optional outer margins. RecyclerView calls getItemOffsets for every
 * child during layout, and the three fields set at construction drive all of the arithmetic.
 */
package com.melvovan.drararix.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClassMarker;
import unnamed.DimensionUtils;
import unnamed.NullChecks;

@ClassMarker
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spanCount;
   public final int spacing;
   public final boolean includeEdge;

   /**
    * Passes mask 7, so all three defaults apply: 4 columns, 5 dp converted to pixels, and no edge
    * spacing.
    */
   public GridSpacingItemDecoration() {
      this(0, 0, false, 7);
   }

   public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int defaultsMask) {
      super();
      // each set bit of defaultsMask replaces the matching argument with its default
      if ((defaultsMask & 2) != 0) {
         spacing = DimensionUtils.dpToPx(5.0F);
      }

      if ((defaultsMask & 1) != 0) {
         spanCount = 4;
      }

      if ((defaultsMask & 4) != 0) {
         includeEdge = false;
      }

      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      NullChecks.checkParameter(outRect, "outRect");
      NullChecks.checkParameter(view, "view");
      NullChecks.checkParameter(parent, "parent");
      NullChecks.checkParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      // Each item is assumed to take one column, and spanCount must be positive because it is the
      // divisor here and below.
      int column = position % this.spanCount;
      int space;
      int columns;
      if (this.includeEdge) {
         space = this.spacing;
         columns = this.spanCount;
         // A cell's left and right offsets add up to space, and one cell's right plus the next
         // cell's left also add up to space. With 4 columns and spacing 20, column 0 gets left 20
         // and right 5, column 1 gets 15 and 10, and column 3 gets 5 and 20.
         outRect.left = space - column * space / columns;
         outRect.right = (column + 1) * space / columns;
         if (position < columns) {
            outRect.top = space;
         }

         outRect.bottom = space;
      } else {
         space = this.spacing;
         columns = this.spanCount;
         // Outer edges get nothing here. With 4 columns and spacing 20, column 0 gets 0 and 15,
         // column 1 gets 5 and 10, and column 3 gets 15 and 0, so each inner gap is still 20. The
         // first row's top stays at the zero that RecyclerView passes in.
         outRect.left = column * space / columns;
         outRect.right = space - (column + 1) * space / columns;
         if (position >= columns) {
            outRect.top = space;
         }
      }

   }
}
