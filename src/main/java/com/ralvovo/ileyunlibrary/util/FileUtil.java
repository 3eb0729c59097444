/*
 * Gathers static helpers for Android file work: reading assets, app-private files and streams into
 * strings or bytes, writing strings and byte arrays to private or external storage, listing,
 * creating and deleting files and directories, and turning byte counts into readable sizes.
 * Methods taking originalDirectory or originalFile append it directly to the external storage root
 * string, so callers must supply the leading separator themselves. getCacheDirectory chains
 * getExternalDirectory and getInternalDirectory, trying external app storage first and falling
 * back to internal storage when that returns null. Most methods report failure through return
 * values such as false, null, an empty string, -1 or a PathStatus, and log or print exceptions
 * instead of throwing them; readStreamToBytes passes IOException to its caller.
 */
package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.ralvovo.ileyunlibrary.util.AppLogger;

/**
 * 文件操作工具
 */
public class FileUtil {
    public static String getFileName(String filePath) {
        // Keeps everything after the last separator; with no separator lastIndexOf gives -1, so
        // the whole string is returned, e.g. "a/b/c.txt" gives "c.txt" and "c.txt" stays "c.txt".
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1,
                filePath.length());
    }

    /**
     * 获取外置储存卡路径
     */
    public static String getExternalStoragePath() {
        // Returns the primary external storage root whether or not it is currently mounted;
        // isExternalStorageMounted checks the state.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    /**
     * 根据assets目录下的文件名，读取获得String数据
     */
    public static String readAssetFile(Context context, String fileName) {
        AssetManager aManager = context.getAssets();
        StringBuilder sb = new StringBuilder();

        InputStream inputStream = null;
        try {
            inputStream = aManager.open(fileName);

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so a two-line asset "a\nb"
                // comes back as "ab".
                sb.append(temp);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any failure to open or read gives null rather than partial content.
            return null;
        } finally {
            // Runs on the early-return path too, so the asset stream is closed once reading stops
            // either way.
            IoUtils.closeQuietly(inputStream);
        }
        return new String(sb);
    }

    /**
     * 获取一级子目录
     */
    public static List<String> listSubDirectoryPaths(String directoryPath) {
        List<String> list = new ArrayList<String>();

        SecurityManager checker = new SecurityManager();
        File file = new File(directoryPath);
        checker.checkRead(directoryPath);
        // A missing path or a regular file yields an empty list.
        if (file.isDirectory()) {
            for (File subFile : file.listFiles()) {
                // Only one level is scanned; plain files and hidden directories, whose names start
                // with a dot, are skipped.
                if (subFile.isDirectory() && !subFile.getName().startsWith(".")) {
                    list.add(subFile.getAbsolutePath());
                }
            }
        }
        return list;
    }

    /**
     * 获取目录下一级的文件（不含子目录）
     */
    public static List<File> listFilesRecursive(String directoryPath) {
        List<File> list = new ArrayList<>();
        SecurityManager checker = new SecurityManager();
        File file = new File(directoryPath);
        checker.checkRead(directoryPath);
        File[] subFiles = file.listFiles();
        // listFiles returns null for a missing path or a non-directory, which yields an empty list
        // here.
        if (subFiles == null) {
            return list;
        }
        for (File subFile : subFiles) {
            // Only regular files directly inside the directory reach the list; other entries go to
            // the else branch and are not added.
            if (subFile.isFile()) {
                list.add(subFile);
            } else {
                listSubDirectoryPaths(subFile.getAbsolutePath());
            }
        }
        return list;
    }

    public static boolean renameFile(String filePath, String newFilePath) {
        File file = new File(filePath);
        File newFile = new File(newFilePath);
        // Returns File.renameTo's result; a failed move gives false rather than an exception.
        return file.renameTo(newFile);
    }

    /**
     * read file
     *
     * @return content of file, or an empty string if an error occurs
     */
    public static String readInternalFile(Context context, String fileName) {
        try {
            // Opens the file from the app's private files directory; a missing file throws
            // FileNotFoundException, caught below.
            String content = readStreamToString(context.openFileInput(fileName));
            // readStreamToString returns null after a read error, so this check keeps the promise
            // of an empty string.
            return content != null ? content : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从输入流读取数据
     *
     * @param inStream 输入流
     * @return Stream data
     */
    public static String readStreamToString(InputStream inStream) {
        try {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            // Copies up to 512 bytes per pass and writes only len of them, so the final partial
            // block adds no stale bytes.
            byte[] buffer = new byte[512];
            int len = -1;
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }

            outSteam.close();
            inStream.close();
            // ByteArrayOutputStream.toString decodes with the platform default charset.
            return outSteam.toString();
        } catch (IOException e) {
            Log.i("FileTest", e.getMessage());
        } finally {
            // Closes the input stream on the error path as well; after a successful read it was
            // already closed above.
            IoUtils.closeQuietly(inStream);
        }
        // Reached only after an IOException, so the caller gets null.
        return null;
    }

    /**
     * 从输入流读取数据
     *
     * @param inStream 输入流
     * @return Stream data
     */
    public static byte[] readStreamToBytes(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        int data;
        // Reads one byte per call until read returns -1 at end of stream; the input stream is left
        // open for the caller to close.
        while ((data = inStream.read()) != -1) {
            outSteam.write(data);
        }

        byte[] outByte = outSteam.toByteArray();
        outSteam.close();
        return outByte;
    }

    /**
     * Write file
     */
    public static void writeInternalFile(Context context, String fileName,
                                         String write_message) {
        try {
            // A null message is written as an empty file instead of failing.
            if (write_message == null) {
                write_message = "";
            }
            // MODE_PRIVATE replaces any existing content of the file, which lives in the app's
            // private files directory.
            FileOutputStream fout = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            try {
                // Encodes with the platform default charset, matching the decoding in
                // readStreamToString.
                byte[] bytes = write_message.getBytes();
                fout.write(bytes);
            } finally {
                // The inner finally closes the stream even when write throws; that exception then
                // reaches the outer catch, which only prints it, so callers get no sign of
                // failure.
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据到sdcard
     *
     * @param bytes           数据源
     * @param relatedPath     相对路径
     * @param destinationName 文件名称
     * @return 如果成功，返回true
     */
    public static boolean writeBytesToExternalFile(byte[] bytes,
                                                   String relatedPath, String destinationName) {
        boolean result = false;
        String filePath = "";
        OutputStream out = null;
        // When storage is not mounted, filePath stays empty and the file below is opened from
        // destinationName alone.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Builds root/relatedPath/ with a trailing separator, e.g. relatedPath "pics" and name
            // "a.jpg" give <root>/pics/a.jpg.
            filePath = Environment.getExternalStorageDirectory()
                    + File.separator + relatedPath + File.separator;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so a failure
            // surfaces as an exception when the stream opens.
            file.mkdirs();
        }
        File results = new File(filePath + destinationName);
        try {
            out = new FileOutputStream(results);
            out.write(bytes);
            // Set only after the whole array is written; a later failure in close is only printed
            // and does not change it.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断是否存在SecondaryExternalStorage
     */
    public static boolean hasSecondaryStorage() {
        Map<String, String> env = System.getenv();
        // Only checks that the SECONDARY_STORAGE environment variable is defined, not that the
        // path it names exists.
        return env.containsKey("SECONDARY_STORAGE");
    }

    /**
     * 确认外部SD卡上是否存在，路径从SD卡根目录算起
     */
    public static boolean existsInExternalStorage(
            String originalDirectory) {
        boolean result = false;
        // An empty path gives false instead of checking the storage root itself.
        if (!originalDirectory.equals("")) {
            File root = Environment.getExternalStorageDirectory();
            // Joined by plain concatenation, so originalDirectory needs its own leading separator,
            // e.g. "/Music" gives <root>/Music.
            String path = root.toString() + originalDirectory;
            result = new File(path).exists();
        }
        return result;
    }

    public static boolean exists(String originalDirectory) {
        return new File(originalDirectory).exists();
    }

    /**
     * 判断是否有可用的外部SD卡
     */
    public static boolean isExternalStorageMounted() {
        boolean result = false;
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount reports false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        }
        return result;
    }

    public static void deleteFilesInDirectory(String directoryPath) {
        // The list holds only regular files directly inside the directory, so subdirectories and
        // their contents stay in place; each delete result is ignored.
        List<File> files = listFilesRecursive(directoryPath);
        if (files.isEmpty()) {
            return;
        } else {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFilesInDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
    }

    /**
     * 在外部SD卡上创建目录，路径从SD卡根目录算起
     */
    public static boolean makeExternalDirectory(String originalDirectory) {
        boolean result = false;
        if (!originalDirectory.equals("")) {
            File root = Environment.getExternalStorageDirectory();
            String path = root.toString() + originalDirectory;
            File dir = new File(path);
            // mkdir creates one level only, so a missing parent makes it fail; the isDirectory
            // check turns an already existing directory into true, e.g. calling twice with
            // "/Notes" returns true both times.
            result = dir.mkdir() || dir.isDirectory();
        }
        return result;
    }

    /**
     * 创建文件夹的三种结果
     */
    public enum PathStatus {
        SUCCESS, /* 文件创建成功 */
        EXITS, /* 文件已经存在 */
        ERROR
        /* 文件创立失败 */
    }

    /**
     * 创建文件夹
     *
     * @param folderPath 传入路径需自行拼接SD卡跟路径
     * @return 创建结果
     */
    public static PathStatus createDirectory(String folderPath) {
        PathStatus pathStatus = PathStatus.SUCCESS;
        File desFile = new File(folderPath);
        // Any existing entry counts as EXITS, even a regular file of that name, so EXITS does not
        // prove a directory is there.
        if (desFile.exists()) {
            pathStatus = PathStatus.EXITS;
        } else {
            // mkdir makes only the last level; a missing parent gives ERROR.
            if (desFile.mkdir()) {
                pathStatus = PathStatus.SUCCESS;
            } else {
                pathStatus = PathStatus.ERROR;
            }
        }
        return pathStatus;
    }

    /**
     * 确保目录存在，并返回目录下的文件对象（文件名为传入名称重复两次）
     */
    public static File createFileInDirectory(final String targetDirectory, final String newFileName) {
        File dir = new File(targetDirectory);
        if (!dir.exists()) {
            // Missing parents are created too; the result of mkdirs is not checked.
            dir.mkdirs();
        }
        // Only builds the File object and creates nothing on disk; the name is newFileName twice,
        // e.g. "log" gives "loglog".
        return new File(targetDirectory, newFileName + newFileName);
    }

    /**
     * 删除空文件夹
     *
     * @return 0 : 文件删除成功 ；1：文件不可写被拒绝 ；2：文件非空 ；3：未知错误
     */
    public static int deleteEmptyDirectory(String directoryPath) {
        int result = 3;
        File emptyDirectory = new File(directoryPath);
        // Tested first, so a path that does not exist also returns 1, as canWrite is false for it.
        if (!emptyDirectory.canWrite()) {
            result = 1;
        } else if (emptyDirectory.list() != null
                && emptyDirectory.list().length > 0) {
            result = 2;
        } else if (emptyDirectory.delete()) {
            result = 0;
        } else {
            result = 3;

        }
        return result;
    }

    /**
     * 删除外部SD卡上指定文件夹内的条目及该文件夹
     *
     * @param originalDirectory 路径从SD卡根目录算起
     */
    public static boolean deleteExternalDirectory(String originalDirectory) {
        boolean result = false;
        SecurityManager checker = new SecurityManager();

        if (!originalDirectory.equals("")) {
            File root = Environment.getExternalStorageDirectory();
            // Same concatenation as existsInExternalStorage, so originalDirectory needs a leading
            // separator.
            String path = root.toString() + originalDirectory;
            File dir = new File(path);
            checker.checkDelete(dir.toString());
            // A missing path or a regular file returns false without deleting anything.
            if (dir.isDirectory()) {
                // Only direct children are deleted; a non-empty subdirectory fails to delete,
                // leaving dir non-empty so dir.delete below returns false.
                String[] children = dir.list();
                // 只删除一级条目，不递归

                try {
                    for (int i = 0; i < children.length; i++) {
                        String filename = dir.toString() + "/" + children[i].toString();

                        File f = new File(filename);
                        f.delete();
                    }
                    // The result reflects only removal of the directory itself, which fails if any
                    // child delete failed.
                    result = dir.delete();
                    Log.i("DirectoryMan deleteDir", originalDirectory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 删除外部文件
     */
    public static boolean deleteExternalFile(String originalFile) {
        boolean result = false;
        SecurityManager checker = new SecurityManager();
        if (!originalFile.equals("")) {
            File root = Environment.getExternalStorageDirectory();
            String path = root.toString() + originalFile;
            File f = new File(path);
            checker.checkDelete(f.toString());
            // Only regular files are removed; a directory or a missing path returns false.
            if (f.isFile()) {
                try {
                    Log.i("DirectoryManager deleteFile", originalFile);
                    f.delete();
                    // Set without reading delete's return value, so only a SecurityException
                    // leaves it false.
                    result = true;
                }catch (SecurityException e){
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String originalFile) {
        boolean result = false;
        SecurityManager checker = new SecurityManager();
        File f = new File(originalFile);
        checker.checkDelete(originalFile);
        if (f.isFile()) {
            Log.i("DirectoryManager deleteFile", originalFile);
            // Unlike deleteExternalFile, the path is used as given, not joined to the storage
            // root, and the result comes from delete itself.
            result = f.delete();
        }
        return result;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long size) {
        String result = "0B";
        // Each tier divides by the power of 1024 below its limit and keeps two decimals; e.g. 1536
        // gives 1.5 and prints "1.50KB", while "#.00" drops a zero integer part, so 0 prints
        // ".00B".
        if (size < 1024) {
            result = new DecimalFormat("#.00").format(size) + "B";
        } else if (size < 1024 * 1024) {
            result = new DecimalFormat("#.00").format(size / (double) 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            result = new DecimalFormat("#.00").format(size / (double) (1024 * 1024)) + "MB";
        } else {
            // The divisor 1024 * 1024 * 1024 is 1073741824, which still fits in an int before the
            // cast to double; this tier's suffix is "G".
            result = new DecimalFormat("#.00").format(size / (double) (1024 * 1024 * 1024)) + "G";

        }
        return result;
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheSubDirectoryPath(final Context context, String cacheDirName) {
        File cacheDir = context.getCacheDir();
        String cacheDir_root = cacheDir.getAbsolutePath();
        // The returned path ends with "/", e.g. "img" gives <cacheDir>/img/, so a file name can be
        // appended directly.
        String cacheDir_temp = cacheDir_root + "/" + cacheDirName + "/";
        final File dirPath = new File(cacheDir_temp);
        if (!dirPath.exists()) {
            // Created on demand; a failed mkdirs is not reported and the path is still returned.
            dirPath.mkdirs();
        }
        return cacheDir_temp;
    }

    /**
     * 获取缓存目录，优先外部存储，失败时使用内部存储
     */
    public static File getCacheDirectory(Context context, String dirName) {
        // getExternalDirectory returns null only when storage is not mounted, because when mounted
        // it falls back to a path under Android/data; internal storage is used in that case.
        File appCacheDir = getExternalDirectory(context, dirName);
        if (appCacheDir == null) {
            appCacheDir = getInternalDirectory(context, dirName);
        }

        if (appCacheDir == null) {
            LogUtil.logError("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            if (!appCacheDir.exists()) {
                // A failed mkdirs is only logged; the File is still returned and may not exist.
                if (!appCacheDir.mkdirs()) {
                    LogUtil.logError("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
                }
            }
        }
        return appCacheDir;
    }

    /**
     * The storage directory dirName: external storage first, internal when that fails (see
     * getCacheDirectory).
     */
    public static File getStorageDir(Context context, String dirName) {
        return getCacheDirectory(context, dirName);
    }

    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File dir) {
        long dirSize = 0;
        if (dir == null)
            return 0L;
        // A null or non-directory argument yields 0, so a single file passed here is not measured.
        if (!dir.isDirectory())
            return 0L;
        File[] files = dir.listFiles();
        // listFiles can return null when the directory cannot be read, which counts as empty.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    dirSize += file.length();
                } else if (file.isDirectory()) {
                    // Adds whatever length the file system reports for the directory entry itself,
                    // then recurses into its contents.
                    dirSize += file.length();
                    dirSize += getFolderSize(file); // 递归调用继续统计
                }
            }
        }
        return dirSize;
    }

    /**
     * 获取外部存储目录
     */
    public static File getExternalDirectory(Context context, String dirName) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // A null or empty dirName picks the app's external cache directory; otherwise the
                // app's external files subdirectory of that name.
                if (TextUtils.isEmpty(dirName)) {
                    appCacheDir = context.getExternalCacheDir();
                } else {
                    appCacheDir = context.getExternalFilesDir(dirName);
                }
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }

            if (appCacheDir == null) {
                // Built by hand when the platform call returned null or threw; with dirName "logs"
                // it is <root>/Android/data/<package>/cache/logs, under cache rather than files.
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + dirName);
            }

            if (appCacheDir == null) {
                LogUtil.logError("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists()) {
                    // A failed mkdirs is only logged; the File is still returned.
                    if (!appCacheDir.mkdirs()) {
                        LogUtil.logError("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                    }
                }
            }
        } else {
            LogUtil.logError("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        return appCacheDir;
    }

    /**
     * 获得SecondaryExternalStoragePath（扩展存储）
     */
    public static String getSecondaryStoragePath() {
        // Null when the variable is not set; hasSecondaryStorage tests the same variable.
        return System.getenv("SECONDARY_STORAGE");
    }

    public static String getFileExtension(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        // Without a dot lastIndexOf gives -1 and the whole name is returned, e.g. "README" stays
        // "README", while "a.tar.gz" gives "gz".
        return fileName.substring(fileName.lastIndexOf('.') + 1);

    }

    /**
     * 当文件路径不确定时获取文件名
     */
    public static String getFileNameSafe(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        // Unlike getFileName, input that StringUtils.isEmpty rejects returns "" before any
        // substring work.
        return fileName.substring(fileName.lastIndexOf(File.separator) + 1);
    }

    /**
     * 当文件路径不确定时获取文件名(不带后缀名)
     */
    public static String getFileNameWithoutExtension(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        int extenPosi = fileName.lastIndexOf('.');
        // Cuts at the last separator and, when present, at the last dot, e.g.
        // "/sdcard/a/photo.jpg" gives "photo" and "/sdcard/notes" gives "notes".
        if (extenPosi == -1) {
            return fileName.substring(fileName.lastIndexOf(File.separator) + 1);
        } else {
            return fileName.substring(fileName.lastIndexOf(File.separator) + 1,
                    extenPosi);
        }
    }

    public static long getFileSize(final String path) {
        File file = new File(path);
        // A missing path gives 0, the same as an empty file.
        return file.exists() ? file.length() : 0;
    }

    /**
     * 格式化文件大小
     */
    public static String formatSizeKM(long size) {
        // Zero and negative sizes print "0" with no unit.
        if (size <= 0) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("##.##");
        // Float division keeps fractions and "##.##" drops trailing zeros; e.g. 1536 gives 1.5 and
        // prints "1.5K", and 3145728 gives 3072, at least 1024, so it prints "3M".
        float temp = size / 1024f;
        if (temp >= 1024) {
            return df.format(temp / 1024) + "M";
        } else {
            return df.format(temp) + "K";
        }
    }


    /**
     * 获取可用的外部SD卡存储容量
     */
    public static long getAvailableExternalSize() {
        String status = Environment.getExternalStorageState();
        // -1 means storage is not mounted, while 0 means the StatFs query failed.
        long result = -1l;
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            try {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // StatFs returns these as int; holding them in long makes the product below a
                // long, so large volumes do not overflow.
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // The result is in kilobytes: blocks times block size gives bytes, divided by
                // 1024; e.g. 1000 blocks of 4096 bytes give 4000.
                result = (availableBlocks * blockSize) / 1024;
            } catch (Exception e) {
                e.printStackTrace();
                result = 0;
            }
        }
        return result;
    }


    /**
     * 获取 data/data/package_name/some.dir 目录或 data/data/package_name/cache 目录
     */
    public static File getInternalDirectory(Context context, String dirName) {
        File appCacheDir = null;
        try {
            // A null or empty dirName selects the app cache directory; otherwise a subdirectory of
            // the app's private files directory, not of the cache.
            if (TextUtils.isEmpty(dirName)) {
                // data/data/package_name/cache
                appCacheDir = context.getCacheDir();
            } else {
                // data/data/package_name/some.dir
                appCacheDir = new File(context.getFilesDir(), dirName);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }

        if (!appCacheDir.exists()) {
            // A failed mkdirs is only logged; the File is still returned.
            if (!appCacheDir.mkdirs()) {
                LogUtil.logError("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
            }
        }

        return appCacheDir;
    }


    /**
     * @des 统计文件数目
     */
    public long countFiles(File f) {
        // Unlike the other helpers this is an instance method; f must be a directory that can be
        // listed, as listFiles otherwise returns null.
        File[] files = f.listFiles();
        // Each subdirectory is counted once in this length and then replaced by its own count
        // through the minus one; e.g. two files plus a subdirectory holding three files give 3 + 3
        // - 1 = 5.
        long count = files.length;
        for (File file : files) {
            if (file.isDirectory())
                count += countFiles(file) - 1;
        }
        return count;
    }
}
