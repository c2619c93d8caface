package status.saver.ui.callbacks;

/**
 * The image viewer's Save and Share buttons, each given the shown page's file.
 */
public interface ImageActionCallback {
    void share(String file);

    void save(String path);
}
