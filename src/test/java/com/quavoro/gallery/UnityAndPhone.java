package com.quavoro.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays Unity and the phone around AN_Gallery, for the tests and the example: Unity's activity and
 * its JSON callback, and the phone's gallery and camera apps and video decoder.
 */
class UnityAndPhone {

    final List<String> answers = new ArrayList<String>();
    final AN_CallbackJsonHandler callback = answers::add;
    private final Activity unity;

    UnityAndPhone() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws when no activity matches, so the fake apps
        // below must be registered.
        shadowOf(application).checkActivities(true);

        ComponentName apps = new ComponentName("phone.apps", "phone.apps.GalleryAndCamera");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(apps);
        IntentFilter gallery = new IntentFilter(Intent.ACTION_GET_CONTENT, "*/*");
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.addAction(MediaStore.ACTION_VIDEO_CAPTURE);
        for (IntentFilter filter : new IntentFilter[]{gallery, camera}) {
            // Implicit intents resolve only to filters with CATEGORY_DEFAULT.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(application.getPackageManager()).addIntentFilterForActivity(apps, filter);
        }

        unity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = unity;
        // the bridge takes Unity's activity once, when it is loaded; each test has an activity of its own
        AN_UnityBridge.currentActivity = unity;
    }

    /** Starts the proxy activity that AN_ProxyActivity.Create asked for. */
    AN_ProxyActivity startProxy() {
        // The proxy is built from the intent that Create started, so its onCreate hands itself to
        // the waiting callback.
        return Robolectric.buildActivity(AN_ProxyActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
    }

    /**
     * Answers the chooser's request with these files, as the gallery (several through ClipData) or the
     * camera (into EXTRA_OUTPUT) would, and returns the request.
     */
    Intent answer(File... files) throws Exception {
        AN_ProxyActivity proxy = startProxy();
        ShadowActivity.IntentForResult request = shadowOf(proxy).getNextStartedActivityForResult();
        // Only camera requests carry EXTRA_OUTPUT.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        ClipData clip = null;
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            if (output != null) {
                // The camera writes into the requested file. With several files, each one
                // overwrites the last.
                Files.copy(file.toPath(), Paths.get(output.getPath()), StandardCopyOption.REPLACE_EXISTING);
                uri = output;
            } else if (files.length == 1) {
                data.setData(uri);
            } else if (clip == null) {
                clip = ClipData.newRawUri(null, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLUE);
            // A 320x240 blue frame is registered for every uri, so a thumbnail can be made of any
            // file.
            ShadowMediaMetadataRetriever.addFrame(proxy, uri, 0, frame);
        }
        data.setClipData(clip);
        // The result is always RESULT_OK, and it reaches the proxy's onActivityResult.
        shadowOf(proxy).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }
}
