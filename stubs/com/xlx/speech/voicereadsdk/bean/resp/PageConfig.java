// Stand-in for the voice-ad SDK (not served): the reading page's configuration from the page-config call.
package com.xlx.speech.voicereadsdk.bean.resp;

public class PageConfig {
    public boolean enableVideo;
    public boolean enableGuide;
}
