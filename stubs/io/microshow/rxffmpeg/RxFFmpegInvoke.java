// Stands in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served; its ffmpeg is native
// Android code). runCommand runs the command for real with the system's ffmpeg (/usr/bin/ffmpeg, from
// Debian's ffmpeg package), blocking like RxFFmpeg's, and reports progress, finish or error to the
// listener from ffmpeg's own output.
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Returns ffmpeg's exit code (-1 when it could not start). */
    public int runCommand(String[] command, IFFmpegListener listener) {
        String[] cmd = command.clone();
        if (cmd.length > 0 && cmd[0].equals("ffmpeg")) cmd[0] = FFMPEG;
        int exit;
        String last = "";
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long durationUs = 0;
            Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                last = line.toString();
                line.setLength(0);
                Matcher d = DURATION.matcher(last);
                if (durationUs == 0 && d.find()) durationUs = micros(d);
                Matcher t = TIME.matcher(last);
                if (t.find() && listener != null) {
                    long timeUs = micros(t);
                    int progress = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                    listener.onProgress(progress, timeUs);
                }
            }
            if (line.length() > 0) last = line.toString();
            exit = process.waitFor();
        } catch (IOException e) {
            if (listener != null) listener.onError(e.getMessage());
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            if (listener != null) listener.onCancel();
            return -1;
        }
        if (listener != null) {
            if (exit == 0) listener.onFinish();
            else listener.onError(last);
        }
        return exit;
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1_000_000);
    }

    public interface IFFmpegListener {
        void onFinish();

        /** progress in percent of the input's duration; progressTime in microseconds of output. */
        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
