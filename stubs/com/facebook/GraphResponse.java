// Stand-in for the Facebook SDK's GraphResponse: the Graph server can't be had here; a response
// tells its callback that the request completed, and why it failed if it did.
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    /** Null when the request succeeded. */
    public FacebookRequestError getError() {
        return error;
    }
}
