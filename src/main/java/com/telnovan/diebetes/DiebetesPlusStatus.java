package com.telnovan.diebetes;

/** The steps of one read, as reported to a Listener. */
public enum DiebetesPlusStatus {
    INITIAL_STATUS, POLLING_DIEBETES_DEVICE, COMMUNICATING, FINISH_COMMUNICATION,
    GlUCOSE_METER_NOT_CONNECTED, COMMUNICATE_FAILED, READING_DATA, READING_FINISHED, DONE
}
