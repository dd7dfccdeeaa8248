package gallery;

/** A screen that opens the in-app picker (HomeActivity). */
public interface GalleryListener {
}
