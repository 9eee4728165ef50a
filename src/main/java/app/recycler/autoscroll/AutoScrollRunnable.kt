/*
 * While owner.scrollingUp or owner.scrollingDown is set, scrolls the owner's RecyclerView by
 * scrollSpeed pixels in that direction and reposts itself after 25 ms; once both are false it
 * stops reposting.
 */
package app.recycler.autoscroll

class AutoScrollRunnable(val owner: AutoScrollTouchListener): Runnable {
        override fun run() {
            val handler = owner.handler

            when {
                owner.scrollingUp -> {
                    owner.recyclerView?.scrollBy(0, -owner.scrollSpeed)
                    handler.postDelayed(this, 25)
                }
                owner.scrollingDown -> {
                    owner.recyclerView?.scrollBy(0, owner.scrollSpeed)
                    handler.postDelayed(this, 25)
                }
            }
        }
    }
