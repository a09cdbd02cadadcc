// Stand-in for the Meiqia chat SDK (not served, obfuscated name kept): the init callback.
package com.meiqia.core.g;

public interface i {

    void c(int code, String message);

    void onSuccess(String clientId);
}
