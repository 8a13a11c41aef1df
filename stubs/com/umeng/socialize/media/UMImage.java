// Stands in for umeng socialize's UMImage: a picture file, shared through blankj's file provider (any path, as the
// app's own ShareUtil shares it).
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;
import com.blankj.utilcode.util.UriUtils;
import java.io.File;

public class UMImage {
    private final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public Uri toUri(Context context) {
        return UriUtils.file2Uri(file);
    }
}
