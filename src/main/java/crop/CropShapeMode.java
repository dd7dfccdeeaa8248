package crop;

/**
 * Mode of the crop view (cropper.CropImageView); only the value the cropper screen sets.
 */
public enum CropShapeMode {
    /**
     * The only constant, so values() holds a single entry.
     */
    RECTANGLE
}
