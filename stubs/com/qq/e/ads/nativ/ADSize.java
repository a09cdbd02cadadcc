// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the size in dp asked of a native express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
