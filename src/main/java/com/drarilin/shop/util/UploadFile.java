package com.drarilin.shop.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts of the image upload (z_images/upload). Each part carries the file
 * under its own file name.
 */
public class UploadFile {

    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * The file at path as the form field "file"; null when path is null or empty.
     */
    public static MultipartBody.Part upLoad(String path) {
        return path == null || path.isEmpty() ? null : upLoad(new File(path));
    }

    public static MultipartBody.Part upLoad(File file) {
        return part("file", file);
    }

    /**
     * The file at path as the form field "file" + index, so the slot it belongs to is named,
     * e.g. "file1".
     */
    public static MultipartBody.Part upLoad(String path, int index) {
        // Unlike upLoad(String), path is not checked here; index 2 gives the field name "file2".
        return part("file" + index, new File(path));
    }

    /**
     * One "file" part per path of list, or, when list is null, the single file at path. Gives
     * null when there is no part to send.
     */
    public static List<MultipartBody.Part> upLoadList(List<String> list, String path) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A non-null list wins over path even when it is empty, and then null is returned; empty
        // strings in the list still become parts.
        if (list != null) {
            for (String p : list) {
                parts.add(part("file", new File(p)));
            }
        } else if (path != null && path.length() > 0) {
            parts.add(part("file", new File(path)));
        }
        return parts.isEmpty() ? null : parts;
    }

    private static MultipartBody.Part part(String name, File file) {
        // The body reads the file only when the request is written, so a missing file fails at
        // send time, not here.
        RequestBody body = RequestBody.create(IMAGE, file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
