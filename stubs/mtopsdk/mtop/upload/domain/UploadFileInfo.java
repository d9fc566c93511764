/*
 * Stand-in for the mtop SDK's description of an uploaded file (the SDK is not published).
 */
package mtopsdk.mtop.upload.domain;

public class UploadFileInfo {

    private final String filePath;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{filePath=" + filePath + "}";
    }
}
