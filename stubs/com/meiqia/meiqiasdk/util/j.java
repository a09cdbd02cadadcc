// Stand-in for the Meiqia chat SDK's intent builder (not served, obfuscated names kept).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class j {
    private final Context context;
    private Map<String, String> customInfo;

    public j(Context context) {
        this.context = context;
    }

    public j c(Map<String, String> info) {
        customInfo = info;
        return this;
    }

    public Intent a() {
        Intent intent = new Intent(context, ChatActivity.class);
        if (customInfo != null) {
            intent.putExtra(ChatActivity.EXTRA_CUSTOM_INFO, new HashMap<>(customInfo));
        }
        return intent;
    }
}
