/*
 * Holds a single FlutterEngineState reference that is fixed at construction.
 */
package app.parcel;

import app.engine.FlutterEngineState;

public final class EngineHolder {

    public final FlutterEngineState engine;

    public EngineHolder(FlutterEngineState engine) {
        this.engine = engine;
    }
}
