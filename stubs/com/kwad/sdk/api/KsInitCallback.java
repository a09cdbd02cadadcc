// Stand-in for the Kuaishou ad SDK (not served): told how the SDK's start went.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
