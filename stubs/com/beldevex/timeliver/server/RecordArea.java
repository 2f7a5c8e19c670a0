// Stand-in for the Timeliver server's recordings area: the user's recordings, downloaded by the login sync.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordArea {

    /** Each user's recordings (the app's RecordEntity fields). */
    private final Map<Long, List<JSONObject>> records = new HashMap<>();

    public RecordArea(TimeliverServer server) {
        server.on(AppConstants.RECORD_SYNC, r -> records.getOrDefault(r.user().id, new ArrayList<>()));
    }
}
