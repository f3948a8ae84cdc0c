// Stand-in for the mobile-ads error: a message telling why a load or show did not happen.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
