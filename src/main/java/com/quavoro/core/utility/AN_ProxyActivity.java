package com.quavoro.core.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;

/**
 * A see-through activity started over Unity's, so that other activities can be started for a result
 * and the result comes back to the plug-in.
 */
public class AN_ProxyActivity extends Activity {

    /**
     * This is static because Android creates the instance itself. It holds one pending Create at a
     * time, and a later Create replaces it.
     */
    private static AN_ActivityCreateCallback<AN_ProxyActivity> s_createCallback;

    private AN_ActivityResultCallback m_resultListener;

    /** Starts a proxy activity over Unity's and hands it to the callback once it is created. */
    public static void Create(AN_ActivityCreateCallback<AN_ProxyActivity> callback) {
        // This is set before the start, because onCreate reads it.
        s_createCallback = callback;
        Activity activity = AN_UnityBridge.currentActivity;
        activity.startActivity(new Intent(activity, AN_ProxyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AN_ActivityCreateCallback<AN_ProxyActivity> callback = s_createCallback;
        // It is cleared so that each callback is handed out only once.
        s_createCallback = null;
        callback.OnCreate(this);
    }

    public void AddActivityResultListener(AN_ActivityResultCallback listener) {
        m_resultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the one listener set by AddActivityResultListener, whatever its
        // request code.
        m_resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
