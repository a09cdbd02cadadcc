// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): told when a complaint about an ad went through.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
