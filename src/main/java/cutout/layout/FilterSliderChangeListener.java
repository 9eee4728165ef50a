/*
 * Bundles three unrelated helpers: a cached device MAC address lookup, a mapping from the active
 * network to a numbered network type, and a slider callback for the filter layout. The value field
 * is shared. The lookup stores the address string in it, while onValueChanged expects it to hold a
 * CutoutImageFilterLayout.
 */
package cutout.layout;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

import app.cutout.FilterAdapter;
import app.cutout.model.AdjustParam;
import report.ErrorReporter;
import app.cutout.support.SliderValueListener;
import util.EnumUtils;

public final class FilterSliderChangeListener implements SliderValueListener {
    /**
     * Caches the first successful lookup; later calls to getMacAddress2 return it without reading
     * the context again.
     */
    public static FilterSliderChangeListener instance = null;

    public Object value;

    public FilterSliderChangeListener() {
    }

    /**
     * On an Exception the error is reported and the empty-address fallback still applies. On any
     * other Throwable the fallback is set but the error is rethrown, so instance stays null and
     * the next call tries again.
     */
    public static FilterSliderChangeListener getMacAddress2(Context context) {
        if (instance == null) {
            FilterSliderChangeListener listener = new FilterSliderChangeListener();
            try {
                listener.value = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                ErrorReporter.report(e);
            } catch (Throwable th) {
                if (TextUtils.isEmpty((String) listener.value)) {
                    listener.value = "00:00:00:00:00:00";
                }
                throw th;
            }
            // Fall back to a zero address when the MAC address cannot be read.
            if (TextUtils.isEmpty((String) listener.value)) {
                listener.value = "00:00:00:00:00:00";
            }
            instance = listener;
        }
        return instance;
    }

    /**
     * Returns 1 for ConnectivityManager.TYPE_WIFI. For TYPE_MOBILE it returns the first value from
     * EnumUtils.values(15) whose mapped subtype equals the network's subtype. Every other case
     * gives 15.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network skips both branches and falls through to 15.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
                int subtype = activeNetworkInfo.getSubtype();
                for (int networkType : EnumUtils.values(15)) {
                    // Telephony subtype matching each network type.
                    int typeSubtype;
                    switch (networkType) {
                        case 1:
                            typeSubtype = 0;
                            break;
                        case 2:
                            typeSubtype = 1;
                            break;
                        case 3:
                            typeSubtype = 2;
                            break;
                        case 4:
                            typeSubtype = 4;
                            break;
                        case 5:
                            typeSubtype = 5;
                            break;
                        case 6:
                            typeSubtype = 6;
                            break;
                        case 7:
                            typeSubtype = 12;
                            break;
                        case 8:
                            typeSubtype = 8;
                            break;
                        case 9:
                            typeSubtype = 3;
                            break;
                        case 10:
                            typeSubtype = 13;
                            break;
                        case 11:
                            typeSubtype = 11;
                            break;
                        case 12:
                            typeSubtype = 9;
                            break;
                        case 13:
                            typeSubtype = 10;
                            break;
                        case 14:
                            typeSubtype = 15;
                            break;
                        case 15:
                            typeSubtype = -1;
                            break;
                        default:
                            // A value outside 1 to 15 throws here; the catch below turns that into
                            // the result 15.
                            throw null;
                    }
                    // Example: a subtype of 12 matches type 7 and returns 7; a subtype matching no
                    // case ends the loop and falls through to 15.
                    if (typeSubtype == subtype) {
                        return networkType;
                    }
                }
            } else if (activeNetworkInfo != null && activeNetworkInfo.getType() == 1) {
                return 1;
            }
        } catch (Exception unused) {
        }
        return 15;
    }

    @Override
    public void onValueChanged(CustomSliderView customSliderView, int i, int i2) {
        // Shifts the slider value up by 100 and divides by 200. For example, -100 gives 0.0, 0
        // gives 0.5 and 50 gives 150 / 200 = 0.75.
        float f = (float) (i + 100);
        float f11 = f / 200.0f;
        CutoutImageFilterLayout cutoutImageFilterLayout = (CutoutImageFilterLayout) this.value;
        // The adapter stores the new value for the selected item and returns its AdjustParam,
        // whose adjustType tells the surface view which adjustment to change.
        AdjustParam updateSelectedValue = ((FilterAdapter) cutoutImageFilterLayout.adapter.getValue()).updateSelectedValue(f11);
        ((CutoutImageFilterBinding) cutoutImageFilterLayout.getBinding()).glSurfaceView.updateAdjust(f / 200.0f, updateSelectedValue.adjustType);
    }
}
