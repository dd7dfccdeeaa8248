/*
 * Lists three background kinds, NONE, DEG and BG, which carry no data of their own.
 */
package com.sollevel.perfectcam.activities;

public enum BackgroundType {
    NONE,
    DEG,
    BG
}
