package com.telnovan.diebetes;

/** Receives the progress of a read; oldStatus is null on the first call. */
public interface Listener {
    void onProgress(Status oldStatus, Status nowStatus);
}
