/*
 * Shows one image from a URL passed in the launching intent in a zoomable PhotoView, with a back
 * button that closes the screen and an optional download button. A download tap starts an
 * AsyncTask that fetches the same URL into a timestamped file under the public Pictures folder,
 * then registers that file with the media store and the media scanner and reports the outcome in a
 * toast. The task reads the activity's button and context, so it depends on the activity being
 * alive, and onDestroy cancels it.
 */
package cn.dorvebex.emrandroid.emractivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import app.util.HttpUtil2;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;

import com.nostra13.universalimageloader.core.ImageLoader;
import uk.co.senab.photoview.PhotoView;

public class ViewImageActivity extends BaseCompatActivity {
    public PhotoView imageView;
    public ImageView downloadButton;
    public ImageView backButton;
    public Context context;
    public String url;
    /**
     * A value of 1 hides the download button. It keeps its initial 1 only when the intent carries
     * no extras at all; a bundle without the key yields 0, which shows the button.
     */
    public int no_download = 1;
    /**
     * Holds only the most recently started task, and that is the one onDestroy cancels.
     */
    public ImageDownloadTask downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.url = extras.getString("url");
            this.no_download = extras.getInt("no_download",0);
        }
        this.context = this;

        // Views must be looked up before listeners are attached and before the loader targets
        // imageView, so this order is needed.
        initViews();
        initListeners();

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader singleton fills the PhotoView asynchronously, so the image may
        // appear after the screen is shown.
        imageLoader.displayImage(this.url, this.imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.downloadTask != null) {
            // cancel(true) may interrupt the running download, and a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute, so no toast or media insert follows.
            this.downloadTask.cancel(true);
            this.downloadTask = null;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", this.url);
    }


    private void initViews() {
        Window window = this.getWindow();
        // The visibility decision below reads no_download, so onCreate must read the extras before
        // calling this.
        window.setStatusBarColor(getResources().getColor(R.color.black));
        this.imageView = (PhotoView) findViewById(R.id.iv_image);
        this.downloadButton = (ImageView) findViewById(R.id.iv_download);
        this.backButton =  (ImageView) findViewById(R.id.iv_back);
        if(this.no_download == 1) {
            this.downloadButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initListeners() {
        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadTask = new ImageDownloadTask(url);
                downloadTask.execute();
            }
        });
    }

    public class ImageDownloadTask extends AsyncTask<Object, Integer, File> {
        public Exception exception;
        public String url;
        public String savedPath;

        public ImageDownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
            // The button stays disabled while the task runs, so repeated taps cannot start
            // overlapping downloads; onPostExecute re-enables it.
            downloadButton.setEnabled(false);
        }

        @Override
        public File doInBackground(Object... params) {
            File result = null;
            try {
                // The target folder is <external storage>/Pictures/healthapp. mkdir creates only
                // the last level, so Pictures must already exist.
                File path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + "healthapp");
                if (!path.exists())
                    path.mkdir();

                String ext = ".jpg";
                // The suffix check ignores case, so ".../A.PNG" gives ".png", while ".jpeg",
                // ".webp" or a URL ending in a query string all fall back to ".jpg".
                if (this.url.toLowerCase().endsWith(".png")) {
                    ext = ".png";
                } else if (this.url.toLowerCase().endsWith(".gif")) {
                    ext = ".gif";
                }

                // The file name is the current epoch milliseconds plus the extension, e.g.
                // 1700000000000.png.
                this.savedPath = path + File.separator + System.currentTimeMillis() + ext;
                result = HttpUtil2.downloadFile(this.url, this.savedPath, null);
            } catch (Exception e) {
                // The exception is stored here and reported in onPostExecute, which runs on the
                // main thread where toasts can be shown.
                exception = e;
            }

            return result;
        }


        @Override
        public void onPostExecute(File file) {
            downloadButton.setEnabled(true);

            // A caught exception is checked first, so its message is shown instead of the generic
            // failure text.
            if (exception != null) {
                showToast(exception.getMessage());
            } else if (file == null) {
                showToast("图片保存失败");
            } else {
                try {
                    // Inserts the image into MediaStore with savedPath as its title. A
                    // FileNotFoundException here is only logged, and the scanner broadcast and
                    // success toast still follow.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), savedPath, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                // Asks the media scanner to index the saved file itself so gallery apps can list
                // it.
                context.sendBroadcast(intent);

                showToast("图片保存成功");
            }
        }
    }
}
