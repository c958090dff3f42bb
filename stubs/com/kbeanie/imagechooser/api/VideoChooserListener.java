// Replacement for the image chooser library (see BChooser).
package com.kbeanie.imagechooser.api;

public interface VideoChooserListener {
    void onVideoChosen(ChosenVideo video);

    void onVideosChosen(ChosenVideos videos);

    void onError(String reason);
}
