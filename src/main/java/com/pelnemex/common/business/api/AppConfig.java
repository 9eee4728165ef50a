package com.pelnemex.common.business.api;

import android.app.Application;
import android.content.Context;

import com.pelnemex.common.business.api.domain.Distribution;
import com.pelnemex.common.business.api.domain.Meta;
import com.pelnemex.common.business.api.domain.Screen;
import com.pelnemex.common.business.api.domain.Version;

/**
 * Static holders filled by init. Before init they exist but hold their default field values.
 */
public class AppConfig {

    private static final Version VERSION = new Version();
    private static final Screen SCREEN = new Screen();
    private static final Meta META = new Meta();
    private static final Distribution DISTRIBUTION = new Distribution();

    private static final String GATEWAY_OVERSEAS = "https://gw.aoscdn.com";
    private static final String GATEWAY_MAINLAND = "https://aw.aoscdn.com";
    private static final String GATEWAY_OVERSEAS_TEST = "https://devgw.aoscdn.com";
    private static final String GATEWAY_MAINLAND_TEST = "https://devaw.aoscdn.com";

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static String getCommonHost() {
        // Two flags pick one of four gateways: debug picks test or production, and distribution
        // picks mainland or overseas. For example, debug on a mainland install gives the mainland
        // test gateway.
        return meta().isDebug() ? getTestHost() : getProductionHost();
    }

    public static void init(Application application) {
        // Fails fast, because every loader below needs a context.
        if (application == null)
            throw new RuntimeException("AppConfig init, application is null!");

        // Loaders receive only the application context, never the Application passed in.
        Context context = application.getApplicationContext();

        version().loadPackageInfo(context);
        screen().loadScreenData(context);
        meta().loadMetaData(context);
        distribution().loadDistributionInfo(context);
    }

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static Distribution distribution() {
        return DISTRIBUTION;
    }

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static String getProductionHost() {
        //请根据项目实际情况进行配置，内地，海外（国际）的正式API域名
        //Please configure according to the actual situation of the project,
        //Mainland, overseas (international) official API domain name
        return distribution().isMainland() ? GATEWAY_MAINLAND : GATEWAY_OVERSEAS;
    }

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static String getTestHost() {
        //请根据项目实际情况进行配置，内地，海外（国际）的测试（开发）API域名
        //Please configure according to the actual situation of the project,
        //Mainland, overseas (international) test (development) API domain name
        return distribution().isMainland() ? GATEWAY_MAINLAND_TEST : GATEWAY_OVERSEAS_TEST;
    }

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static Meta meta() {
        return META;
    }

    /**
     * Like the other holders, this returns default data until init has run.
     */
    public static Screen screen() {
        return SCREEN;
    }

    /** This api can only be called when {@link AppConfig#init(Application)} has been called! */
    public static Version version() {
        return VERSION;
    }

}
