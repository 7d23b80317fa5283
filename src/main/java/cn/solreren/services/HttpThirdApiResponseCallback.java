package cn.solreren.services;

/**
 * Receives the answer of a {@link BaseService} request, on a network thread.
 */
public interface HttpThirdApiResponseCallback {
    // the response body
    void apiResponse(String tag, String result);

    // the request failed: no connection, a timeout or an HTTP error
    void apiResponse(String tag, ReturnData result);
}
