// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the app's answer to a download confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
