// Stands in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg, not served): an ffmpeg command
// line, starting with "ffmpeg -y" as RxFFmpeg's does.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {
    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
