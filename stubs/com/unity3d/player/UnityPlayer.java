// Stand-in for the Unity player (no Unity host here): only what the *Plugin classes use.
// There is no Unity player: messages are logged and the last ones are kept for reading.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** One message sent to a Unity object. */
    public static final class Message {
        public final String gameObject;
        public final String methodName;
        public final String message;

        Message(String gameObject, String methodName, String message) {
            this.gameObject = gameObject;
            this.methodName = methodName;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + methodName + "(" + message + ")";
        }
    }

    private static final String TAG = "UnityPlayer";
    private static final int KEPT = 100;
    private static final List<Message> messages = new ArrayList<>();

    /** The activity hosting Unity; null here unless the app sets it. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Message sent = new Message(gameObject, methodName, message);
        Log.i(TAG, "UnitySendMessage " + sent);
        synchronized (messages) {
            messages.add(sent);
            if (messages.size() > KEPT) {
                messages.remove(0);
            }
        }
    }

    /** The last messages sent, oldest first. */
    public static List<Message> getSentMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }
}
