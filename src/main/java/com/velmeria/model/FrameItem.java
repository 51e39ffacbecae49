package com.velmeria.model;

/**
 * One grid cell: the image name or URL of a frame, sticker, gif or wallpaper. Bundled cells keep a
 * placeholder here, since the adapter builds their resource URL from the position.
 */
public class FrameItem {
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return image;
    }
}
