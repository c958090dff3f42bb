package com.quavoro.core.interfaces;

/**
 * Implemented on Unity's side (through AndroidJavaProxy): receives each answer as one JSON string.
 */
public interface AN_CallbackJsonHandler {
    /**
     * AN_UnityBridge.sendCallback passes an AN_Result subclass serialized by Gson.
     */
    void OnResult(String json);
}
