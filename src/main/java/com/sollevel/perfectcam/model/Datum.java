package com.sollevel.perfectcam.model;

import java.util.List;

/**
 * One category of a JSON list: its items under "details".
 */
public class Datum {
    /**
     * Only the JSON reader sets this field. It stays null when a category has no "details" key.
     */
    private List<Details> details;

    public List<Details> getDetails() {
        return details;
    }
}
