package com.sollevel.perfectcam.model;

import java.util.List;

/**
 * Root of the JSON lists in assets (frame.json, filters.json, ...): categories under "data".
 */
public class RingModel {
    /**
     * Only the JSON reader sets this field. It stays null when the file has no "data" key.
     */
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
