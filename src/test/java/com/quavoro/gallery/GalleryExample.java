package com.quavoro.gallery;

import android.os.Environment;
import android.util.Base64;

import com.quavoro.core.interfaces.AN_CallbackJsonHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Plays Unity on the files named by -Dimages=a.png,b.jpg and -Dvideo=clip.mp4: saves the first image
 * to the gallery, picks and captures pictures and videos, clears the chooser folder, and prints each
 * JSON answer. Run with: mvn test -Dtest=GalleryExample -Dimages=... -Dvideo=...
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryExample {

    @Test
    public void run() throws Exception {
        UnityAndPhone host = new UnityAndPhone();
        // Prints each JSON answer instead of collecting it.
        AN_CallbackJsonHandler print = System.out::println;
        // The images property is required. A name without a comma gives a one-element array.
        String[] names = System.getProperty("images").split(",");
        File[] images = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            images[i] = new File(names[i]);
        }
        File video = new File(System.getProperty("video"));

        System.out.println("Save " + images[0]);
        String base64 = Base64.encodeToString(Files.readAllBytes(images[0].toPath()), Base64.NO_WRAP);
        AN_Gallery.SaveImageToGallery(base64, "GalleryExample", "example", 0, print);

        // 291 one picture, then several; 294 take a picture; 295 pick, 292 record a video; 300 a picture or a video
        int[] types = {291, 291, 294, 295, 292, 300};
        // chosen[i] answers types[i]. Only the second entry has several files, so only that pick
        // allows several.
        File[][] chosen = {{images[0]}, images, {images[0]}, {video}, {video}, {video}};
        for (int i = 0; i < types.length; i++) {
            System.out.println("Chooser type " + types[i] + " answered with " + Arrays.toString(chosen[i]));
            // maxSize 256 bounds the longest side of each picked picture.
            AN_Gallery.PickImageFromGallery(256, types[i], chosen[i].length > 1, print);
            host.answer(chosen[i]);
        }

        AN_Gallery.DeleteChooserTmpDirectory();
        File chooserFolder = new File(Environment.getExternalStorageDirectory(), "bichooser");
        System.out.println("Chooser folder cleared: " + !chooserFolder.exists());
    }
}
