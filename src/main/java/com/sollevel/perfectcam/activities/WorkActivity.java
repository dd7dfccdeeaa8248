/*
 * Gallery of images the app has saved, read from a folder named after the app under the public
 * Pictures directory. loadWorks rebuilds the list on each call and is used by onCreate, onResume
 * and a successful request-1 result. onCreate picks the grid column count once from the first list
 * size. Later changes either refill the shared works list or replace it and the adapter, and
 * updateEmptyState switches between the list and the no-data view.
 */
package com.sollevel.perfectcam.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;

import app.adapter.ImageListAdapter;
import app.binding.CallbackDispatcher;
import fonts.SortComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class WorkActivity extends BaseActivity {
    public static final int zero;
    public RecyclerView worksList;
    /**
     * The same list object the adapter holds: onResume changes it in place, while onActivityResult
     * replaces both the list and the adapter.
     */
    public ArrayList works;
    public BackPressCallback backCallback;
    public ImageListAdapter worksAdapter = null;

    static {
        zero = 0;
    }

    // Collects the saved images and asks the media scanner to index their folder.
    public final ArrayList loadWorks() {
        ArrayList list = new ArrayList<>();
        String storageRoot = String.valueOf(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        String folderPath = storageRoot + separator + Environment.DIRECTORY_PICTURES + separator
                + getResources().getString(R.string.app_name);
        File folder = new File(folderPath);
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // ImageFileFilter decides which files count, and CollectingConsumer adds each
            // remaining file to list.
            Arrays.stream(files).filter(new ImageFileFilter(this)).forEach(new CollectingConsumer(list));
        }
        list.sort(new SortComparator(5));
        // The scan broadcast is sent on every load, including each onResume.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(folder)));
        return list;
    }

    public final void updateEmptyState() {
        if (this.works.size() > 0) {
            this.worksList.setVisibility(View.VISIBLE);
            this.findViewById(R.id.noData).setVisibility(View.GONE);
        } else {
            this.worksList.setVisibility(View.GONE);
            this.findViewById(R.id.noData).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only request code 1 with RESULT_OK (-1) reloads; other results leave the list as it is.
        if (n == 1 && n2 == -1) {
            this.works = this.loadWorks();
            this.worksAdapter = new ImageListAdapter(this, this.works, new CallbackDispatcher(this, 18), 0);
            this.worksList.setAdapter(this.worksAdapter);
            updateEmptyState();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_works);
        this.setupToolbar();
        this.findViewById(R.id.noData).setVisibility(View.GONE);
        this.worksList = this.findViewById(R.id.rvWorks);
        this.works = this.loadWorks();
        // Column count from the initial size: 1 image gives 1 column, 0 or 2 to 4 give 2, and 5 or
        // more give 3. It is not recomputed when the list changes later.
        if (this.works.size() == 1) {
            this.worksList.setLayoutManager(new GridLayoutManager(this, 1));
        } else {
            this.works.size();
            if (this.works.size() <= 4) {
                this.worksList.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                this.worksList.setLayoutManager(new GridLayoutManager(this, 3));
            }
        }
        this.worksAdapter = new ImageListAdapter(this, this.works, new CallbackDispatcher(this, 18), 0);
        this.worksList.setAdapter(this.worksAdapter);
        updateEmptyState();
        this.backCallback = new BackPressCallback(3, this);
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        ArrayList arrayList = this.loadWorks();
        // The check compares counts only, e.g. 5 files before and 5 after skip the refresh even if
        // the files differ.
        if (this.works.size() != arrayList.size()) {
            // The adapter keeps the list it was built with, so that list is refilled.
            this.works.clear();
            this.works.addAll(arrayList);
            this.worksAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
        super.onResume();
    }
}
