/*
 * Loads network images into ImageView widgets through Volley, using the request queue held by the
 * ApplicationEntry application object. Each display call builds a fresh ImageLoader with its own
 * BitmapCache, an in-memory LRU cache sized in bytes.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;

public class ImageLoaderUtil {
    private ApplicationEntry app;
    private Activity activity;

    /**
     * The activity's application must be an ApplicationEntry, or the cast throws
     * ClassCastException.
     */
    public ImageLoaderUtil(Activity activity){
        this.activity=activity;
        app = (ApplicationEntry) activity.getApplication();
    }
    public void displayImg(ImageView iv, String url){
        ImageLoader imageLoader = new ImageLoader(app.requestQueue, new BitmapCache());
        // The ddz image is shown both while the request is loading and if it fails.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv,R.mipmap.ddz,R.mipmap.ddz);
        imageLoader.get(url,listener);
    }
    public void displayImgHome(ImageView iv, String url){
        ImageLoader imageLoader = new ImageLoader(app.requestQueue, new BitmapCache());
        // A resource id of 0 leaves the view unchanged while loading and on error.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv,0,0);
        imageLoader.get(url,listener);
    }
    public void displayImg(ImageView iv,String url,int width,int height){
        ImageLoader imageLoader = new ImageLoader(app.requestQueue,new BitmapCache());
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv,0,0);
        // Volley decodes the bitmap to fit within the given width and height before it reaches the
        // view.
        imageLoader.get(url,listener,width,height);
    }
    class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String,Bitmap> cache;
        public BitmapCache(){
            // The 8 MiB budget is counted in bytes, because sizeOf below reports each entry's
            // pixel size.
            int maxSize = 1024*1024*8;
            cache = new LruCache<String,Bitmap>(maxSize){
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Pixel bytes per bitmap: a 1000x1000 ARGB_8888 bitmap has 4000 row bytes
                    // times 1000 rows = 4,000,000, so only two fit before the least recently used
                    // is evicted.
                    return bitmap.getRowBytes()*bitmap.getHeight();
                }
            };
        }
        @Override
        public Bitmap getBitmap(String s) {
            return cache.get(s);
        }

        @Override
        public void putBitmap(String s, Bitmap bitmap) {
            cache.put(s,bitmap);
        }
    }
}
