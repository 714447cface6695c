// Stand-in for the Facebook SDK's GraphResponse: the Graph server can't be had here; a response
// only tells its callback that the request completed.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
