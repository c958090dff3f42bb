// Replacement for the image chooser library (see BChooser): several chosen items.
package com.kbeanie.imagechooser.api;

import java.util.List;

public class ChosenVideos {

    private final List<ChosenVideo> items;

    ChosenVideos(List<ChosenVideo> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public ChosenVideo getImage(int index) {
        return items.get(index);
    }
}
