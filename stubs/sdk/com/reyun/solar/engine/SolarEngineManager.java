// Stand-in for the SolarEngine attribution SDK: each ad impression is written to android.util.Log (tag "SolarEngine").
package com.reyun.solar.engine;

import android.util.Log;
import com.reyun.solar.engine.infos.SEAdImpEventModel;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private SolarEngineManager() {}

    public static SolarEngineManager getInstance() { return INSTANCE; }

    public void trackAdImpression(SEAdImpEventModel model) {
        Log.i("SolarEngine", "trackAdImpression " + model);
    }
}
