/*
 * Per-sticker callbacks that keep Decorate's selection and stacking state in step. Selecting
 * switches which sticker is in edit mode, moving to front reorders the stickers list, and removing
 * drops this sticker from both the list and its container.
 */
package com.velmeria.activity;

import com.velmeria.view.StickerView;

class StickerEditCallback implements StickerView.StickerViewListener {
    final Decorate decorate;
    final StickerView sticker;

    StickerEditCallback(Decorate decorate, StickerView sticker) {
        this.decorate = decorate;
        this.sticker = sticker;
    }

    @Override
    public void onSelect(StickerView selected) {
        if (this.decorate.previousSticker != null) {
            this.decorate.previousSticker.setInEdit(false);
        }
        // currentSticker must be non-null here; selecting the current sticker again simply turns
        // its edit mode back on.
        this.decorate.currentSticker.setInEdit(false);
        this.decorate.currentSticker = selected;
        this.decorate.currentSticker.setInEdit(true);
    }

    @Override
    public void onMoveToFront(StickerView front) {
        // The last index is the front. front must be in stickers, since indexOf gives -1 otherwise
        // and remove(-1) throws.
        int currentIndex = this.decorate.stickers.indexOf(front);
        if (currentIndex != this.decorate.stickers.size() - 1) {
            // Example: with stickers [a, b, c] and front a, the index is 0 rather than 2, so a is
            // removed and appended, giving [b, c, a].
            StickerView moved = this.decorate.stickers.remove(currentIndex);
            this.decorate.stickers.add(this.decorate.stickers.size(), moved);
        }
    }

    @Override
    public void onRemove() {
        this.decorate.stickers.remove(this.sticker);
        this.decorate.stickerContainer.removeView(this.sticker);
    }
}
