/*
 * Reads the ro.opengles.version system property by running getprop and keeps the answer in a
 * static map, so later calls return it without starting another process.
 */
package gl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class GlesVersionReader {
    public static final HashMap<String, String> versionCache = new HashMap();

    public static String getGlesVersion() throws IOException, InterruptedException {
        if (versionCache.containsKey("ro.opengles.version")) {
            return versionCache.get("ro.opengles.version");
        }
        Process process = Runtime.getRuntime().exec("/system/bin/getprop ro.opengles.version");
        process.waitFor();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String string = bufferedReader.readLine();
        bufferedReader.close();
        process.destroy();
        // A null line from empty output is cached too, so later calls also return null.
        versionCache.put("ro.opengles.version", string);
        return string;
    }
}
