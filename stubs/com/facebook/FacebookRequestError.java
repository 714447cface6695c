// Stand-in for the Facebook SDK's FacebookRequestError: the Graph server can't be had here; an
// error only carries the message of a failed request.
package com.facebook;

public class FacebookRequestError {
    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
