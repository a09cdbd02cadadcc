// Stand-in for the voice-ad SDK's API answer (not served): code, message and data.
package com.xlx.speech.voicereadsdk.bean;

public class HttpResponse<T> {
    public int code;
    public String msg;
    public T data;
}
