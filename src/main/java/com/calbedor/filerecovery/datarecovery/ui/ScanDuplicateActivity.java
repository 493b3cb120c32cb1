/*
 * Finds files with identical content under a storage root on a background task, then hands the
 * groups to application-wide state and opens the duplicate list screen. On creation it starts an
 * image scan. collectRequiredFilesContent seeds requiredContent with one empty list per extension,
 * and checkFileOfDirectory walks the tree and files each name into those lists. getMediaGroup
 * picks the extensions for the media type, and findExactDuplicates groups each list by size and
 * then by content. Back navigation and new scans are refused while the task is running.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import util.FileUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DataModel;
import com.calbedor.filerecovery.datarecovery.data.entity.Duplicate;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityScanPhotoBinding;
import com.calbedor.filerecovery.datarecovery.scan.MediaFileClassifier;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Holds the per-extension file lists shared by the scanning helpers and ScanMediaTask. The helpers
 * run on the task's background thread, while onPreExecute, onProgressUpdate and onPostExecute
 * update the view and application state on the main thread.
 */
public class ScanDuplicateActivity extends BaseActivity {
    private ActivityScanPhotoBinding binding;
    /**
     * Kept so scanFile and onBackPressed can check whether a scan is still RUNNING; each new scan
     * replaces it.
     */
    private ScanMediaTask mScanImagesAsyncTask;
    /**
     * Scan root. The initializer sets it to the external storage path, but initData overwrites it
     * with the intent extra before any scan starts, so the extra decides where
     * checkFileOfDirectory begins.
     */
    private String mRootStorage = "";

