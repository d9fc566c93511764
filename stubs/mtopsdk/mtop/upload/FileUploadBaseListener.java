/*
 * Stand-in for the mtop SDK's file-upload listener (the SDK is not published).
 */
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public interface FileUploadBaseListener {
    void onStart();

    void onProgress(int percent);

    void onFinish(UploadFileInfo fileInfo, String url);

    void onFinish(String fileId);

    void onError(String errType, String errCode, String errMsg);

    void onError(String errCode, String errMsg);
}
