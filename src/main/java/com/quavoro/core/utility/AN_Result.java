package com.quavoro.core.utility;

/**
 * The part that every answer to Unity shares: an error code (0 when there is none) and its message.
 */
public class AN_Result {

    /**
     * Gson writes these names as the JSON keys, such as m_errorCode.
     */
    protected int m_errorCode;
    protected String m_errorMessage;

    public AN_Result() {
    }

    public AN_Result(int code, String message) {
        m_errorCode = code;
        m_errorMessage = message;
    }
}
