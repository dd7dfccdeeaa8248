package com.sollevel.perfectcam.model;

/**
 * A picture (or a folder of pictures) found by the picker: its name, folder path and file path.
 */
public class ImageModel {
    private final String name;
    private final String pathFolder;
    private final String pathFile;

    /**
     * The three values are fixed at construction, and there are no setters.
     */
    public ImageModel(String name, String pathFolder, String pathFile) {
        this.name = name;
        this.pathFolder = pathFolder;
        this.pathFile = pathFile;
    }

    public String getName() {
        return name;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public String getPathFile() {
        return pathFile;
    }
}
