/*
 * Pages through a list of image URLs from the launching intent, each in a zoomable PhotoView
 * inside a HackyViewPager, starting at the given pageIndex and showing "n/total" in the header.
 * The pager adapter builds one PhotoView per page on demand, and the page listener keeps pageIndex
 * and the header in step with swiping. A download tap starts an AsyncTask for the visible page's
 * URL that saves it under the public Pictures folder, registers it with the media store and
 * scanner, and toasts the result. onDestroy cancels the last started task.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.HttpUtil2;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;
import cn.dorvebex.emrandroid.widget.HackyViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;
import uk.co.senab.photoview.PhotoView;

public class ViewImageListActivity extends BaseCompatActivity {
    public Context context;
    public ImageLoader imageLoader;
    public HackyViewPager viewPager;
    public ArrayList<String> urls;
    public TextView titleText;
    public ImageView downloadButton;
    public ImageView backButton;
    public ImageListDownloadTask downloadTask;
    /**
     * Zero-based position of the page on screen. It is written from the intent, by
     * PageChangeListener and by the download click.
     */
    public int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image_list);
        this.context = this;
        this.imageLoader = ImageLoader.getInstance();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.urls = extras.getStringArrayList("urls");
            // getInt returns 0 when the key is missing, so the first page is the default.
            this.pageIndex = extras.getInt("pageIndex");
        }

        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.downloadTask != null) {
            this.downloadTask.cancel(true);
            this.downloadTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("urls", this.urls);
    }

    private void initViews() {
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.black));
        this.titleText = (TextView) findViewById(R.id.app_header_title);
        // The header is one-based: pageIndex 2 with 7 URLs shows "3/7".
        this.titleText.setText((this.pageIndex + 1) + "/" + this.urls.size());
        this.downloadButton = (ImageView) findViewById(R.id.iv_download);
        this.backButton =  (ImageView) findViewById(R.id.iv_back);
        this.viewPager = (HackyViewPager) findViewById(R.id.view_pager);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this.context);
        // The adapter receives the activity's own list reference through setUrls, so both see the
        // same list object.
        adapter.setUrls(this.urls);

        this.viewPager.setAdapter(adapter);
        // This call comes after setAdapter because the pager can only move to a position its
        // adapter reports.
        this.viewPager.setCurrentItem(this.pageIndex);
    }

    private void initListeners() {
        // setOnPageChangeListener keeps a single listener, so another registration of this kind
        // would replace this one.
        this.viewPager.setOnPageChangeListener(new PageChangeListener());

        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the pager's current item instead of relying on the field, so the URL
                // saved is the one on screen.
                pageIndex = viewPager.getCurrentItem();
                downloadTask = new ImageListDownloadTask(urls.get(pageIndex));
                downloadTask.execute();
            }
        });
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            pageIndex = position;
            // Uses the same one-based format as initViews, e.g. position 0 of 4 shows "1/4".
            titleText.setText((pageIndex + 1) + "/" + urls.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        public ArrayList<String> urls;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        public ImagePagerAdapter(Context context, ArrayList<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing until setUrls supplies
            // one.
            return this.urls == null ? 0 : this.urls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys
            // and rebuilds all of them.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed back is the PhotoView that instantiateItem added, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh PhotoView is built for each page. The pager destroys pages away from the
            // current one and calls this again when they come back.
            PhotoView photoView = new PhotoView(this.context);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            String url = urls.get(position);
            // Loading goes through the outer activity's imageLoader, which onCreate must set
            // before the adapter is attached.
            imageLoader.displayImage(url, photoView);
            // The view itself is returned as the page key, which isViewFromObject matches by
            // identity.
            container.addView(photoView, 0);

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }
    }

    public class ImageListDownloadTask extends AsyncTask<Object, Integer, File> {
        public Exception exception;
        public String url;
        public String savedPath;

        public ImageListDownloadTask(String url) {
            this.url = url;
        }


        @Override
        public void onPreExecute() {
            // Disabling the button until onPostExecute keeps taps from launching a second download
            // meanwhile.
            downloadButton.setEnabled(false);
        }

        @Override
        public File doInBackground(Object... params) {
            File result = null;
            try {
                // Saves under <external storage>/Pictures/healthapp. mkdir only adds the final
                // folder.
                File path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + "healthapp");
                if (!path.exists())
                    path.mkdir();

                String ext = ".jpg";
                // With a lowercase comparison, "IMG.GIF" maps to ".gif", and anything that is not
                // png or gif is saved as ".jpg".
                if (this.url.toLowerCase().endsWith(".png")) {
                    ext = ".png";
                } else if (this.url.toLowerCase().endsWith(".gif")) {
                    ext = ".gif";
                }

                // A millisecond timestamp names the file, e.g. 1700000000000.jpg.
                this.savedPath = path + File.separator + System.currentTimeMillis() + ext;
                result = HttpUtil2.downloadFile(this.url, this.savedPath, null);
            } catch (Exception e) {
                // The failure is kept for onPostExecute, since the background thread cannot show a
                // toast.
                exception = e;
            }

            return result;
        }


        @Override
        public void onPostExecute(File file) {
            downloadButton.setEnabled(true);

            // A stored exception takes priority over a null result, so the user sees the
            // exception's message.
            if (exception != null) {
                showToast(exception.getMessage());
            } else if (file == null) {
                showToast("图片保存失败");
            } else {
                try {
                    // The MediaStore entry takes savedPath as its title. If FileNotFoundException
                    // is thrown it is just printed, and the code still broadcasts and reports
                    // success.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), savedPath, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                // The scan broadcast targets the saved file's URI so media apps pick it up.
                context.sendBroadcast(intent);

                showToast("图片保存成功");
            }
        }
    }
}
