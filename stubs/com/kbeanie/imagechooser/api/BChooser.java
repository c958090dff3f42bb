// Replacement for the image chooser library, which no registry here serves: own code written from
// AN_Gallery's calls. The base of the three chooser managers.
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public abstract class BChooser {

    private static final int PICK_PICTURE = 291;
    private static final int CAPTURE_VIDEO = 292;
    private static final int CAPTURE_PICTURE = 294;
    private static final int PICK_VIDEO = 295;
    private static final int PICK_PICTURE_OR_VIDEO = 300;

    private final Activity activity;
    private final int type;
    private Bundle extras;
    private File captureFile;

    ImageChooserListener imageListener;
    VideoChooserListener videoListener;

    BChooser(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /** Starts the gallery or the camera for a result, with the chooser type as request code. */
    public void choose() throws IOException {
        Intent intent;
        if (type == CAPTURE_PICTURE || type == CAPTURE_VIDEO) {
            boolean picture = type == CAPTURE_PICTURE;
            captureFile = File.createTempFile("capture", picture ? ".jpg" : ".mp4", folder());
            intent = new Intent(picture ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(type == PICK_PICTURE ? "image/*" : type == PICK_VIDEO ? "video/*" : "*/*");
            if (type == PICK_PICTURE_OR_VIDEO) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, type);
    }

    /** Hands what was chosen to the listener, or the reason why nothing was. */
    public void submit(int requestCode, Intent data) throws IOException {
        // In this stub, submit copies the files, makes thumbnails and calls the listener on the
        // caller's thread before it returns. The library does this work on a background thread, so
        // its listeners are called off the main thread.
        if (requestCode != type) {
            onError("Unexpected request code: " + requestCode);
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        if (captureFile != null) {
            if (captureFile.length() > 0) {
                uris.add(Uri.fromFile(captureFile));
            }
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            onError("Nothing was chosen");
            return;
        }

        List<ChosenImage> images = new ArrayList<ChosenImage>();
        List<ChosenVideo> videos = new ArrayList<ChosenVideo>();
        for (Uri uri : uris) {
            File file = captureFile != null ? captureFile : copy(uri);
            if (type == PICK_VIDEO || type == CAPTURE_VIDEO || (type == PICK_PICTURE_OR_VIDEO && isVideo(uri, file))) {
                videos.add(new ChosenVideo(file.getPath(), thumbnail(uri, file)));
            } else {
                images.add(new ChosenImage(file.getPath()));
            }
        }
        if (images.size() == 1) {
            imageListener.onImageChosen(images.get(0));
        } else if (images.size() > 1) {
            imageListener.onImagesChosen(new ChosenImages(images));
        }
        if (videos.size() == 1) {
            videoListener.onVideoChosen(videos.get(0));
        } else if (videos.size() > 1) {
            videoListener.onVideosChosen(new ChosenVideos(videos));
        }
    }

    private void onError(String reason) {
        if (imageListener != null) {
            imageListener.onError(reason);
        } else {
            videoListener.onError(reason);
        }
    }

    /** The chooser's working folder, which AN_Gallery.DeleteChooserTmpDirectory clears. */
    private static File folder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "bichooser");
        folder.mkdirs();
        return folder;
    }

    private File copy(Uri uri) throws IOException {
        File file = File.createTempFile("pick", "_" + new File(uri.getPath()).getName(), folder());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private boolean isVideo(Uri uri, File file) {
        String mimeType = activity.getContentResolver().getType(uri);
        if (mimeType == null) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** A JPEG of the video's first frame, beside the video in the chooser's folder. */
    private String thumbnail(Uri uri, File video) throws IOException {
        Bitmap frame;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(activity, uri);
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }
        File thumbnail = new File(video.getPath() + "_thumbnail.jpg");
        try (OutputStream out = new FileOutputStream(thumbnail)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return thumbnail.getPath();
    }
}
