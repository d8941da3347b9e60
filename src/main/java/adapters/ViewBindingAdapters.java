/*
 * Static binding adapters for showing and hiding views, the refresh spinner, bold selection and
 * Glide image loading. Each Boolean parameter is boxed, and Boolean.TRUE.equals treats null as
 * false. loadLogo hands ImageViews to loadImage and loads into any other view's background through
 * a CustomViewTarget. loadAvatar falls back to the given placeholder, or else to a circle with
 * initials drawn by initialsDrawable from initials.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The app's view binding adapters (visibility, refresh state, selection style and image loading) that the
 * generated bindings call.
 */
public final class ViewBindingAdapters {

    /**
     * The initials bitmap's side in pixels, fixed whatever size the view has.
     */
    private static final int AVATAR_SIZE_PX = 96;

    private ViewBindingAdapters() {
    }

    // Shown when true, gone otherwise.
    public static void setVisible(View view, Boolean visible) {
        // A null flag counts as false, so the view is gone.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    // A refresh layout bound to a loading flag shows its spinner while loading.
    public static void setVisible(SwipeRefreshLayout layout, Boolean refreshing) {
        layout.setRefreshing(Boolean.TRUE.equals(refreshing));
    }

    // Gone when true, shown otherwise.
    public static void setGone(View view, Boolean gone) {
        // A null flag counts as false, so the view stays visible.
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }

    // The selected entry of a list is marked in bold.
    public static void setSelectedBold(TextView view, Boolean selected) {
        boolean isSelected = Boolean.TRUE.equals(selected);
        view.setSelected(isSelected);
        // Typeface.create keeps the current family and only switches between bold and normal.
        view.setTypeface(Typeface.create(view.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    // Loads an image url into the view; an empty url clears it.
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending load for this view, so a late result for an earlier url
            // cannot replace the cleared image.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    // Loads a logo url into an image view, or as the background of any other view.
    public static void loadLogo(View view, String url) {
        if (view instanceof ImageView) {
            loadImage((ImageView) view, url);
        } else if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setBackground(null);
        } else {
            // A custom target is needed because Glide's plain into() loads only into an ImageView.
            // Each callback routes that stage's drawable to the background.
            Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
                @Override
                protected void onResourceCleared(Drawable placeholder) {
                    // On clear, the placeholder (possibly null) replaces the loaded drawable, so
                    // the view does not keep an image Glide has released.
                    getView().setBackground(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    getView().setBackground(errorDrawable);
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    getView().setBackground(resource);
                }
            });
        }
    }

    // A round avatar from its url; without one (or while loading) the person's initials on a colored circle.
    public static void loadAvatar(ImageView view, String url, String name, Drawable placeholder,
                                  Integer backgroundColor, Integer textColor) {
        // The fallback is built on every call, because it also serves as the placeholder while
        // loading and as the error image.
        Drawable fallback = placeholder != null ? placeholder : initialsDrawable(view, name, backgroundColor, textColor);
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(fallback);
            return;
        }
        // The loaded image is cropped to a circle to match the circular fallback.
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(fallback).error(fallback).into(view);
    }

    private static Drawable initialsDrawable(View view, String name, Integer backgroundColor, Integer textColor) {
        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE_PX, AVATAR_SIZE_PX, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null or zero color counts as unset and gets the fixed fallback color; the text color
        // below works the same way.
        paint.setColor(backgroundColor != null && backgroundColor != 0 ? backgroundColor : 0xFF9E9E9E);
        canvas.drawCircle(AVATAR_SIZE_PX / 2f, AVATAR_SIZE_PX / 2f, AVATAR_SIZE_PX / 2f, paint);
        String initials = initials(name);
        if (!initials.isEmpty()) {
            paint.setColor(textColor != null && textColor != 0 ? textColor : 0xFFFFFFFF);
            // The text size is 40% of the side: 38.4 px for 96.
            paint.setTextSize(AVATAR_SIZE_PX * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Centers the text vertically: ascent is negative, so with an ascent of -35 and a
            // descent of 9, y is 48 - (-26)/2 = 61.
            float y = AVATAR_SIZE_PX / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(initials, AVATAR_SIZE_PX / 2f, y, paint);
        }
        return new BitmapDrawable(view.getResources(), bitmap);
    }

    static String initials(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Splits on runs of whitespace after trimming, so "north  river school" gives "NR",
        // because at most two letters are taken.
        for (String part : name.trim().split("\\s+")) {
            // A blank name splits into one empty part, which gives empty initials and a circle
            // without text. codePointAt keeps a surrogate pair whole.
            if (!part.isEmpty() && builder.length() < 2) {
                builder.appendCodePoint(Character.toUpperCase(part.codePointAt(0)));
            }
        }
        return builder.toString();
    }
}
