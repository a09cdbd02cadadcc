// Stand-in for the voice-ad SDK's bean (not served): an AdApi answer type.
package com.xlx.speech.voicereadsdk.bean.resp;

public class ExperienceCheckResult {
}
