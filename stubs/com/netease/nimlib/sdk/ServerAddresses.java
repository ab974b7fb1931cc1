/* Stand-in for the NIM SDK's ServerAddresses: a private deployment's server addresses (kept, not dialled). */
package com.netease.nimlib.sdk;

public class ServerAddresses {
    public String lbs;
    public String defaultLink;
}
