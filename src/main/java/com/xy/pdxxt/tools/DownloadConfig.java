package com.xy.pdxxt.tools;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether GDT's download confirmation is used, and the listener that confirms.
 */
public class DownloadConfig {
    /**
     * Process-wide static state; false until something sets it.
     */
    public static boolean confirmEnabled;
    public static DownloadConfirmListener confirmListener;
}
