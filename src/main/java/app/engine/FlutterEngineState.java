/*
 * Holds the FlutterJNI object of one engine, set at construction.
 */
package app.engine;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterEngineState {

    public final FlutterJNI flutterJni;

    public FlutterEngineState(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
