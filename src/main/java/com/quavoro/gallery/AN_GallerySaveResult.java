/*
 * Answer to a save: either the saved item's path or an error code and message.
 */
package com.quavoro.gallery;

import com.quavoro.core.utility.AN_Result;

public class AN_GallerySaveResult extends AN_Result {

    private String m_path;

    public AN_GallerySaveResult(String path) {
        m_path = path;
    }

    public AN_GallerySaveResult(int code, String message) {
        super(code, message);
    }
}
