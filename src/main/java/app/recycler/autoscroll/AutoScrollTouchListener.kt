/*
 * Drag-to-select on a RecyclerView. updateDragSelection arms a drag from a selectable position;
 * onInterceptTouchEvent then claims touches while armed and the adapter has items, and
 * onTouchEvent toggles every item the finger crosses. Moves within edgeZoneSize pixels of the top
 * or bottom start AutoScrollRunnable, which reads scrollingUp, scrollingDown and scrollSpeed from
 * this listener and reposts on the shared main-looper handler. ACTION_UP or ACTION_CANCEL disarms
 * and stops scrolling, and onDestroy clears all pending posts.
 */
package app.recycler.autoscroll

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

 class AutoScrollTouchListener(val callback: Callback) :
    RecyclerView.OnItemTouchListener {
    /**
     * setSelected is only ever passed the negation of isSelected; isSelectionFull blocks selecting
     * but never deselecting.
     */
    interface Callback {
        fun isSelectable(i: Int): Boolean
        fun isSelectionFull(): Boolean
        fun isSelected(i: Int): Boolean
        fun setSelected(i: Int, selected: Boolean)
    }

    /**
     * Drops every pending post on this handler, including the scroll task, so it cannot fire after
     * the host is gone.
     */
    fun onDestroy() = handler.removeCallbacksAndMessages(null)


    /**
     * Assigned on intercepted events while armed; until then the runnable's scrollBy call is
     * skipped.
     */
    var recyclerView: RecyclerView? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * True from an accepted updateDragSelection until the touch ends; gates onInterceptTouchEvent.
     */
    var armed = false
    /**
     * Last adapter position reached in the drag; the next range of toggles is measured from it.
     */
    var pendingPosition = RecyclerView.NO_POSITION

    var topZoneEnd = 0
    var bottomZoneStart = 0
    var viewHeight = 0

    var scrollingUp = false
    var scrollingDown = false
    /**
     * Pixels per 25 ms tick, half the finger's depth into the active edge zone.
     */
    var scrollSpeed = 0

    /**
     * 56 dp in pixels, rounded: density 3 gives 168.5, truncated to 168.
     */
    val edgeZoneSize = (Resources.getSystem().displayMetrics.density * 56 + 0.5f).toInt()

    var scrollScheduled = false
    val scrollTask = AutoScrollRunnable(this)

    /**
     * Trigger a potential dragselection.
     *
     * @param position the selected position
     * @param showSelected if true, a drag selection starts at the position, else auto scrolling stops
     */
    fun updateDragSelection(position: Int, showSelected: Boolean) {
        // If there is a drag not yet ended, return.
        if (showSelected && armed) {
            return
        }
        // reset state
        pendingPosition = RecyclerView.NO_POSITION
        // Any running auto-scroll stops, whether the call arms or not.
        handler.removeCallbacks(scrollTask)
        if (scrollScheduled) {
            scrollScheduled = false
        }
        scrollingUp = false
        scrollingDown = false

        if (showSelected) {
            // if the position cannot be selected return immediately
            if (!callback.isSelectable(position)) {
                // An unselectable start disarms, so the gesture is not intercepted.
                armed = false
                return
            }
            armed = showSelected
            // The start item is not toggled here, and isToggleable skips it later.
            pendingPosition = position
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // if recyclerview has no adapter or is empty, or no drag is armed, then do not handle the event
        val empty = recyclerView.adapter?.let {
            it.itemCount == 0
        } ?: true

        val res = armed && !empty
        if (res) {
            this.recyclerView = recyclerView
            recyclerView.measuredHeight
            if (edgeZoneSize > -1) {
                topZoneEnd = edgeZoneSize
                // For example, height 1000 and edgeZoneSize 168 give a top zone of 0..168 and a
                // bottom zone of 832..1000.
                bottomZoneStart = recyclerView.measuredHeight - edgeZoneSize
                viewHeight = recyclerView.measuredHeight
            }
        }
        // An UP seen while armed ends the drag here; returning true still claims the event.
        if (res && motionEvent.action == MotionEvent.ACTION_UP) {
            armed = false
            scrollingUp = false
            scrollingDown = false
            handler.removeCallbacks(scrollTask)
            if (scrollScheduled) {
                scrollScheduled = false
            }
        }
        return res
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        val action = motionEvent.action
        val view = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
        // NO_POSITION when the finger is over no child, such as past the last item.
        val position = if (view == null) RecyclerView.NO_POSITION else recyclerView.getChildAdapterPosition(view)
        val motionY = motionEvent.y
        val task = scrollTask
        val handler = handler

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                if (edgeZoneSize > -1) {
                    when {
                        // In the top zone the task is posted only on entry, with removeCallbacks
                        // first, so repeated moves never stack posts.
                        motionY in 0f..topZoneEnd.toFloat() -> {
                            scrollingDown = false
                            if (!scrollingUp) {
                                scrollingUp = true
                                handler.removeCallbacks(task)
                                handler.postDelayed(task, 25)
                                if (!scrollScheduled) {
                                    scrollScheduled = true
                                }
                            }
                            // Closer to the top edge is faster: topZoneEnd 168 and y 40 give (168
                            // - 40) / 2 = 64.
                            scrollSpeed = ((topZoneEnd - (motionY - 0f)).toInt()) / 2
                        }
                        // A y above viewHeight, with the finger below the view, matches neither
                        // zone and falls to the stop branch.
                        motionY in bottomZoneStart.toFloat()..viewHeight.toFloat() -> {
                            scrollingUp = false
                            if (!scrollingDown) {
                                scrollingDown = true
                                handler.removeCallbacks(task)
                                handler.postDelayed(task, 25)
                                if (!scrollScheduled) {
                                    scrollScheduled = true
                                }
                            }
                            // Reduces to (y - bottomZoneStart) / 2: y 1000 with bottomZoneStart
                            // 832 gives 84.
                            scrollSpeed = ((motionY + viewHeight - (viewHeight + bottomZoneStart)).toInt()) / 2
                        }
                        // Leaving both zones cancels the pending task and clears both flags.
                        scrollingUp || scrollingDown -> {
                            handler.removeCallbacks(task)
                            if (scrollScheduled) {
                                scrollScheduled = false
                            }
                            scrollingUp = false
                            scrollingDown = false
                        }
                    }
                }

                // we entered a new item
                if (position != RecyclerView.NO_POSITION && position != pendingPosition) {
                    val checkCallback = callback
                    if (pendingPosition != RecyclerView.NO_POSITION) {
                        // Toggles each selectable item from the previous position to the current
                        // one inclusive, except the previous one: moving from 3 to 6 toggles 4, 5
                        // and 6.
                        val start = min(pendingPosition, position)
                        for (i in start..max(pendingPosition, position)) {
                            if (isToggleable(i)) {
                                handleSelection(checkCallback, i, start)
                            }
                        }
                    } else {
                        // With no previous position the current item alone is toggled, if
                        // selectable.
                        if (checkCallback.isSelectable(position)) {
                            handleSelection(checkCallback, position, position)
                        }
                    }
                    pendingPosition = position
                }
            }
            // Disarming means later touches are ignored until updateDragSelection arms again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                armed = false
                scrollingUp = false
                scrollingDown = false
                handler.removeCallbacks(task)
                if (scrollScheduled) {
                    scrollScheduled = false
                }
            }
        }
    }

    /**
     * Deselecting is always allowed; selecting happens only while isSelectionFull is false.
     */
    private fun handleSelection(
        checkCallback: Callback, i: Int,
        start: Int
    ) {
        val selected = checkCallback.isSelected(i)
        if (selected || !selected && !checkCallback.isSelectionFull()) {
            checkCallback.setSelected(i, !selected)
        }
    }

    /**
     * pendingPosition is excluded because the drag already handled it on the step that reached it.
     */
    fun isToggleable(i: Int): Boolean {
        return if (i != pendingPosition) {
            callback.isSelectable(i)
        } else {
            false
        }
    }

}
