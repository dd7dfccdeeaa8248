/*
 * Callback that receives a single true or false status change.
 */
package com.sollevel.perfectcam.activities;

public interface BooleanCallback {
    void onChanged(boolean status);
}
