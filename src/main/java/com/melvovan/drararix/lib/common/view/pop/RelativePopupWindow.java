/*
 * Places a popup centred over an anchor view, with its bottom at the anchor's top, and keeps it
 * vertically within the window's visible frame. showRelativeTo measures the content view itself
 * from the popup's width and height settings, because it needs the size before showing. It then
 * passes offsets to showAsDropDown, which positions them relative to the anchor's bottom-left
 * corner. A content view must be set before calling it.
 */
package com.melvovan.drararix.lib.common.view.pop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showRelativeTo(@NonNull View anchor, int offsetX, int offsetY) {
        setClippingEnabled(true);

        final View contentView = getContentView();

        Rect windowFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(windowFrame);
        final int maxWidth = windowFrame.width();
        final int maxHeight = windowFrame.height();

        final int width = getWidth();
        // MATCH_PARENT measures at the visible frame width and an explicit size uses EXACTLY;
        // WRAP_CONTENT gets mode 0, which is UNSPECIFIED.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width == ViewGroup.LayoutParams.MATCH_PARENT ? maxWidth : View.MeasureSpec.getSize(width), (width == ViewGroup.LayoutParams.WRAP_CONTENT) ? 0 : View.MeasureSpec.EXACTLY);
        final int height = getHeight();
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height == ViewGroup.LayoutParams.MATCH_PARENT ? maxHeight : View.MeasureSpec.getSize(height), (height == ViewGroup.LayoutParams.WRAP_CONTENT) ? 0 : View.MeasureSpec.EXACTLY);

        contentView.measure(widthSpec, heightSpec);

        final int contentViewWidth = contentView.getMeasuredWidth();
        final int contentViewHeight = contentView.getMeasuredHeight();

        final int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);

        final int anchorTop = anchorLocation[1];
        final int anchorBottom = anchorTop + anchor.getHeight();

        int x = offsetX + (anchor.getWidth() / 2 - (contentViewWidth / 2));
        // Offsets count from the anchor's bottom, so this lifts the popup by the anchor height
        // plus the content height: an anchor 40 tall with content 100 tall and offsetY 0 gives y =
        // -140.
        int y = offsetY - (anchor.getHeight() + contentViewHeight);

        // Keep the popup inside the visible window frame vertically
        if (y + anchorBottom < 0) {
            // y + anchorBottom is the popup's top in window coordinates. Here it would lie above 0, so the
            // top is pinned to 0.
            y = -anchorBottom;
        } else if (y + anchorBottom + contentViewHeight > maxHeight) {
            // The popup's bottom would pass the frame height, so it is moved up to end exactly
            // there.
            y = maxHeight - anchorBottom - contentViewHeight;
        }

        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }
}
