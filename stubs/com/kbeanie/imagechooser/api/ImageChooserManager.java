// Replacement for the image chooser library (see BChooser): picks or captures images.
package com.kbeanie.imagechooser.api;

import android.app.Activity;

public class ImageChooserManager extends BChooser {

    public ImageChooserManager(Activity activity, int chooserType) {
        super(activity, chooserType);
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        imageListener = listener;
    }
}
