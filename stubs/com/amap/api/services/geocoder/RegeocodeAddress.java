/* Stand-in for AMap search's RegeocodeAddress: wraps the android.location.Address found. */
package com.amap.api.services.geocoder;

import android.location.Address;

/**
 * Unlike AMap's class, it has no province, city or district getters.
 */
public class RegeocodeAddress {
    private final Address address;

    public RegeocodeAddress(Address address) {
        this.address = address;
    }

    public String getFormatAddress() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            sb.append(address.getAddressLine(i));
        }
        return sb.length() > 0 ? sb.toString() : address.getFeatureName();
    }
}
