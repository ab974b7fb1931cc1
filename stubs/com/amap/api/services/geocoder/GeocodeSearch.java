/*
 * Stand-in for AMap search's GeocodeSearch: reverse geocoding handed to android.location.Geocoder
 * on a worker thread, the answer delivered on the main looper. Radius and coordinate type are
 * not used by Geocoder.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_IO_ERROR = 1802;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        /**
         * Nothing here calls this, because only reverse geocoding exists, while AMap's
         * GeocodeSearch also has getFromLocationNameAsyn, which answers through it.
         */
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = CODE_SUCCESS;
            try {
                List<Address> list = new Geocoder(context).getFromLocation(
                        query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                result = new RegeocodeResult(query, list == null || list.isEmpty() ? null : new RegeocodeAddress(list.get(0)));
            } catch (IOException e) {
                code = CODE_IO_ERROR;
            }
            final RegeocodeResult r = result;
            final int c = code;
            main.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(r, c);
            });
        }).start();
    }
}
