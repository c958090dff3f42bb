// Replacement for the image chooser library (see BChooser).
package com.kbeanie.imagechooser.api;

public interface MediaChooserListener extends ImageChooserListener, VideoChooserListener {
}