    {
        mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Result list filled by doInBackground and returned to onPostExecute. scanFile clears it
     * before each new task so groups from an earlier scan are not carried into the next one.
     */
    private final List<DataModel> mListData = new ArrayList<>();
    /**
     * Maps an extension label from string resources to every file found with that extension.
     * detectFileTypeAndAddInCategory only appends to keys already present, so the map must be
     * seeded by collectRequiredFilesContent before the directory walk.
     */
    private final HashMap<String, List<File>> requiredContent = new HashMap<>();
    /**
     * Per-media-type views filled by getMediaGroup. Their values are the same List objects stored
     * in requiredContent, so they reflect whatever the last walk collected.
     */
    private final HashMap<String, List<File>> mListAudio = new HashMap<>();
    private final HashMap<String, List<File>> mListDoc = new HashMap<>();
    private final HashMap<String, List<File>> mListImage = new HashMap<>();
    private final HashMap<String, List<File>> mListOtherFile = new HashMap<>();
    private final HashMap<String, List<File>> mListVideo = new HashMap<>();

    /**
     * Puts a fresh empty list under each extension label; put replaces any existing list. Because
     * doInBackground calls this right after requiredContent.clear(), every scan starts with empty
     * buckets. The nomedia and emptyshow keys are seeded here but belong to none of the media
     * groups chosen in getMediaGroup.
     */
    private void collectRequiredFilesContent() {
        requiredContent.put(getString(R.string.apk), new ArrayList<>());
        requiredContent.put(getString(R.string.zip_t), new ArrayList<>());
        requiredContent.put(getString(R.string.vcf), new ArrayList<>());
        requiredContent.put(getString(R.string.mp3), new ArrayList<>());
        requiredContent.put(getString(R.string.aac), new ArrayList<>());
        requiredContent.put(getString(R.string.amr), new ArrayList<>());
        requiredContent.put(getString(R.string.m4a), new ArrayList<>());
        requiredContent.put(getString(R.string.ogg), new ArrayList<>());
        requiredContent.put(getString(R.string.wav), new ArrayList<>());
        requiredContent.put(getString(R.string.flac), new ArrayList<>());
        requiredContent.put(getString(R.string.g3), new ArrayList<>());
        requiredContent.put(getString(R.string.mp4), new ArrayList<>());
        requiredContent.put(getString(R.string.mkv), new ArrayList<>());
        requiredContent.put(getString(R.string.webm), new ArrayList<>());
        requiredContent.put(getString(R.string.jpg), new ArrayList<>());
        requiredContent.put(getString(R.string.jpeg), new ArrayList<>());
        requiredContent.put(getString(R.string.png), new ArrayList<>());
        requiredContent.put(getString(R.string.bmp), new ArrayList<>());
        requiredContent.put(getString(R.string.Gif), new ArrayList<>());
        requiredContent.put(getString(R.string.webp), new ArrayList<>());
        requiredContent.put(getString(R.string.thumb), new ArrayList<>());
        requiredContent.put(getString(R.string.tiff), new ArrayList<>());
        requiredContent.put(getString(R.string.tif), new ArrayList<>());
        requiredContent.put(getString(R.string.DWG), new ArrayList<>());
        requiredContent.put(getString(R.string.PCX), new ArrayList<>());
        requiredContent.put(getString(R.string.tga), new ArrayList<>());
        requiredContent.put(getString(R.string.exif), new ArrayList<>());
        requiredContent.put(getString(R.string.fpx), new ArrayList<>());
        requiredContent.put(getString(R.string.svg), new ArrayList<>());
        requiredContent.put(getString(R.string.psd), new ArrayList<>());
        requiredContent.put(getString(R.string.CDR), new ArrayList<>());
        requiredContent.put(getString(R.string.PCD), new ArrayList<>());
        requiredContent.put(getString(R.string.dxf), new ArrayList<>());
        requiredContent.put(getString(R.string.ufo), new ArrayList<>());
        requiredContent.put(getString(R.string.eps), new ArrayList<>());
        requiredContent.put(getString(R.string.ai), new ArrayList<>());
        requiredContent.put(getString(R.string.raw), new ArrayList<>());
        requiredContent.put(getString(R.string.wmf), new ArrayList<>());
        requiredContent.put(getString(R.string.remove), new ArrayList<>());
        requiredContent.put(getString(R.string.doc), new ArrayList<>());
        requiredContent.put(getString(R.string.docx), new ArrayList<>());
        requiredContent.put(getString(R.string.html), new ArrayList<>());
        requiredContent.put(getString(R.string.pdf), new ArrayList<>());
        requiredContent.put(getString(R.string.txt), new ArrayList<>());
        requiredContent.put(getString(R.string.xml), new ArrayList<>());
        requiredContent.put(getString(R.string.xlsx), new ArrayList<>());
        requiredContent.put(getString(R.string.js), new ArrayList<>());
        requiredContent.put(getString(R.string.css), new ArrayList<>());
        requiredContent.put(getString(R.string.dat), new ArrayList<>());
        requiredContent.put(getString(R.string.cache), new ArrayList<>());
        requiredContent.put(getString(R.string.nomedia), new ArrayList<>());
        requiredContent.put(getString(R.string.emptyshow), new ArrayList<>());
    }

    /**
     * Decides whether two files hold the same bytes. Missing files or unequal lengths give false
     * at once; otherwise short files are compared in full and long ones by sampled blocks. Read
     * failures are printed and yield false rather than reaching the caller.
     */
    private boolean contentEquals(File first, File second) throws IOException {

        // findExactDuplicates passes only files from one size bucket, but existence and length are
        // read again here, so a file deleted or resized since bucketing compares as false.
        if (first.exists() && second.exists() && (first.length() == second.length())) {
            // 3 * 1000 = 3000 bytes. Files up to and including that length go whole to FileUtils.contentEquals, and
            // anything longer takes the sampled path below.
            if (first.length() <= 3 * 1000) {
                try {
                    // commons-io compares the two files' bytes, so one differing byte anywhere
                    // gives false.
                    return org.apache.commons.io.FileUtils.contentEquals(first, second);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                // Larger files are compared by sampled 512-byte blocks
                try {
                    if (first.exists()) {
                        // Both streams are opened with try-with-resources, so they close even when
                        // a read or skip throws; the outer catch then leaves the method returning
                        // false.
                        try (FileInputStream fiA = new FileInputStream(first);
                             FileInputStream fiB = new FileInputStream(second)) {

                        // Each stream is read in three 512-byte steps: the start, a block around
                        // the midpoint and the final 512 bytes. Only the midpoint and final blocks
                        // are kept in the strings compared at the end.
                        byte[] header = new byte[512];
                        IOUtils.read(fiA, header, 0, 512);
                        new String(header);
                        // After the first read the position is 512, so skipping length/2 - 256
                        // puts the next read at length/2 + 256. For a 10,000-byte file that is 512
                        // + 4,744 = 5,256, and the block covers bytes 5,256 to 5,767.
                        IOUtils.skip(fiA, first.length() / 2 - 256);
                        header = new byte[512];
                        IOUtils.read(fiA, header, 0, 512);
                        final String initFileA = new String(header);


                        // For a 10,000-byte file this passes 3,720 (10000 - 512 - 5768), so the
                        // last block read starts at byte 9,488. Files on this path are always
                        // longer than 3000 bytes, so both values stay positive.
                        IOUtils.skip(fiA, first.length() - 512 - (first.length() / 2 + 768));
                        // In general the position after the midpoint read is length/2 + 768, so
                        // that skip lands on length - 512 and this read ends exactly at the last
                        // byte. For 3,001 bytes the skip is 221 and the block is bytes 2,489 to
                        // 3,000.
                        header = new byte[512];
                        IOUtils.read(fiA, header, 0, 512);
                        final String middleFileA = new String(header);

                        // The second file goes through the same three steps; its length equals the
                        // first file's here, so its blocks come from the same offsets.
                        header = new byte[512];
                        IOUtils.read(fiB, header, 0, 512);
                        new String(header);
                        IOUtils.skip(fiB, second.length() / 2 - 256);
                        header = new byte[512];
                        IOUtils.read(fiB, header, 0, 512);
                        final String initFileB = new String(header);


                        IOUtils.skip(fiB, second.length() - 512 - (second.length() / 2 + 768));
                        header = new byte[512];
                        IOUtils.read(fiB, header, 0, 512);
                        final String middleFileB = new String(header);


                        // Equal midpoint and final blocks are taken as equal content; bytes
                        // outside those two blocks do not affect the result.
                        if (initFileA.equals(initFileB) && middleFileA.equals(middleFileB)) {
                            return true;
                        }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for missing files, unequal lengths, a mismatch in either sampled block, or an
        // exception caught on the sampled path.
        return false;
    }

    /**
     * Appends a file to the requiredContent list for its extension, matched on the lower-cased
     * name, so PHOTO.JPG goes to the jpg list. The first matching suffix in the chain wins, and
     * names matching no suffix are dropped. An add is skipped when the label has no list, as
     * happens if this runs before collectRequiredFilesContent.
     */
    private void detectFileTypeAndAddInCategory(File file) {
        // Suffixes are compared against the full name, so report.docx does not end in .doc and
        // still reaches the docx branch even though .doc is tested first.
        String fileName = file.getName().toLowerCase();
        if (fileName.endsWith(".apk")) {
            if (requiredContent.get(getString(R.string.apk)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.apk))).add(file);
            }
        } else if (fileName.endsWith(".zip")) {
            if (requiredContent.get(getString(R.string.zip_t)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.zip_t))).add(file);
            }
        } else if (fileName.endsWith(".vcf")) {
            if (requiredContent.get(getString(R.string.vcf)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.vcf))).add(file);
            }
        } else if (fileName.endsWith(".mp3")) {
            if (requiredContent.get(getString(R.string.mp3)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.mp3))).add(file);
            }
        } else if (fileName.endsWith(".aac")) {
            if (requiredContent.get(getString(R.string.aac)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.aac))).add(file);
            }
        } else if (fileName.endsWith(".amr")) {
            if (requiredContent.get(getString(R.string.amr)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.amr))).add(file);
            }
        } else if (fileName.endsWith(".m4a")) {
            if (requiredContent.get(getString(R.string.m4a)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.m4a))).add(file);
            }
        } else if (fileName.endsWith(".ogg")) {
            if (requiredContent.get(getString(R.string.ogg)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.ogg))).add(file);
            }
        } else if (fileName.endsWith(".wav")) {
            if (requiredContent.get(getString(R.string.wav)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.wav))).add(file);
            }
        } else if (fileName.endsWith(".flac")) {
            if (requiredContent.get(getString(R.string.flac)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.flac))).add(file);
            }
        } else if (fileName.endsWith(".3gp")) {
            if (requiredContent.get(getString(R.string.g3)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.g3))).add(file);
            }
        } else if (fileName.endsWith(".mp4")) {
            if (requiredContent.get(getString(R.string.mp4)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.mp4))).add(file);
            }
        } else if (fileName.endsWith(".mkv")) {
            if (requiredContent.get(getString(R.string.mkv)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.mkv))).add(file);
            }
        } else if (fileName.endsWith(".webm")) {
            if (requiredContent.get(getString(R.string.webm)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.webm))).add(file);
            }
        } else if (fileName.endsWith(".jpg")) {
            if (requiredContent.get(getString(R.string.jpg)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.jpg))).add(file);
            }
        } else if (fileName.endsWith(".jpeg")) {
            if (requiredContent.get(getString(R.string.jpeg)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.jpeg))).add(file);
            }
        } else if (fileName.endsWith(".png")) {
            if (requiredContent.get(getString(R.string.png)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.png))).add(file);
            }
        } else if (fileName.endsWith(".bmp")) {
            if (requiredContent.get(getString(R.string.bmp)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.bmp))).add(file);
            }
        } else if (fileName.endsWith(".gif")) {
            if (requiredContent.get(getString(R.string.Gif)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.Gif))).add(file);
            }
        } else if (fileName.endsWith(".webp")) {
            if (requiredContent.get(getString(R.string.webp)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.webp))).add(file);
            }
        } else if (fileName.endsWith(".thumb")) {
            if (requiredContent.get(getString(R.string.thumb)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.thumb))).add(file);
            }
        } else if (fileName.endsWith(".tiff")) {
            if (requiredContent.get(getString(R.string.tiff)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.tiff))).add(file);
            }
        } else if (fileName.endsWith(".tif")) {
            if (requiredContent.get(getString(R.string.tif)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.tif))).add(file);
            }
        } else if (fileName.endsWith(".dwg")) {
            if (requiredContent.get(getString(R.string.DWG)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.DWG))).add(file);
            }
        } else if (fileName.endsWith(".pcx")) {
            if (requiredContent.get(getString(R.string.PCX)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.PCX))).add(file);
            }
        } else if (fileName.endsWith(".tga")) {
            if (requiredContent.get(getString(R.string.tga)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.tga))).add(file);
            }
        } else if (fileName.endsWith(".exif")) {
            if (requiredContent.get(getString(R.string.exif)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.exif))).add(file);
            }
        } else if (fileName.endsWith(".fpx")) {
            if (requiredContent.get(getString(R.string.fpx)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.fpx))).add(file);
            }
        } else if (fileName.endsWith(".svg")) {
            if (requiredContent.get(getString(R.string.svg)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.svg))).add(file);
            }
        } else if (fileName.endsWith(".psd")) {
            if (requiredContent.get(getString(R.string.psd)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.psd))).add(file);
            }
        } else if (fileName.endsWith(".cdr")) {
            if (requiredContent.get(getString(R.string.CDR)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.CDR))).add(file);
            }
        } else if (fileName.endsWith(".pcd")) {
            if (requiredContent.get(getString(R.string.PCD)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.PCD))).add(file);
            }
        } else if (fileName.endsWith(".dxf")) {
            if (requiredContent.get(getString(R.string.dxf)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.dxf))).add(file);
            }
        } else if (fileName.endsWith(".ufo")) {
            if (requiredContent.get(getString(R.string.ufo)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.ufo))).add(file);
            }
        } else if (fileName.endsWith(".eps")) {
            if (requiredContent.get(getString(R.string.eps)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.eps))).add(file);
            }
        } else if (fileName.endsWith(".ai")) {
            if (requiredContent.get(getString(R.string.ai)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.ai))).add(file);
            }
        } else if (fileName.endsWith(".raw")) {
            if (requiredContent.get(getString(R.string.raw)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.raw))).add(file);
            }
        } else if (fileName.endsWith(".wmf")) {
            if (requiredContent.get(getString(R.string.wmf)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.wmf))).add(file);
            }
        } else if (fileName.endsWith(".remove")) {
            if (requiredContent.get(getString(R.string.remove)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.remove))).add(file);
            }
        } else if (fileName.endsWith(".doc")) {
            if (requiredContent.get(getString(R.string.doc)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.doc))).add(file);
            }
        } else if (fileName.endsWith(".docx")) {
            if (requiredContent.get(getString(R.string.docx)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.docx))).add(file);
            }
        } else if (fileName.endsWith(".html")) {
            if (requiredContent.get(getString(R.string.html)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.html))).add(file);
            }
        } else if (fileName.endsWith(".pdf")) {
            if (requiredContent.get(getString(R.string.pdf)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.pdf))).add(file);
            }
        } else if (fileName.endsWith(".txt")) {
            if (requiredContent.get(getString(R.string.txt)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.txt))).add(file);
            }
        } else if (fileName.endsWith(".xml")) {
            if (requiredContent.get(getString(R.string.xml)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.xml))).add(file);
            }
        } else if (fileName.endsWith(".xlsx")) {
            if (requiredContent.get(getString(R.string.xlsx)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.xlsx))).add(file);
            }
        } else if (fileName.endsWith(".js")) {
            if (requiredContent.get(getString(R.string.js)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.js))).add(file);
            }
        } else if (fileName.endsWith(".css")) {
            if (requiredContent.get(getString(R.string.css)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.css))).add(file);
            }
        } else if (fileName.endsWith(".dat")) {
            if (requiredContent.get(getString(R.string.dat)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.dat))).add(file);
            }
        } else if (fileName.endsWith(".cache")) {
            if (requiredContent.get(getString(R.string.cache)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.cache))).add(file);
            }
        } else if (fileName.endsWith(".nomedia")) {
            if (requiredContent.get(getString(R.string.nomedia)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.nomedia))).add(file);
            }
        } else if (fileName.endsWith(".emptyshow")) {
            if (requiredContent.get(getString(R.string.emptyshow)) != null) {
                Objects.requireNonNull(requiredContent.get(getString(R.string.emptyshow))).add(file);
            }
        }
    }

    /**
     * Buckets files by length and keeps only lengths shared by two or more files, since a file
     * with a unique length cannot equal any other. Example: lengths 100, 100 and 250 give {100:
     * [a, b]}, and the 250-byte file is dropped.
     */
    private HashMap<Long, List<File>> findDuplicatesBySize(List<File> allFiles) {
        HashMap<Long, List<File>> filesBySize = new HashMap<>();
        for (File file : allFiles) {
            long fileLength = file.length();
            if (filesBySize.containsKey(fileLength)) {
                filesBySize.get(fileLength).add(file);
            } else {
                List<File> list = new ArrayList<>();
                list.add(file);
                filesBySize.put(fileLength, list);
            }
        }
        // Keys are copied to a list first so that removing singleton buckets does not modify the
        // key set being iterated, which would throw ConcurrentModificationException.
        List<Long> listKey = new ArrayList<>(filesBySize.keySet());
        for (int i = 0; i < listKey.size(); i++) {
            try {
                if (filesBySize.get(listKey.get(i)).size() == 1) filesBySize.remove(listKey.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filesBySize;
    }

    /**
     * Returns groups of files with equal content, keyed 0, 1, 2 and so on in creation order; a
     * null list gives an empty map. Only size buckets from findDuplicatesBySize are compared.
     * Within a bucket every ordered pair of different indices is checked, so each pair costs two
     * contentEquals calls.
     */
    private HashMap<Long, List<File>> findExactDuplicates(List<File> allFiles) {

        HashMap<Long, List<File>> duplicates = new HashMap<>();
        if (allFiles != null) {
            HashMap<Long, List<File>> filesBySize = findDuplicatesBySize(allFiles);
            List<Long> listKey = new ArrayList<>(filesBySize.keySet());
            for (int i = 0; i < listKey.size(); i++) {
                List<File> files = filesBySize.get(listKey.get(i));
                int count = files.size();

                // Both orders of a pair are visited because a match adds only fileOne; the second
                // file joins when the reverse pair comes up. For equal A and B, (A, B) creates
                // group 0 with [A], then (B, A) finds A there and adds B.
                for (int fileOneIndex = 0; fileOneIndex < count; fileOneIndex++) {
                    for (int fileTwoIndex = 0; fileTwoIndex < count; fileTwoIndex++) {
                        try {
                            if (fileOneIndex != fileTwoIndex) {
                                if (fileOneIndex < count && fileTwoIndex < count) {
                                    if (contentEquals(files.get(fileOneIndex), files.get(fileTwoIndex))) {
                                        File fileOne = files.get(fileOneIndex);
                                        File fileTwo = files.get(fileTwoIndex);
                                        // Results are keyed by group number. A file joins the
                                        // group that already holds it or its match, so if A equals
                                        // B and C equals D, all of one size, they form two groups.
                                        List<File> listFile = null;
                                        // The loop keeps the last group holding either file.
                                        // Groups from earlier size buckets are searched too but
                                        // cannot contain these files, since each file sits in
                                        // exactly one size bucket.
                                        for (List<File> group : duplicates.values()) {
                                            if (group.contains(fileOne) || group.contains(fileTwo)) listFile = group;
                                        }
                                        if (listFile != null) {
                                            // The contains check stops a file from being added
                                            // twice when it matches several others, e.g. A equal
                                            // to both B and C is visited as (A, B) and (A, C).
                                            if (!listFile.contains(fileOne)) listFile.add(fileOne);
                                        } else {
                                            List<File> listData = new ArrayList<>();
                                            listData.add(fileOne);
                                            // Keys come from the current map size and no entry is
                                            // ever removed, so keys stay consecutive from 0 and a
                                            // new key never overwrites an existing group.
                                            duplicates.put((long) duplicates.size(), listData);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            }

        }
        return duplicates;
    }

    /**
     * Fills the map for the requested media type with the requiredContent lists of its extensions
     * and returns it. An unrecognised type returns requiredContent itself, covering every
     * extension including nomedia and emptyshow. The maps are fields and put overwrites by key, so
     * a repeat call just refreshes the same entries.
     */
    private HashMap<String, List<File>> getMediaGroup(int mediaType) {
        if (mediaType == ScanMediaTask.IMAGE) {
            mListImage.put(getString(R.string.jpg), requiredContent.get(getString(R.string.jpg)));
            mListImage.put(getString(R.string.jpeg), requiredContent.get(getString(R.string.jpeg)));
            mListImage.put(getString(R.string.png), requiredContent.get(getString(R.string.png)));
            mListImage.put(getString(R.string.bmp), requiredContent.get(getString(R.string.bmp)));
            mListImage.put(getString(R.string.Gif), requiredContent.get(getString(R.string.Gif)));
            mListImage.put(getString(R.string.webp), requiredContent.get(getString(R.string.webp)));
            mListImage.put(getString(R.string.thumb), requiredContent.get(getString(R.string.thumb)));
            mListImage.put(getString(R.string.tiff), requiredContent.get(getString(R.string.tiff)));
            mListImage.put(getString(R.string.tif), requiredContent.get(getString(R.string.tif)));
            mListImage.put(getString(R.string.DWG), requiredContent.get(getString(R.string.DWG)));
            mListImage.put(getString(R.string.PCX), requiredContent.get(getString(R.string.PCX)));
            mListImage.put(getString(R.string.tga), requiredContent.get(getString(R.string.tga)));
            mListImage.put(getString(R.string.exif), requiredContent.get(getString(R.string.exif)));
            mListImage.put(getString(R.string.fpx), requiredContent.get(getString(R.string.fpx)));
            mListImage.put(getString(R.string.svg), requiredContent.get(getString(R.string.svg)));
            mListImage.put(getString(R.string.psd), requiredContent.get(getString(R.string.psd)));
            mListImage.put(getString(R.string.CDR), requiredContent.get(getString(R.string.CDR)));
            mListImage.put(getString(R.string.PCD), requiredContent.get(getString(R.string.PCD)));
            mListImage.put(getString(R.string.dxf), requiredContent.get(getString(R.string.dxf)));
            mListImage.put(getString(R.string.ufo), requiredContent.get(getString(R.string.ufo)));
            mListImage.put(getString(R.string.eps), requiredContent.get(getString(R.string.eps)));
            mListImage.put(getString(R.string.ai), requiredContent.get(getString(R.string.ai)));
            mListImage.put(getString(R.string.raw), requiredContent.get(getString(R.string.raw)));
            mListImage.put(getString(R.string.wmf), requiredContent.get(getString(R.string.wmf)));
            mListImage.put(getString(R.string.remove), requiredContent.get(getString(R.string.remove)));
            return mListImage;
        } else if (mediaType == ScanMediaTask.VIDEO) {
            mListVideo.put(getString(R.string.g3), requiredContent.get(getString(R.string.g3)));
            mListVideo.put(getString(R.string.mp4), requiredContent.get(getString(R.string.mp4)));
            mListVideo.put(getString(R.string.mkv), requiredContent.get(getString(R.string.mkv)));
            mListVideo.put(getString(R.string.webm), requiredContent.get(getString(R.string.webm)));
            return mListVideo;
        } else if (mediaType == ScanMediaTask.AUDIO) {
            mListAudio.put(getString(R.string.mp3), requiredContent.get(getString(R.string.mp3)));
            mListAudio.put(getString(R.string.aac), requiredContent.get(getString(R.string.aac)));
            mListAudio.put(getString(R.string.amr), requiredContent.get(getString(R.string.amr)));
            mListAudio.put(getString(R.string.m4a), requiredContent.get(getString(R.string.m4a)));
            mListAudio.put(getString(R.string.ogg), requiredContent.get(getString(R.string.ogg)));
            mListAudio.put(getString(R.string.wav), requiredContent.get(getString(R.string.wav)));
            mListAudio.put(getString(R.string.flac), requiredContent.get(getString(R.string.flac)));
            return mListAudio;
        } else if (mediaType == ScanMediaTask.DOC) {
            mListDoc.put(getString(R.string.doc), requiredContent.get(getString(R.string.doc)));
            mListDoc.put(getString(R.string.docx), requiredContent.get(getString(R.string.docx)));
            mListDoc.put(getString(R.string.html), requiredContent.get(getString(R.string.html)));
            mListDoc.put(getString(R.string.pdf), requiredContent.get(getString(R.string.pdf)));
            mListDoc.put(getString(R.string.txt), requiredContent.get(getString(R.string.txt)));
            mListDoc.put(getString(R.string.xml), requiredContent.get(getString(R.string.xml)));
            mListDoc.put(getString(R.string.xlsx), requiredContent.get(getString(R.string.xlsx)));
            return mListDoc;
        } else if (mediaType == ScanMediaTask.OTHER_FILE) {
            mListOtherFile.put(getString(R.string.zip_t), requiredContent.get(getString(R.string.zip_t)));
            mListOtherFile.put(getString(R.string.apk), requiredContent.get(getString(R.string.apk)));
            mListOtherFile.put(getString(R.string.vcf), requiredContent.get(getString(R.string.vcf)));
            mListOtherFile.put(getString(R.string.js), requiredContent.get(getString(R.string.js)));
            mListOtherFile.put(getString(R.string.css), requiredContent.get(getString(R.string.css)));
            mListOtherFile.put(getString(R.string.dat), requiredContent.get(getString(R.string.dat)));
            mListOtherFile.put(getString(R.string.cache), requiredContent.get(getString(R.string.cache)));
            return mListOtherFile;
        }
        // A task built with a code outside 1 to 5, such as 0, falls through to here.
        return requiredContent;
    }

    /**
     * Reads the scan root from the intent extra keyed by this class's canonical name, then starts
     * an image scan straight away, so opening the screen launches a scan.
     */
    private void initData() {
        mRootStorage = getIntent().getStringExtra(ScanDuplicateActivity.class.getCanonicalName());
        scanFile(ScanMediaTask.IMAGE);
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.similar_photos);
    }

    /**
     * Starts a ScanMediaTask for one media type unless the previous task is still RUNNING, in
     * which case it only shows a toast. An AsyncTask can be executed only once, so a new task
     * object is created for every scan.
     */
    private void scanFile(int mediaType) {
        if (mScanImagesAsyncTask != null
                && mScanImagesAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.a_task_is_running), Toast.LENGTH_LONG).show();
            return;
        }
        mListData.clear();
        mScanImagesAsyncTask = new ScanMediaTask(mediaType);
        mScanImagesAsyncTask.execute();
    }

    /**
     * No extras are attached; onPostExecute stores the scan results in PageMultiDexApplication
     * just before calling this.
     */
    private void startDuplicateFileActivity() {
        Intent intent = new Intent(ScanDuplicateActivity.this, DuplicateFileActivity.class);
        startActivity(intent);
    }


    /**
     * Calling this does not go back by itself. It registers a listener so that onBackPressed runs
     * once the ripple animation on btnBack completes, and that call is still refused while a scan
     * runs.
     */
    @OnClick
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    /**
     * Walks the tree depth first, recursing into directories and classifying every other entry.
     * File.listFiles returns null for a non-directory or an unreadable directory, and that null is
     * skipped, so an unreadable folder simply ends its branch.
     */
    public void checkFileOfDirectory(File[] files) {
        if (files != null) {
            for (File file :
                    files) {
                if (file.isDirectory()) {
                    checkFileOfDirectory(file.listFiles());
                } else {
                    detectFileTypeAndAddInCategory(file);
                }
            }
        }
    }

    /**
     * Back is blocked with a toast while a scan is RUNNING, which keeps the activity alive until
     * onPostExecute opens the result screen.
     */
    @Override
    public void onBackPressed() {
        if (mScanImagesAsyncTask != null
                && mScanImagesAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.a_task_is_running), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The binding must exist before initData, because execute runs
     * onPreExecute on this thread at once and onPreExecute writes to binding.tvCountFile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Background scan for one media type. onPreExecute resets shared selection and result state,
     * and doInBackground rebuilds the extension lists, walks the tree and builds the groups.
     * onProgressUpdate shows the running count, and onPostExecute publishes the results and opens
     * the result screen.
     */
    public class ScanMediaTask extends AsyncTask<String, Integer, List<DataModel>> {
        /**
         * Media type codes that getMediaGroup recognises; any other value selects every extension.
         */
        public static final int IMAGE = 1;
        public static final int VIDEO = 2;
        public static final int AUDIO = 3;
        public static final int DOC = 4;
        public static final int OTHER_FILE = 5;
        public int mediaType = 0;
        /**
         * Counts Duplicate entries placed in groups, not files walked. It is published after each
         * entry and stored as the scan count in onPostExecute.
         */
        public int scannedCount = 0;

        public ScanMediaTask(int mediaType) {
            this.mediaType = mediaType;
        }

        @Override
        public List<DataModel> doInBackground(String... strings) {
            String root = mRootStorage;
            // Clearing and then seeding gives every extension an empty list, so files from an
            // earlier scan in this activity are not collected twice.
            requiredContent.clear();
            collectRequiredFilesContent();
            // Must come after seeding, because detectFileTypeAndAddInCategory only appends to
            // lists that already exist.
            checkFileOfDirectory(new File(mRootStorage).listFiles());
            HashMap<String, List<File>> data = getMediaGroup(mediaType);
            List<String> listKey = new ArrayList<>(data.keySet());
            // Group numbers run across all extensions of the media type in map key order, e.g. two
            // jpg groups become Group: 1 and Group: 2 and a following png group becomes Group: 3.
            int index = 1;
            for (int i = 0; i < listKey.size(); i++) {
                // Duplicates are searched within one extension only, so identical files named
                // a.jpg and b.png are never grouped together.
                HashMap<Long, List<File>> hashValues = findExactDuplicates(data.get(listKey.get(i)));
                if (hashValues.size() > 0) {
                    ArrayList<Long> listKeyData = new ArrayList<>(hashValues.keySet());
                    for (Long key : listKeyData) {
                        DataModel model = new DataModel();
                        // The cast holds because findExactDuplicates builds every group as an
                        // ArrayList.
                        ArrayList<File> records = (ArrayList<File>) hashValues.get(key);
                        if (records != null && records.size() > 0) {
                            model.setTitleGroup("Group: " + index++);
                            List<Duplicate> listDuplicate = new ArrayList<>();
                            for (int j = 0; j < records.size(); j++) {
                                Duplicate duplicate = new Duplicate();
                                duplicate.setFile(records.get(j));
                                // The category is looked up from the lower-cased extension of the
                                // path; when the lookup gives null, setTypeFile is not called.
                                Integer typeFile = MediaFileClassifier.INSTANCE.categoryOf(FileUtils.getExtension(records.get(j).getPath()).toLowerCase());
                                if (typeFile != null) duplicate.setTypeFile(typeFile);
                                // The first file of each group stays unchecked, and every later
                                // one is registered in PageMultiDexApplication as selected. In a
                                // group [A, B, C], only B and C are preselected.
                                if (j == 0) duplicate.setChecked(false);
                                else {
                                    PageMultiDexApplication.addFileSelected(duplicate.getFile().getPath());
                                }
                                listDuplicate.add(duplicate);
                                // Runs once per grouped file, so the count shown is the number of
                                // files in duplicate groups; for groups of 2 and 3 files it ends
                                // at 5.
                                publishProgress(++scannedCount);
                            }
                            model.setListDuplicate(listDuplicate);
                        }
                        mListData.add(model);
                    }
                }
            }
            // The field itself is returned, and AsyncTask passes it to onPostExecute on the main
            // thread.
            return mListData;
        }

        /**
         * Runs on the main thread after the scan. It stores the groups and the grouped-file count
         * in PageMultiDexApplication, then opens DuplicateFileActivity.
         */
        @Override
        public void onPostExecute(List<DataModel> data) {
            super.onPostExecute(data);
            PageMultiDexApplication.setDataModels(data);
            PageMultiDexApplication.setCountFileScan(scannedCount);
            startDuplicateFileActivity();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Uses the plural string for counts above 1 and the singular one otherwise. A count of
            // 1 shows the m_file_found text and 2 shows the m_files_found text.
            if (values[0] > 1) {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.m_files_found), values[0]));
            } else {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.m_file_found), values[0]));
            }
        }

        /**
         * Runs on the calling thread before doInBackground. It clears the selection and group data
         * left in PageMultiDexApplication by an earlier scan, so addFileSelected in doInBackground
         * starts from an empty selection, and resets the counter text to 0.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PageMultiDexApplication.clearFileSelected();
            PageMultiDexApplication.clearDataModels();
            binding.tvCountFile.setText(String.format(getResources().getString(R.string.m_file_found), 0));
        }
    }


}
