/*
 * Helpers for a custom-layout toast and for ad load parameters.
 */
package com.xy.ads.display;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.comm.constants.LoadAdParams;
import com.xy.pdxxt.R;

import java.util.HashMap;
import java.util.Map;

public class UiHelper {

    public static void showToast(Context context, String text) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_toast_custom,null);
        TextView tvText=view.findViewById(R.id.tvToast);
        tvText.setText(text);

        Toast toast=new Toast(context);
        // The toast sits at the bottom of the screen, 80dp up, converted to pixels for the device.
        toast.setGravity(Gravity.BOTTOM,0,DisplayUtils.dpToPx(context,80.0F));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Puts keyName under the "custom_key" entry of a new dev-extra map and attaches that map to
     * fresh load parameters.
     */
    public static LoadAdParams buildLoadParams(String keyName){
        Map<String,String> map=new HashMap<>();
        map.put("custom_key",keyName);
        LoadAdParams params=new LoadAdParams();
        params.setDevExtra(map);
        return params;
    }
}
