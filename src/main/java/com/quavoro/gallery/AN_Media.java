package com.quavoro.gallery;

/** One picked or captured item: its type (0 picture, 1 video), its path, and its picture in base64. */
public class AN_Media {
    public int m_type;
    public String m_path;
    /**
     * This is set for videos too, and recordsVideo expects it to be non-empty.
     */
    public String m_base64String;
}
