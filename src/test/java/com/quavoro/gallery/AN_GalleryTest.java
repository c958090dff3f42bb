/*
 * Drives AN_Gallery under Robolectric with a simulated Unity and phone, and checks the JSON
 * answers it sends back. Each pick test calls PickImageFromGallery with a chooser type.
 * host.answer then starts the proxy activity, answers the chooser's request with the setUp files
 * and returns that request. Answers collect in host.answers in the order they were sent, so later
 * checks read higher indexes.
 */
package com.quavoro.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AN_GalleryTest {

    private UnityAndPhone host;
    private File picture;
    private File video;

    @Before
    public void setUp() throws Exception {
        // A new host per test brings its own Unity activity and an empty answer list, so every
        // test starts reading at index 0.
        host = new UnityAndPhone();
        File folder = Files.createTempDirectory("phone").toFile();
        picture = new File(folder, "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        video = new File(folder, "clip.mp4");
        // Only a few bytes: the video's frame comes from the one the host registers with
        // ShadowMediaMetadataRetriever, not from decoding this file.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
    }

    private JsonObject answer(int index) {
        return JsonParser.parseString(host.answers.get(index)).getAsJsonObject();
    }

    private JsonArray media(int index) {
        JsonObject answer = answer(index);
        // Fails at once if the answer carries an error, before the media array is read.
        assertEquals(0, answer.get("m_errorCode").getAsInt());
        return answer.getAsJsonArray("m_media");
    }

    private static String pngBase64() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void savesImageToGallery() throws Exception {
        // an older shot of the same name stands in the album and is replaced
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Album");
        album.mkdirs();
        Files.write(new File(album, "shot.png").toPath(), new byte[]{1, 2, 3});

        AN_Gallery.SaveImageToGallery(pngBase64(), "Album", "shot", 1, host.callback);

        assertEquals(1, host.answers.size());
        assertEquals(0, answer(0).get("m_errorCode").getAsInt());
        assertTrue(answer(0).get("m_path").getAsString().startsWith("content://"));
        // Bytes 1 to 3 of any PNG spell PNG, so this proves the stale three-byte file was
        // overwritten with the new picture.
        assertEquals("PNG", new String(Files.readAllBytes(new File(album, "shot.png").toPath()), 1, 3, "US-ASCII"));
    }

    @Test
    public void saveErrors() throws Exception {
        AN_Gallery.SaveImageToGallery("not base64!", "Album", "shot", 0, host.callback);
        assertEquals(-1, answer(0).get("m_errorCode").getAsInt());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named Blocked stands where a folder is needed, so Blocked/Album can't be
        // made and the answer is code 100.
        new File(pictures, "Blocked").createNewFile();
        AN_Gallery.SaveImageToGallery(pngBase64(), "Blocked/Album", "shot", 0, host.callback);
        assertEquals(100, answer(1).get("m_errorCode").getAsInt());
        assertEquals(2, host.answers.size());

        // a folder with content stands where the old file is, so it can't be deleted
        new File(pictures, "Album/shot.jpg/inside").mkdirs();
        AN_Gallery.SaveImageToGallery(pngBase64(), "Album", "shot", 0, host.callback);
        // With type 0 the test expects shot.jpg, whereas type 1 above wrote shot.png.
        assertEquals(101, answer(2).get("m_errorCode").getAsInt());
        assertEquals(3, host.answers.size());
    }

    @Test
    public void picksOnePicture() throws Exception {
        // With 100 as the first argument, the 400×200 picture must arrive as 100×50. DecodeFile's
        // sample size 4 already gives exactly that, so no extra scaling runs.
        AN_Gallery.PickImageFromGallery(100, 291, false, host.callback);
        Intent request = host.answer(picture);

        assertEquals("image/*", request.getType());
        JsonArray media = media(0);
        assertEquals(1, media.size());
        JsonObject item = media.get(0).getAsJsonObject();
        assertEquals(0, item.get("m_type").getAsInt());
        assertTrue(new File(item.get("m_path").getAsString()).isFile());
        byte[] png = Base64.decode(item.get("m_base64String").getAsString(), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(100, sent.getWidth());
        assertEquals(50, sent.getHeight());
    }

    @Test
    public void picksSeveralPictures() throws Exception {
        AN_Gallery.PickImageFromGallery(1024, 291, true, host.callback);
        // Two files are handed back through ClipData, as a gallery does for several picks.
        Intent request = host.answer(picture, picture);

        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(2, media(0).size());
    }

    @Test
    public void takesPicture() throws Exception {
        AN_Gallery.PickImageFromGallery(1024, 294, false, host.callback);
        host.answer(picture);

        JsonObject item = media(0).get(0).getAsJsonObject();
        assertEquals(0, item.get("m_type").getAsInt());
        // Capture writes into the file the chooser created in its bichooser folder, so the path
        // points there rather than at photo.png.
        assertTrue(item.get("m_path").getAsString().contains("/bichooser/capture"));
    }

    @Test
    public void picksVideo() throws Exception {
        AN_Gallery.PickImageFromGallery(1024, 295, false, host.callback);
        Intent request = host.answer(video);

        assertEquals("video/*", request.getType());
        assertEquals(1, media(0).get(0).getAsJsonObject().get("m_type").getAsInt());
    }

    @Test
    public void recordsVideo() throws Exception {
        AN_Gallery.PickImageFromGallery(1024, 292, false, host.callback);
        host.answer(video);

        JsonObject item = media(0).get(0).getAsJsonObject();
        assertEquals(1, item.get("m_type").getAsInt());
        assertTrue(item.get("m_path").getAsString().endsWith(".mp4"));
        // The host registered a 320×240 frame for this URI, which the chooser turns into the
        // video's thumbnail; the answer must carry base64 for it.
        assertFalse(item.get("m_base64String").getAsString().isEmpty());
    }

    @Test
    public void picksPictureAndVideo() throws Exception {
        AN_Gallery.PickImageFromGallery(1024, 300, true, host.callback);
        host.answer(picture, video);

        // One answer per kind: the picture's answer comes first, then the video's.
        assertEquals(2, host.answers.size());
        assertEquals(0, media(0).get(0).getAsJsonObject().get("m_type").getAsInt());
        assertEquals(1, media(1).get(0).getAsJsonObject().get("m_type").getAsInt());
    }

    @Test
    public void pickErrors() throws Exception {
        // An unknown chooser type is answered with code 100 as soon as the proxy starts, with no
        // request to answer.
        AN_Gallery.PickImageFromGallery(1024, 1, false, host.callback);
        host.startProxy();
        assertEquals(100, answer(0).get("m_errorCode").getAsInt());

        AN_Gallery.PickImageFromGallery(1024, 291, false, host.callback);
        // No files leaves the result intent without data or ClipData, so nothing counts as chosen
        // and the answer is code 1.
        host.answer();
        assertEquals(1, answer(1).get("m_errorCode").getAsInt());
    }

    @Test
    public void deletesChooserTmpDirectory() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "bichooser");
        folder.mkdirs();
        new File(folder, "pick.png").createNewFile();

        AN_Gallery.DeleteChooserTmpDirectory();

        // The folder is removed even though a file is still inside it.
        assertFalse(folder.exists());
    }
}
