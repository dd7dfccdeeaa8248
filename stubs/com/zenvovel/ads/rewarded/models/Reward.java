/* Stand-in for the public API of the bundled ad SDK com.zenvovel.ads (an ad service; its server cannot be had). No fill. */
package com.zenvovel.ads.rewarded.models;

public final class Reward {
    public final int amount;
    public final String label;

    public Reward(int amount, String label) {
        this.amount = amount;
        this.label = label;
    }
}
