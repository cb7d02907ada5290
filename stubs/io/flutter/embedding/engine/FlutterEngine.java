package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the Flutter engine, which runs the Dart side and is not rebuilt here. It only keeps
 * each channel's handler by channel name, so a run or a test can play the Dart side, and records
 * each call that Java sends to the Dart side.
 */
public final class FlutterEngine {
    public final Executor dartExecutor = new Executor();

    /**
     * Both arguments are ignored and no engine starts, unlike Flutter.
     */
    public FlutterEngine(Context context, String[] dartArgs) {}

    public static final class Executor {
        public final Messenger binaryMessenger = new Messenger();
    }

    public static final class Messenger {
        /** Channel name to the handler Java registered for it. */
        public final HashMap handlers = new HashMap();
        /** Each call sent to the Dart side, as {channel, method, arguments, result}. */
        public final ArrayList sent = new ArrayList();
    }
}
