package image.store;

import android.graphics.Bitmap;

/**
 * The current image, shared between screens: the frame grid sets the chosen frame and its set's
 * remote source, the decorate screen reads them and stores the composed picture, and the save
 * screen shows that picture.
 */
public class ImageStore {
    private static final ImageStore instance = new ImageStore();

    private String imagePath;
    private String extension;
    private int count;
    private String name;
    private String baseUrl;
    private Bitmap bitmap;

    public static ImageStore getInstance() {
        return instance;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
