/*
 * Runs a three-step remote photo upscale. It uploads the source file, asks the service to enhance
 * the uploaded image at a given factor, then downloads the result and re-encodes it as a JPEG in
 * the output directory. enhancePhoto chains the steps through runWithRetry and stops with null at
 * the first step that yields null. As each step finishes it reports 1, 2 or 3 to the optional
 * listener. throwOnServerError turns gateway status codes into HttpStatusException, so
 * runWithRetry tries that step once more; other failures end the step with null.
 */
package com.calbedor.filerecovery.datarecovery.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ImageEnhancer {

    public interface ProgressListener {
        void onProgress(int stepDone);
    }

    public interface RetryableTask {
        Object run() throws IOException;
    }

    /**
     * Synchronous network and file work. Each result feeds the next step: the uploaded filename
     * becomes an image URL through ApiClient before the enhance request. Returns null if any step
     * still fails after its retry.
     */
    public static File enhancePhoto(File source, int factor, File outputDir,
                                    ProgressListener listener) {
        String filename = (String) runWithRetry(() -> uploadImage2(source));
        if (filename == null) return null;
        if (listener != null) listener.onProgress(1);

        String url = (String) runWithRetry(() -> requestEnhancedUrl(ApiClient.getImageUrl(filename), factor));
        if (url == null) return null;
        if (listener != null) listener.onProgress(2);

        File result = (File) runWithRetry(() -> downloadToFile(url, outputDir));
        if (result != null && listener != null) listener.onProgress(3);
        return result;
    }

    /**
     * Factors up to 1024 give 4 threads and larger ones give 2. For example, factor 2 gives 8 <=
     * 4096, so 4; factor 2000 gives 8000, so 2.
     */
    public static int chooseThreadCount(int factor) {
        return (factor *4 <= 4096) ? 4 : 2;
    }

    /**
     * Upload ảnh gốc, trả về filename (hoặc null nếu fail)
     */
    public static String uploadImage2(File file) throws IOException {
        // Sent as the multipart field "image" under the file's own name and always labelled
        // image/jpeg, whatever the file holds.
        RequestBody body = RequestBody.create(file, MediaType.get("image/jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "image", file.getName(), body);
        retrofit2.Response<UploadImageResponse> response =
                ApiClient.getService().uploadImage(part).execute();
        UploadImageResponse upload = response.body();
        // Yields null on a non-success code, a missing body or an empty filename; only gateway
        // codes throw here.
        if (!response.isSuccessful() || upload == null
                || TextUtils.isEmpty(upload.getFilename())) {
            throwOnServerError("upload", response.code());
            return null;
        }
        return upload.getFilename();
    }

    public static String requestEnhancedUrl(String imageUrl, int factor) throws IOException {
        retrofit2.Response<ResponseBody> response =
                ApiClient.getService().enhance(new EnhancePhotoRequest(imageUrl, "file_recovery", factor))
                        .execute();
        if (response.isSuccessful() && response.body() != null) {
            // The body is read as text and every double quote is dropped, so a JSON string literal
            // becomes bare text. Anything not starting with "http" counts as no result and is not
            // retried.
            String url = response.body().string().trim().replace("\"", "");
            if (url.startsWith("http")) return url;
            Log.d("PhotoRecovery", "Enhance returned no URL: " + url);
            return null;
        }
        throwOnServerError("enhance", response.code());
        return null;
    }

    public static File downloadToFile(String url, File outputDir) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // Created before the request so the finally block deletes it on every path, including
        // errors and after re-encoding, which writes a separate file.
        File temp = File.createTempFile("enhanced", ".img", outputDir);
        try (Response response = ApiClient.getHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throwOnServerError("download", response.code());
                return null;
            }
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(temp)) {
                // Copies the body to disk in 64 KiB chunks until end of stream.
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            // The re-encoded file is returned and the raw download is discarded by the finally
            // block.
            return recompressToJpeg(temp, outputDir);
        } finally {
            temp.delete();
        }
    }

    public static File recompressToJpeg(File input, File outputDir) throws IOException {
        Bitmap bmp;
        // On OutOfMemoryError the decode is repeated with inSampleSize 2, which halves width and
        // height; for example, 8000x6000 decodes as 4000x3000.
        try {
            bmp = BitmapFactory.decodeFile(input.getPath());
        } catch (OutOfMemoryError oom) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            bmp = BitmapFactory.decodeFile(input.getPath(), opts);
        }
        // Null when the downloaded bytes cannot be decoded as an image.
        if (bmp == null) return null;
        File out = File.createTempFile("upscale" + System.currentTimeMillis(), ".jpg", outputDir);
        try (OutputStream os = new FileOutputStream(out)) {
            // Quality 95. The bitmap is recycled in finally, so its memory is released even if
            // writing fails.
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } finally {
            bmp.recycle();
        }
        return out;
    }

    /**
     * Runs a task at most twice. On the first IOException it logs, waits 3 seconds and retries. A
     * second IOException, an interrupt during the wait (the interrupt flag is restored) or any
     * RuntimeException gives null. A task that returns null normally is not retried.
     */
    public static Object runWithRetry(RetryableTask task) {
        int attempt = 1;
        while (true) {
            try {
                return task.run();
            } catch (IOException e) {
                Log.d("PhotoRecovery", "Attempt " + attempt + " failed: " + e.getMessage());
                if (attempt >= 2) return null;
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    return null;
                }
                attempt++;
            } catch (RuntimeException re) {
                Log.d("PhotoRecovery", "Unexpected enhance error", re);
                return null;
            }
        }
    }

    /**
     * Lỗi gateway (502/503/504); là IOException nên runWithRetry sẽ thử lại.
     */
    public static final class HttpStatusException extends IOException {
        public HttpStatusException(String msg) {
            super(msg);
        }
    }

    /**
     * Logs every failure, but only 502, 503 and 504 throw. Other codes return normally, so the
     * caller returns null without a retry.
     */
    public static void throwOnServerError(String step, int code) throws HttpStatusException {
        Log.d("PhotoRecovery", step + " failed: HTTP " + code);
        if (code == 502 || code == 503 || code == 504) {
            throw new HttpStatusException(step + " HTTP " + code);
        }
    }
}
