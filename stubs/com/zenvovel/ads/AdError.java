/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads;

public enum AdError {
    NO_FILL
}
