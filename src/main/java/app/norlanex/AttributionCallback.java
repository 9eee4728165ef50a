/*
 * Ignores attribution finish events. remainingCount returns totalLines minus matchedLines times
 * linesPerPage, for example 20 - 2*5 = 10, and a null matchedLines throws.
 */
package app.norlanex;

import com.pelnemex.common.business.flyer.FlyerCallback;

public final class AttributionCallback implements FlyerCallback {

    public static int remainingCount(Integer matchedLines, int linesPerPage, int totalLines) {
        return totalLines - matchedLines * linesPerPage;
    }

    @Override
    public void onAttributionFinish(String campaign) {
    }
}
