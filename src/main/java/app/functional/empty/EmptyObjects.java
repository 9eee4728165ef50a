/*
 * Holds shared singleton placeholder objects, one per nested class, so callers can pass a ready
 * instance instead of building a new one.
 */
package app.functional.empty;

public final class EmptyObjects {

    public static final EmptyRunnable emptyRunnable = new EmptyRunnable();
    public static final EmptyAction emptyAction = new EmptyAction();
    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();

    /**
     * The only placeholder with behaviour: run does nothing.
     */
    public static final class EmptyRunnable implements Runnable {

        @Override
        public final void run() {

            // no-op
        }

        @Override
        public final String toString() {

            return "EmptyRunnable";
        }
    }

    /**
     * EmptyAction and EmptyConsumer implement no interface; their toString only makes them
     * recognisable when printed.
     */
    public static final class EmptyAction {

        @Override
        public final String toString() {

            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer {

        @Override
        public final String toString() {

            return "EmptyConsumer";
        }
    }
}
