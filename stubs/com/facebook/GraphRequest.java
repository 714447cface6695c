// Stand-in for the Facebook SDK's GraphRequest: the Graph server can't be had here. A post runs
// later on the main thread and calls back; with a token that holds publish_actions it keeps its
// fields in memory under its path, else it fails with an error.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphRequest {
    private static final Map<String, List<JSONObject>> POSTED = new HashMap<String, List<JSONObject>>();
    private final AccessToken accessToken;
    private final String graphPath;
    private final JSONObject graphObject;
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, callback);
    }

    /** The objects posted so far under a path, oldest first. */
    public static List<JSONObject> getPosted(String graphPath) {
        List<JSONObject> posted = POSTED.get(graphPath);
        return posted == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(posted);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookRequestError error = null;
                if (accessToken == null || !accessToken.getPermissions().contains("publish_actions")) {
                    error = new FacebookRequestError("Posting needs the publish_actions permission");
                } else {
                    if (!POSTED.containsKey(graphPath)) {
                        POSTED.put(graphPath, new ArrayList<JSONObject>());
                    }
                    POSTED.get(graphPath).add(graphObject);
                }
                if (callback != null) {
                    callback.onCompleted(new GraphResponse(error));
                }
            }
        });
    }
}
