/*
 * Describes an image upload request: getApi reads YdnApi.uploadImage on each call, and the setters
 * store the file and the tofrom value, returning this for chaining.
 */
package com.lormedex.ydn.api;

import com.base.https.config.IRequestApi;

import java.io.File;

public class UploadImageApi implements IRequestApi {

    private File images;
    private String tofrom;
    @Override
    public String getApi() {
        return YdnApi.uploadImage;
    }

    public UploadImageApi setImages(File images) {
        this.images = images;
        return this;
    }

    public UploadImageApi setTofrom(String tofrom) {
        this.tofrom = tofrom;
        return this;
    }

}
