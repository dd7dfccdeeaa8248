/*
 * Callback contract that delivers the iType of a tool the user picked.
 */
package app.adapter;

import com.sollevel.perfectcam.tools.iType;

public interface OnToolSelectedListener {

    void onToolSelected(iType iType);
}
