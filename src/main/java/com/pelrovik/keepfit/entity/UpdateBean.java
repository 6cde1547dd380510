/*
 * A data holder for the version-check reply: code and msg strings and one ResultBean carrying the
 * new-version flag and the download address, all through plain getters and setters.
 */
package com.pelrovik.keepfit.entity;

/**
 * Reply of the app version check.
 */
public class UpdateBean {
    private String code;
    private String msg;
    /**
     * Null until setResult is called, so getResult can return null.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** Whether a newer app exists and where to download it. */
    public static class ResultBean {
        /**
         * A primitive flag, so a reply that never sets it reads false.
         */
        private boolean hasNewVersion;
        private String downloadUrl;

        public boolean isHasNewVersion() {
            return hasNewVersion;
        }

        public void setHasNewVersion(boolean hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
