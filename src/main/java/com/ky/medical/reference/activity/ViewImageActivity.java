/*
 * Shows one image from a URL full screen in a zoomable PhotoView, with an optional button that
 * saves it to the image directory. The URL and the download switch come from the launching
 * intent's extras; ImageLoader loads the picture into the view. Each download tap starts a
 * SaveImageTask, which fetches the file to a timestamped .jpg on a background thread and reports
 * success or failure by toast.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import java.io.File;

import app.http2.HttpUtils;
import app.http2.FileUtils2;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片查看
 */
public class ViewImageActivity extends BaseActivity {

	public String imageUrl;
	/**
	 * Stays 1, which hides the download button, when the intent has no extras at all.
	 */
	public int noDownload = 1;
	
	public SaveImageTask saveTask;
	
	public PhotoView imageView;
	public ImageView downloadButton;
	public ImageView backButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.view_image);
		
		Bundle b = this.getIntent().getExtras();
        if (b != null) {
        	imageUrl = b.getString("url");
        	// With extras present but this key missing the value is 0, so the button shows.
        	noDownload = b.getInt("no_downlad", 0);
        }
        
        initViews();
        setupListeners();
        
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Cancelling prevents onPostExecute from running and toasting after the screen is gone.
		if (saveTask != null) {
			saveTask.cancel(true);
			saveTask = null;
		}
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        outState.putString("url", imageUrl);
    }
	
	private void setupListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	finish();
	        }
	    });
		
		downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {	 
            	saveTask = new SaveImageTask(imageUrl);
            	// execute runs onPreExecute at once, disabling the button, so a second tap cannot
            	// start a parallel save.
            	saveTask.execute();
            }
        });
	}
	
	private void initViews() {
		imageView = (PhotoView) findViewById(R.id.iv_image);
		downloadButton = (ImageView) findViewById(R.id.iv_download);
		backButton = (ImageView) findViewById(R.id.iv_back);
		
		// Only the exact value 1 hides the button; INVISIBLE keeps its space in the layout.
		if (noDownload == 1) {
			downloadButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public class SaveImageTask extends AsyncTask<Object, Integer, File> {
		
		public Exception error;
		public String url;

		public SaveImageTask(String url) {
			this.url = url;
		}
		
		@Override
		public void onPreExecute() {
			downloadButton.setEnabled(false);
		}

		@Override
		public File doInBackground(Object... params) {
			
			File file = null;
			
			try {
				// A millisecond timestamp names the file, so each save writes a new file instead
				// of overwriting the last.
				String filePath = FileUtils2.getImageDir() + File.separator + System.currentTimeMillis() + ".jpg";
                file = HttpUtils.downloadFile(url, filePath, null);
			} catch (Exception e) {
				// The exception is kept for onPostExecute, and file stays null.
				error = e;
			}
			
			return file;
		}

		@Override
		public void onPostExecute(File result) {
			downloadButton.setEnabled(true);
			
			// An exception is reported first with its own message; a null file without an
			// exception gets the generic failure text.
			if (error != null) {
				showToast(error.getMessage());
			} else if (result == null) {
				showToast("图片保存失败");
			} else {
				showToast("图片已保存到SD卡");
			}
		}
		
	}
	
}
