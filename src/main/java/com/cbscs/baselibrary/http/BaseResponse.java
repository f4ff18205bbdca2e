/*
 * Envelope of the server's JSON replies, parsed by JsonResponseParser; Gson fills the capitalized
 * fields by their names, and only a Status of 1 counts as success.
 */
package com.cbscs.baselibrary.http;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class BaseResponse {
    public static final int STATUS_SUCCESS = 1;

    private int Status;
    private String Message;

    public boolean isSuccess() {
        return Status == STATUS_SUCCESS;
    }

    public String getMessage() {
        return Message;
    }
}
