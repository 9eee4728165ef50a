package myflyer;

import com.pelnemex.common.logger.Logger;

// The attribution server is an outside service: no request is made and the cached result stays.
public class AttributionTask implements Runnable {
    public final MyFlyer myFlyer;

    public AttributionTask(MyFlyer myFlyer) { this.myFlyer = myFlyer; }

    @Override
    public void run() { Logger.d("AttributionTask", "attribution request skipped, proId " + myFlyer.proId); }
}
