/*
 * One shared instance builds a KsCustomController whose location, phone state, OAID and MAC
 * address checks each return the single consent flag given at build time.
 */
package com.xy.pdxxt.tools;

import com.kwad.sdk.api.KsCustomController;

/**
 * Builds Kuaishou's privacy controller: device data is used only once the user agreed.
 */
public class KsControllerProvider {
    private static final KsControllerProvider INSTANCE = new KsControllerProvider();

    public static KsControllerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is captured when the controller is built, so a change of consent needs a new
     * controller.
     */
    public KsCustomController buildController(final boolean isUserAgreePrivacy) {
        return new KsCustomController() {
            @Override
            public boolean canReadLocation() {
                return isUserAgreePrivacy;
            }

            @Override
            public boolean canUsePhoneState() {
                return isUserAgreePrivacy;
            }

            @Override
            public boolean canUseOaid() {
                return isUserAgreePrivacy;
            }

            @Override
            public boolean canUseMacAddress() {
                return isUserAgreePrivacy;
            }
        };
    }
}
