package multidex;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * What PerfectX needs of multidex: the VM check, the set of APKs already patched, and the install
 * of an APK's secondary dex files (classes2.dex, classes3.dex, ...) into the app's class loader.
 */
public final class MultiDexInstaller {
    /**
     * Guarded by its own lock in installSecondaryDexes; holds each APK file already processed.
     */
    public static final HashSet<File> installedApks = new HashSet<>();
    /** A VM of version 2.1 or later (ART, or any JVM) loads secondary dex files itself. */
    public static final boolean vmSupportsMultiDex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) return false;
        // lookingAt needs a match only at the start, so "2.1.0" and "2.1-rc" both parse.
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
        if (!matcher.lookingAt()) return false;
        int major = Integer.parseInt(matcher.group(1)), minor = Integer.parseInt(matcher.group(2));
        // e.g. 1.6 and 2.0 give false, 2.1 and 3.0 give true.
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Extracts the secondary dex files of sourceApk under dataDir and adds them to the class loader. */
    public static void installSecondaryDexes(Context context, File sourceApk, File dataDir) throws Exception {
        synchronized (installedApks) {
            // The APK is recorded before extraction, so after a failure below later calls still
            // return here.
            if (!installedApks.add(sourceApk)) return;
            File dexDir = new File(dataDir, "code_cache/secondary-dexes");
            dexDir.mkdirs();
            ClassLoader loader = context.getClassLoader();
            Method addDexPath = loader.getClass().getMethod("addDexPath", String.class);
            try (ZipFile apk = new ZipFile(sourceApk)) {
                // Numbering is contiguous from 2: the first missing classesN.dex ends the loop.
                for (int n = 2; ; n++) {
                    ZipEntry entry = apk.getEntry("classes" + n + ".dex");
                    if (entry == null) break;
                    // The APK name prefix keeps files of different APKs apart; an existing file is
                    // overwritten.
                    File dex = new File(dexDir, sourceApk.getName() + ".classes" + n + ".dex");
                    try (InputStream in = apk.getInputStream(entry); OutputStream out = new FileOutputStream(dex)) {
                        byte[] buffer = new byte[16384];
                        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
                    }
                    // Each file is added only after it is fully written and closed.
                    addDexPath.invoke(loader, dex.getPath());
                }
            }
        }
    }
}
