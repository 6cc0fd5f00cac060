/*
 * Unpacks 7z archives with Apache Commons Compress, copying an asset to a temporary file first,
 * which is deleted after extraction.
 */
package im.amomo.andun7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native 7z extractor: hands on to Apache Commons Compress. Returns 0 on success,
 * 1 when the archive cannot be read, 2 when an entry cannot be written.
 */
public final class AndUn7z {
    /** Extracts an archive from the assets into outDir. */
    public static int extractAsset(AssetManager assets, String assetName, String outDir) {
        File copy;
        try (InputStream in = assets.open(assetName)) {
            copy = File.createTempFile("un7z", ".7z");
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return 1;
        }
        try {
            return extract(copy.getAbsolutePath(), outDir);
        } finally {
            copy.delete();
        }
    }

    /** Extracts an archive file into outDir. */
    public static int extract(String archivePath, String outDir) {
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(archivePath)).get()) {
            for (SevenZArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
                File out = new File(outDir, entry.getName());
                // An entry resolving outside outDir, such as ../x, stops extraction with 2.
                if (!out.getCanonicalPath().startsWith(new File(outDir).getCanonicalPath() + File.separator)) {
                    return 2;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = archive.read(buffer)) > 0; ) {
                        stream.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    return 2;
                }
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
