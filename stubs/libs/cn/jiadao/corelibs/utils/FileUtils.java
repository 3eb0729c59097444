// Stand-in for the jiadao corelibs library (not served by Maven Central): only the members this app calls.
package cn.jiadao.corelibs.utils;

public class FileUtils {

    /**
     * The extension of a file path or URL, without the dot: "a/b/voice.amr" gives "amr". A path
     * whose last segment has no dot gives "".
     */
    public static String getFileExtension(String filePath) {
        if (filePath == null) {
            return "";
        }
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf('/');
        if (dot == -1 || sep >= dot) {
            return "";
        }
        return filePath.substring(dot + 1);
    }
}
