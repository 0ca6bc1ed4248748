/*
 * Measures round-trip time to a host by running the system ping command once and parsing its
 * output.
 */
package com.lormedex.ydn.helper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络延迟检测
 */
public class PingUtil {

    /**
     * Captures the number after "time=" or "time<" with an optional space before "ms", e.g.
     * "time=23.4 ms" gives 23.4.
     */
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+) ?ms");

    /**
     * 用系统 ping 发一个包，返回往返毫秒数；主机不通、超时或无法执行时返回 -1
     */
    public static long pingIP(String host) {
        Process process = null;
        try {
            // -c 1 sends one packet and -w 1 ends ping after about one second, so the calling
            // thread blocks for up to roughly that long. Error output is merged so the loop reads
            // it too.
            process = new ProcessBuilder("ping", "-c", "1", "-w", "1", host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = TIME.matcher(line);
                if (matcher.find()) {
                    // Rounds to the nearest millisecond, e.g. 23.4 gives 23 and 0.6 gives 1.
                    return Math.round(Double.parseDouble(matcher.group(1)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // Runs on the early return from the loop as well, so the process is destroyed on
                // every path.
                process.destroy();
            }
        }
        return -1;
    }
}
