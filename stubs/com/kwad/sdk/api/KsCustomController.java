// Stand-in for the Kuaishou ad SDK (not served): the app's privacy controller; by default the SDK may use everything.
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }
}
