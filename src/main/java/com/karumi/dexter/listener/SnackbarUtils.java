package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import snackbar.ActionClickListener;
import snackbar.ManagerCallback;
import snackbar.QueueRecord;
import snackbar.SnackbarCallback;
import snackbar.SnackbarPopup;
import snackbar.SnackbarQueue;

/**
 * Builds a snackbar by hand and queues it through SnackbarQueue, doing the queue bookkeeping
 * inline under the queue lock.
 */
public class SnackbarUtils {

    /**
     * makes and shows the snackbar
     *
     * @param view        view from which a suitable parent is searched
     * @param txt         snackbar description
     * @param duration    snackbar shown duration
     * @param action      button action name
     * @param listener    button click listener
     * @param mSnackbarCb callback, not used here
     */
    public static void show(View view, String txt, int duration, String action, View.OnClickListener listener,
                            SnackbarCallback mSnackbarCb) {

        final int[] ATTRS = SnackbarPopup.ATTRS;
        ViewGroup parent = null;

        View localView = view;
        if (localView != null) {
            parent = findSuitableParent(localView);
        }
        // This also throws when view is null, not only when the walk finds no CoordinatorLayout or
        // FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // Index 0 and 1 of ATTRS must both resolve for the material layout; if either is -1, the
        // older design layout is inflated instead.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        int snackbarStyleResId = a.getResourceId(0, -1);
        int snackbarButtonStyleResId = a.getResourceId(1, -1);
        a.recycle();

        // Not attached to parent here; SnackbarPopup receives parent and content separately.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate((snackbarStyleResId != -1 && snackbarButtonStyleResId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                parent, false);

            final SnackbarPopup snackbar2 = new SnackbarPopup(context, parent, content, content);
            final SnackbarPopup snackbar = snackbar2;
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(txt);
            snackbar.duration = duration;

            // With a null action or listener, the action button stays in its inflated state and
            // hasAction is left as SnackbarPopup set it.
            if (action != null && listener != null) {
                Button actionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                // An empty action string hides the button and drops its listener even though a
                // listener was passed.
                if (TextUtils.isEmpty(action)) {
                    actionButton.setVisibility(View.GONE);
                    actionButton.setOnClickListener(null);
                    snackbar.hasAction = false;
                } else {
                    snackbar.hasAction = true;
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(action);
                    actionButton.setOnClickListener(
                            new ActionClickListener(snackbar, 0, listener));
                }
            }

            SnackbarQueue mSnackbarManager = SnackbarQueue.getInstance();

            // -2 is passed through as is. On API 29+ the accessibility service's recommended
            // timeout replaces the requested one. Below that, a snackbar with an action becomes
            // indefinite (-2) while touch exploration is on.
            final int mDuration = snackbar.duration;
            // -2 keeps the snackbar shown until it is dismissed
            final int userSetDuration =
                    mDuration == -2
                            ? -2
                            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? snackbar.accessibilityManager.getRecommendedTimeoutMillis(
                            mDuration,
                            (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                    | AccessibilityManager.FLAG_CONTENT_ICONS
                                    | AccessibilityManager.FLAG_CONTENT_TEXT)
                            : snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()
                            ? -2
                            : mDuration;

            final ManagerCallback callback = snackbar.managerCallback;
            // currentRecord and nextRecord are read and written only while holding this lock.
            synchronized (mSnackbarManager.lock) {
                if (mSnackbarManager.isCurrent(callback)) {
                    // 1. The snackbar's record is current, so update the duration
                    mSnackbarManager.currentRecord.duration = userSetDuration;

                    // 2. Remove any pending messages for the current record
                    mSnackbarManager.handler.removeCallbacksAndMessages(
                            mSnackbarManager.currentRecord);

                    // 3. And then show the record again with the new duration
                    mSnackbarManager.showRecord(mSnackbarManager.currentRecord);
                    return;
                }

                // We then need to check if the record is next in line. If it is, we only need to
                // update the duration

                if (mSnackbarManager.nextRecord != null && callback != null
                        && mSnackbarManager.nextRecord.callbackRef.get() == callback) {
                    // A null callback never matches, so it always gets a fresh QueueRecord.
                    mSnackbarManager.nextRecord.duration = userSetDuration;
                } else {
                    // 2. Create a new record with the new duration
                    mSnackbarManager.nextRecord = new QueueRecord(userSetDuration, callback);
                }

                // 3. If we currently have a current record, try and cancel it (dismiss event 4)
                if (mSnackbarManager.currentRecord != null
                        && mSnackbarManager.cancelRecord(
                        mSnackbarManager.currentRecord, 4)) {
                    // If the current record was cancelled, nextRecord stays queued and nothing
                    // more happens here. Otherwise the current record is dropped and nextRecord is
                    // shown at once.
                    return;
                }

                // Clear out the current snackbar
                mSnackbarManager.currentRecord = null;
                // Show the next snackbar
                mSnackbarManager.showNextRecord();
            }
        }

    /**
     * finds suitable parent to show the snackbar over
     *
     * @param view view to be checked.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View localView = view;
        // Walks up to the root. A CoordinatorLayout or the android.R.id.content frame is returned
        // at once. Otherwise it returns the last FrameLayout seen, which is the one closest to the
        // root, or null.
        do {
            if (localView instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) localView;
            } else if (localView instanceof FrameLayout) {
                if (localView.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) localView;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) localView;
                }
            }
            if (localView != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = localView.getParent();
                // A parent that is not a View ends the walk at the top of the hierarchy.
                localView = parent instanceof View ? (View) parent : null;
            }
        } while (localView != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }
}
