// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper), written for this project
// from the calls in app/imageeditor and com/branelor/imageeditor: shows a bitmap, keeps a crop window (the whole
// image unless set), rotates, and crops for real (Bitmap.createBitmap of the window) off the main thread, handing
// the result to the crop-complete listener. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends FrameLayout {
    /** When the crop window's guide lines show. */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** Called when setImageUriAsync has loaded (or failed to load) the image. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Called with the result of getCroppedImageAsync. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped bitmap (or the error), the window and rotation it used. */
    public static class CropResult {
        private final Bitmap originalBitmap;
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Exception error;
        private final Rect cropRect;
        private final int rotation;

        CropResult(Bitmap originalBitmap, Uri originalUri, Bitmap bitmap, Exception error, Rect cropRect, int rotation) {
            this.originalBitmap = originalBitmap;
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.error = error;
            this.cropRect = cropRect;
            this.rotation = rotation;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /** The cropped image is handed back as a bitmap only; there is no output file, so this is null. */
        public Uri getUri() {
            return null;
        }

        public Exception getError() {
            return error;
        }

        public Bitmap getOriginalBitmap() {
            return originalBitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Rect getCropRect() {
            return cropRect == null ? null : new Rect(cropRect);
        }

        public int getRotation() {
            return rotation;
        }
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "crop-image-view");
        t.setDaemon(true);
        return t;
    });

    private final ImageView imageView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Uri imageUri;
    private Rect cropRect;
    private int rotation;
    private boolean showCropOverlay = false; // off until the crop menu turns it on (the app's layout sets it off)
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnSetImageUriCompleteListener uriListener;
    private OnCropImageCompleteListener cropListener;
    private int loadGeneration;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.uriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.cropListener = listener;
    }

    /** Shows a bitmap; the crop window resets to the whole image. */
    public void setImageBitmap(Bitmap bitmap) {
        loadGeneration++;
        this.imageUri = null;
        show(bitmap);
    }

    /** Loads the image at uri off the main thread, shows it, then tells the set-image listener. */
    public void setImageUriAsync(Uri uri) {
        final int generation = ++loadGeneration;
        final Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = in == null ? null : BitmapFactory.decodeStream(in);
                if (decoded == null) {
                    error = new IllegalArgumentException("not an image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            main.post(() -> {
                if (generation != loadGeneration) {
                    return;
                }
                if (result != null) {
                    imageUri = uri;
                    show(result);
                }
                if (uriListener != null) {
                    uriListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    /** Removes the image and the crop window. */
    public void clearImage() {
        loadGeneration++;
        bitmap = null;
        imageUri = null;
        cropRect = null;
        rotation = 0;
        imageView.setImageDrawable(null);
    }

    /** Rotates the shown image by degrees (multiples of 90); the crop window rotates with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        int turn = ((degrees % 360) + 360) % 360;
        if (turn == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(turn);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        Rect window = cropRect == null ? null : rotateRect(cropRect, bitmap.getWidth(), bitmap.getHeight(), turn);
        rotation = (rotation + turn) % 360;
        bitmap = rotated;
        imageView.setImageBitmap(rotated);
        cropRect = window == null ? new Rect(0, 0, rotated.getWidth(), rotated.getHeight()) : window;
    }

    private static Rect rotateRect(Rect r, int w, int h, int turn) {
        switch (turn) {
            case 90:
                return new Rect(h - r.bottom, r.left, h - r.top, r.right);
            case 180:
                return new Rect(w - r.right, h - r.bottom, w - r.left, h - r.top);
            case 270:
                return new Rect(r.top, w - r.right, r.bottom, w - r.left);
            default:
                return new Rect(r);
        }
    }

    /** The crop window in image pixels (null without an image). */
    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** Sets the crop window in image pixels, clamped to the image; null resets it to the whole image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null) {
            cropRect = null;
            return;
        }
        Rect whole = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect == null) {
            cropRect = whole;
            return;
        }
        Rect r = new Rect(rect);
        if (!r.intersect(whole) || r.width() <= 0 || r.height() <= 0) {
            throw new IllegalArgumentException("crop window " + rect + " is outside the image " + whole);
        }
        cropRect = r;
    }

    /** The image cut to the crop window (null without an image). */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = cropRect == null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : cropRect;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** Crops off the main thread and hands the result to the crop-complete listener on the main thread. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final Rect window = cropRect == null ? null : new Rect(cropRect);
        final int turned = rotation;
        final Uri uri = imageUri;
        WORKER.execute(() -> {
            Bitmap out = null;
            Exception error = null;
            try {
                if (source == null) {
                    throw new IllegalStateException("no image to crop");
                }
                Rect r = window == null ? new Rect(0, 0, source.getWidth(), source.getHeight()) : window;
                out = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(source, uri, out, error, window, turned);
            main.post(() -> {
                if (cropListener != null) {
                    cropListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show) {
        this.showCropOverlay = show;
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    private void show(Bitmap b) {
        bitmap = b;
        rotation = 0;
        cropRect = b == null ? null : new Rect(0, 0, b.getWidth(), b.getHeight());
        imageView.setImageBitmap(b);
    }
}
