// Replacement for the image chooser library (see BChooser): several chosen items.
package com.kbeanie.imagechooser.api;

import java.util.List;

public class ChosenImages {

    private final List<ChosenImage> items;

    ChosenImages(List<ChosenImage> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public ChosenImage getImage(int index) {
        return items.get(index);
    }
}
