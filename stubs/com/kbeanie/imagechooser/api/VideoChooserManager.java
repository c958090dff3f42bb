// Replacement for the image chooser library (see BChooser): picks or captures videos.
package com.kbeanie.imagechooser.api;

import android.app.Activity;

public class VideoChooserManager extends BChooser {

    public VideoChooserManager(Activity activity, int chooserType) {
        super(activity, chooserType);
    }

    public void setVideoChooserListener(VideoChooserListener listener) {
        videoListener = listener;
    }
}
