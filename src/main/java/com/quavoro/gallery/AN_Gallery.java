/*
 * Runs gallery work for a Unity bridge: it saves a base64 image into a public Pictures album and
 * reports the MediaStore path, and it opens an image, video or mixed chooser from a proxy
 * activity. Each chooser type builds its own chooser manager, whose listener funnels single or
 * batch results into shared handlers. These handlers decode each picked file, or a video's
 * thumbnail, into base64 and send one result through the callback. PickImageFromGallery must set
 * MAX_IMAGE_SIZE before choosing, because the handlers read this shared static later. Temporary
 * chooser files can be cleared with DeleteChooserTmpDirectory.
 */
package com.quavoro.gallery;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.kbeanie.imagechooser.api.BChooser;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ChosenVideo;
import com.kbeanie.imagechooser.api.ChosenVideos;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.MediaChooserListener;
import com.kbeanie.imagechooser.api.MediaChooserManager;
import com.kbeanie.imagechooser.api.VideoChooserListener;
import com.kbeanie.imagechooser.api.VideoChooserManager;
import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_Base64;
import com.quavoro.core.utility.AN_BitmapFactory;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AN_Gallery {

    /**
     * Limit passed to AN_BitmapFactory.DecodeFile for each picked image or thumbnail. It is static
     * and shared, so every call to PickImageFromGallery overwrites it, and a later call also
     * changes the limit for any pick still pending.
     */
    private static int MAX_IMAGE_SIZE = 1024;

    /**
     * Chooser types passed to the chooser managers and matched in generateChooser; the two pick
     * codes and the two capture codes share a branch by media kind.
     */
    private static final int PICK_PICTURE = 291;
    private static final int PICK_VIDEO = 295;

    private static final int CAPTURE_PICTURE = 294;
    private static final int CAPTURE_VIDEO = 292;

    private static final int PICK_PICTURE_OR_VIDEO = 300;

    /**
     * Values stored in AN_Media.m_type so the receiver can tell images from videos.
     */
    private static final int IMAGE_TYPE = 0;
    private static final int VIDEO_TYPE = 1;

	/**
	 * Sends exactly one callback per call: a success with the MediaStore path, code 100 when the
	 * album cannot be created, code 101 when an old file cannot be removed, or -1 with the
	 * exception message for any other failure.
	 */
	public static void SaveImageToGallery(
            String imageData,
            String albumName,
            String fileName,
            int format,
            final AN_CallbackJsonHandler callback
    ) {
        AN_GallerySaveResult result = null;
        try {

            byte[]data = AN_Base64.decode(imageData);
            // Format 0 selects JPEG and any other value selects PNG; for example, 1 or 7 both
            // produce ".png".
            Bitmap.CompressFormat compressFormat = format == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
            // If decoding fails, the bitmap is null, writing it throws, and the exception ends as code -1.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            // The album is a subfolder of the shared public Pictures directory, and mkdirs creates
            // any missing parents.
            File appDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
            AN_Logger.Log("imageRootDirectory.exists(): " +appDirectory.exists());

            if (!appDirectory.exists()) {
                AN_Logger.Log("appDirectory does not exists. let's create one");
                if (!appDirectory.mkdirs()) {
                    result = new AN_GallerySaveResult(100, "Not able to create directory with path: " + appDirectory.getPath());
                    AN_UnityBridge.sendCallback(callback, result);
                    return;
                }
            }

            String fileExtension = compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";

            String fileNameWithExtension = fileName + fileExtension;
            File imageFile = new File(appDirectory, fileNameWithExtension);
            // A file with the same name and extension is replaced rather than renamed, so saving
            // "shot" as JPEG twice leaves one shot.jpg.
            if (imageFile.exists()) {
                AN_Logger.Log("The file with the same name already exists. Let's remove it");
                // When the old file cannot be deleted, code 101 is sent and the method returns, so
                // only one callback is sent on this path.
                if (!imageFile.delete()) {
                    result = new AN_GallerySaveResult(101, "Unable to delete file: " + imageFile.getAbsolutePath());
                    AN_UnityBridge.sendCallback(callback, result);
                    return;
                }
            }

            // The image is written to the album in the chosen format, then inserted through
            // MediaStore using fileName as its title and "Screenshot" as its description; the
            // answer gives the path that MediaStore returns.
            FileOutputStream stream = new FileOutputStream(imageFile);
            bitmap.compress(compressFormat, 100, stream);
            // The stream is closed only on the success path; an exception during compress skips
            // this close and goes to the catch.
            stream.close();

            // This is a second write: insertImage stores the bitmap again through the content
            // resolver of the current activity, separately from the album file written above.
            String mediaPath = MediaStore.Images.Media.insertImage(AN_UnityBridge.currentActivity.getContentResolver(), bitmap, fileName , "Screenshot");

            AN_Logger.Log("mediaPath : " + mediaPath);

            result = new AN_GallerySaveResult(mediaPath);


        } catch (Exception e) {
            result = new AN_GallerySaveResult(-1, e.getMessage());
        }

        AN_UnityBridge.sendCallback(callback, result);
    }

    /**
     * Chooser errors use code 1, which keeps them apart from the code 100 used for exceptions in
     * PickImageFromGallery.
     */
    private static void BChooser_onError(String reason, final AN_CallbackJsonHandler callback) {
        AN_GalleryPickResult result = new AN_GalleryPickResult(1, reason);
        AN_UnityBridge.sendCallback(callback, result);
    }

    /**
     * Wraps a single choice in a list so single and batch picks share one encoding path and send
     * one callback.
     */
    private static void BChooser_onImageChosen(final ChosenImage image, final AN_CallbackJsonHandler callback) {
        ArrayList<ChosenImage> images = new ArrayList<ChosenImage>();
        images.add(image);
        BChooser_OnImagesPicked(images, callback);
    }


    /**
     * Copies the batch by index into a list for the shared handler; an empty batch produces a
     * result with no media.
     */
    private static void BChooser_onImagesChosen(final ChosenImages images, final AN_CallbackJsonHandler callback) {
        ArrayList<ChosenImage> pickedImages = new ArrayList<ChosenImage>();
        for (int index = 0; index < images.size(); index++) {
            ChosenImage image = images.getImage(index);
            pickedImages.add(image);
        }

        BChooser_OnImagesPicked(pickedImages, callback);
    }

    /**
     * Each image's original path is kept, and its pixels are decoded under MAX_IMAGE_SIZE and
     * re-encoded as base64. Every entry is added before the single callback is sent, so one slow
     * or large file delays the whole result.
     */
    private static void BChooser_OnImagesPicked(ArrayList<ChosenImage> images, AN_CallbackJsonHandler callback) {
        final AN_GalleryPickResult result = new AN_GalleryPickResult();
        for (ChosenImage image: images) {

            AN_Media media = new AN_Media();
            media.m_type = IMAGE_TYPE;
            media.m_path = image.getFilePathOriginal();
            Bitmap bitmap = AN_BitmapFactory.DecodeFile(image.getFilePathOriginal(), MAX_IMAGE_SIZE);
            media.m_base64String = AN_BitmapFactory.EncodeToBase64(bitmap);

            result.AddImage(media);
        }

        AN_UnityBridge.sendCallback(callback, result);
    }

    private static void BChooser_onVideoChosen(final ChosenVideo video, final AN_CallbackJsonHandler callback) {
        ArrayList<ChosenVideo> videos = new ArrayList<ChosenVideo>();
        videos.add(video);
        BChooser_OnVideosPicked(videos, callback);
    }

    private static void BChooser_onVideosChosen(final ChosenVideos videos, final AN_CallbackJsonHandler callback) {
        ArrayList<ChosenVideo> pickedVideos = new ArrayList<ChosenVideo>();
        for (int index = 0; index < videos.size(); index++) {
            ChosenVideo video = videos.getImage(index);
            pickedVideos.add(video);
        }

        BChooser_OnVideosPicked(pickedVideos, callback);
    }

    /**
     * Mirrors the image handler, but m_path holds the video file while the base64 data comes from
     * the thumbnail, since the video itself is not decoded.
     */
    private static void BChooser_OnVideosPicked(ArrayList<ChosenVideo> videos, AN_CallbackJsonHandler callback) {
        final AN_GalleryPickResult result = new AN_GalleryPickResult();

        for (ChosenVideo video: videos) {
            AN_Media media = new AN_Media();
            media.m_type = VIDEO_TYPE;
            media.m_path = video.getVideoFilePath();
            Bitmap bitmap = AN_BitmapFactory.DecodeFile(video.getThumbnailPath(), MAX_IMAGE_SIZE);
            media.m_base64String = AN_BitmapFactory.EncodeToBase64(bitmap);

            result.AddImage(media);
        }

        AN_UnityBridge.sendCallback(callback, result);
    }


    /**
     * The listener keeps the caller's callback, so results from this manager reach the original
     * request once submit hands it the activity result.
     */
    private static BChooser pickPicture(AN_ProxyActivity activity, int chooserType, final AN_CallbackJsonHandler callback) {

        ImageChooserManager imageChooserManager = new ImageChooserManager(
                activity,
                chooserType
        );

        imageChooserManager.setImageChooserListener(new ImageChooserListener() {
            @Override
            public void onImageChosen(ChosenImage image) {
                BChooser_onImageChosen(image, callback);
            }

            @Override
            public void onImagesChosen(ChosenImages images) {
                BChooser_onImagesChosen(images, callback);
            }

            @Override
            public void onError(String reason) {
                BChooser_onError(reason, callback);
            }

            // Not one of the overridden listener methods; it forwards an already built list
            // straight to the shared image handler.
            public void OnImagesPicked(ArrayList<ChosenImage> images) {
                BChooser_OnImagesPicked(images, callback);
            }
        });

        return imageChooserManager;
    }

    /**
     * Same wiring as pickPicture for videos; single and batch choices both end in
     * BChooser_OnVideosPicked.
     */
    private static BChooser pickVideos(AN_ProxyActivity activity, int chooserType, final AN_CallbackJsonHandler callback) {
        VideoChooserManager videoChooserManager = new VideoChooserManager(
                activity,
                chooserType
        );

        videoChooserManager.setVideoChooserListener(new VideoChooserListener() {
            @Override
            public void onVideoChosen(ChosenVideo video) {
                BChooser_onVideoChosen(video, callback);
            }

            @Override
            public void onVideosChosen(ChosenVideos videos) {
                BChooser_onVideosChosen(videos, callback);
            }

            @Override
            public void onError(String reason) {
                BChooser_onError(reason, callback);
            }
        });

        return videoChooserManager;
    }

    /**
     * Handles mixed picks: image callbacks and video callbacks go to their separate handlers, so
     * one pick may send two results if the library reports both kinds.
     */
    private static BChooser pickImageOrVideo(AN_ProxyActivity activity, int chooserType, final AN_CallbackJsonHandler callback) {
        MediaChooserManager mediaChooserManager = new MediaChooserManager(
                activity,
                chooserType
        );

        mediaChooserManager.setMediaChooserListener(new MediaChooserListener() {

            @Override
            public void onImageChosen(ChosenImage image) {
                BChooser_onImageChosen(image, callback);
            }

            @Override
            public void onImagesChosen(ChosenImages images) {
                BChooser_onImagesChosen(images, callback);
            }

            @Override
            public void onVideoChosen(ChosenVideo video) {
                BChooser_onVideoChosen(video, callback);
            }

            @Override
            public void onVideosChosen(ChosenVideos videos) {
                BChooser_onVideosChosen(videos, callback);
            }

            @Override
            public void onError(String reason) {
                BChooser_onError(reason, callback);
            }
        });

        return mediaChooserManager;
    }

    /**
     * An unmatched chooserType leaves the chooser null. The later setExtras or choose call then
     * throws, and the catch in PickImageFromGallery reports it as code 100.
     */
    private static BChooser generateChooser(AN_ProxyActivity activity, int chooserType, final AN_CallbackJsonHandler callback) {

        AN_Logger.Log("chooserType: " + chooserType);

        BChooser chooser = null;
        switch (chooserType) {
            case PICK_PICTURE:
            case CAPTURE_PICTURE:
                chooser = pickPicture(activity, chooserType, callback);
                break;
            case PICK_VIDEO:
            case CAPTURE_VIDEO:
                chooser = pickVideos(activity, chooserType, callback);
                break;
            case PICK_PICTURE_OR_VIDEO:
                chooser = pickImageOrVideo(activity, chooserType, callback);
                break;
        }

        return chooser;
    }

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static void PickImageFromGallery(int maxAllowedSize, final int chooserType, boolean allowMultiSelect, final AN_CallbackJsonHandler callback) {

        // Set before the proxy activity is created so the result handlers decode with this size.
        MAX_IMAGE_SIZE = maxAllowedSize;

        AN_ProxyActivity.Create(new AN_ActivityCreateCallback<AN_ProxyActivity>() {
            @Override
            public void OnCreate(final AN_ProxyActivity activity) {

                try {
                    // All chooser work runs inside OnCreate because the managers need the live
                    // proxy activity to launch from and receive results on.
                    final BChooser chooser = generateChooser(activity, chooserType, callback);

                    // Multi-select is only a request: the extra is attached to the chooser's
                    // intent, and the picker app decides whether to honour it.
                    if(allowMultiSelect) {
                        AN_Logger.Log("Multiselect allowed!");
                        Bundle b = new Bundle();
                        b.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        chooser.setExtras(b);
                    }

                    // The listener is registered before choose is called, so a fast result cannot
                    // arrive with no listener to pass it to the chooser.
                    activity.AddActivityResultListener(new AN_ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        try{
                            // The proxy activity is finished before the result is processed, so
                            // decoding happens after the transparent proxy has gone; a failure in
                            // submit is still reported as code 100.
                            activity.finish();
                            chooser.submit(requestCode, data);
                        } catch (Exception ex) {
                            AN_GalleryPickResult result = new AN_GalleryPickResult(100, ex.getMessage());
                            AN_UnityBridge.sendCallback(callback, result);
                        }
                        }
                    });

                    // Starts the picker or camera; everything after this point arrives
                    // asynchronously through onActivityResult.
                    chooser.choose();
                } catch (Exception ex) {
                    AN_GalleryPickResult result = new AN_GalleryPickResult(100, ex.getMessage());
                    AN_UnityBridge.sendCallback(callback, result);
                }
            }
        });
    }

    /**
     * Removes the files that the chooser library keeps in the "bichooser" folder at the external
     * storage root. Each child is deleted in a single pass without descending into subfolders, and
     * failures are only logged by name, not reported.
     */
    public static void DeleteChooserTmpDirectory() {

        File dir = new File(Environment.getExternalStorageDirectory() + "/bichooser");
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                AN_Logger.Log("chooser file deleted " + children[i]);
                new File(dir, children[i]).delete();
            }
        }

        // The directory's files are removed, so the directory itself can be deleted
        dir.delete();

    }

}
