// Stand-in for Unity's player (the host program that loads this plug-in), which is not rebuilt here:
// only the field that the plug-in reads. Unity sets it to its activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
