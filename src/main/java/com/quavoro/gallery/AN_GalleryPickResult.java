/*
 * Answer to a pick: the error fields plus a list of chosen media, which starts empty and grows
 * with each AddImage.
 */
package com.quavoro.gallery;

import com.quavoro.core.utility.AN_Result;

import java.util.ArrayList;
import java.util.List;

public class AN_GalleryPickResult extends AN_Result {

    private List<AN_Media> m_media = new ArrayList<AN_Media>();

    public AN_GalleryPickResult() {
    }

    public AN_GalleryPickResult(int code, String message) {
        super(code, message);
    }

    public void AddImage(AN_Media media) {
        m_media.add(media);
    }
}
