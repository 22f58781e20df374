/*
 * Downloads a file from the URL given as the intent's url extra into the databases directory, runs
 * it into the local drug database and reports each stage by broadcast. onStartCommand stores the
 * URL and starts a DownloadThread. The thread posts progress, start, finished and error messages
 * to a DownloadHandler. The handler turns each message into a broadcast whose type extra holds one
 * of the TYPE_ constants. The service stops itself when the thread ends, on success or failure.
 */
package com.ky.medical.reference.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

import app.database.DatabaseHelper;
import app.http2.FileUtils;
import cyvovik.DrugReferenceDao;

public class ExpandDataDownloadService extends Service {

	/**
	 * TYPE_START is sent once the download is complete and the import begins, not when the
	 * download starts.
	 */
	public static final int TYPE_PROGRESS = 1;
	public static final int TYPE_START = 2;
	public static final int TYPE_FINISHED = 3;
	public static final int TYPE_ERROR = 4;
	
	public static final String TAG = ExpandDataDownloadService.class.getName();
	
	// downloadUrl
	public String downloadUrl;

	// set message handler
	public DownloadHandler handler;

	// download thread
	public DownloadThread downloadThread;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		super.onStartCommand(intent, flags, startId);

		// set downloadUrl
		if (intent.hasExtra("url")) {
			downloadUrl = intent.getStringExtra("url");
		}
		else {
			return START_NOT_STICKY;
		}

		// Created on the thread that calls onStartCommand, so its messages are handled on that
		// thread's looper rather than on the download thread.
		handler = new DownloadHandler();
		downloadThread = new DownloadThread();
		downloadThread.start();

		return START_NOT_STICKY;
	}

	/**
	 * download class
	 */
	public class DownloadThread extends Thread {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();

			DefaultHttpClient client = new DefaultHttpClient();
			HttpParams params = client.getParams();
			// Redirect responses are not followed, and a connection attempt gives up after 30,000
			// ms.
			params.setParameter(ClientPNames.HANDLE_REDIRECTS, false);
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
			InputStream is = null;
			FileOutputStream fos = null;

			try {
				HttpGet getRequest = new HttpGet(app.network.ServerMap.map(downloadUrl));
				HttpResponse response = client.execute(getRequest);
				// Stays 0 when there is no Content-Length header, which turns off progress
				// messages. A value above Integer.MAX_VALUE makes parseInt throw, which leads to
				// the error broadcast.
				long totalSize = 0;
				for (Header header : response.getAllHeaders()) {
					if (header.getName().equalsIgnoreCase("Content-Length")) {
						totalSize = Integer.parseInt(header.getValue());
						break;
					}
				}

				is = response.getEntity().getContent();
				// Returning here sends no message at all, but the finally block still stops the
				// service.
				if (is == null) {
					return;
				}

				// The body is written under a temporary name and renamed only after the whole
				// stream has been read, so a failed download never produces expand.db.
				File tempFile = new File(FileUtils.getDatabasesDir() +
						"expand.tmp");
				fos = new FileOutputStream(tempFile);

				byte[] data = new byte[1024 * 10];
				long restSize = 0;

				int readSize = 0;

				while ((readSize = is.read(data)) > 0) {
					restSize += readSize;
					fos.write(data, 0, readSize);

					// progress is only reported when the total size is known
					if (totalSize > 0) {
						// Multiplying before dividing keeps integer precision: 5,120 of 20,480
						// bytes gives 25.
						long progress = 100 * restSize /
								totalSize;

						Bundle bundle = new Bundle();
						bundle.putLong("size", progress);

						msg = new Message();
						msg.setData(bundle);
						msg.what = TYPE_PROGRESS;
						handler.sendMessage(msg);
					}
				}

				fos.flush();

				File expandFile = new File(FileUtils.getDatabasesDir() +
						"expand.db");
				tempFile.renameTo(expandFile);

				// 解压缩: the package's statements go into the local database, which then holds its data version
				msg = new Message();
				msg.what = TYPE_START;
				handler.sendMessage(msg);
				try (BufferedReader script = new BufferedReader(new FileReader(expandFile))) {
					DatabaseHelper.run(new DrugReferenceDao(getApplicationContext()).helper.getWritableDatabase(), script);
				}

				msg = new Message();
				msg.what = TYPE_FINISHED;
				handler.sendMessage(msg);

				is.close();
				fos.close();

			} catch (Exception e) {
				e.printStackTrace();
				msg = new Message(); // the last message may still be queued; the error goes in a new one
				Bundle err_msg = new Bundle();
				// This message keeps what at 0, so the handler knows it only by a non-empty
				// err_msg; an exception with a null message results in no broadcast.
				err_msg.putString("err_msg", e.getMessage());
				msg.setData(err_msg);
				handler.sendMessage(msg);
			} finally {
				try {
					if (fos != null) fos.close();
				} catch (IOException ignored) {
				}
				try {
					if (is != null) is.close();
				} catch (IOException ignored) {
				}
				// Reached on every path, including the early return, so each start command makes
				// one attempt.
				stopSelf();
			}
		}
	}

	@SuppressLint("HandlerLeak")
	public class DownloadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			Intent msgIntent = new Intent("com.ky.medical.reference.broadcast.BROADCAST_DOWNLOAD_EXPAND_DATA");

			if (data != null) {

				// get error msg
				String err_msg = data.getString("err_msg");
				// The error broadcast is sent here, before the switch; because its message has
				// what 0, no case below matches it.
				if (!TextUtils.isEmpty(err_msg)) {
					msgIntent.putExtra("type", TYPE_ERROR);
					msgIntent.putExtra("message", err_msg);
					sendBroadcast(msgIntent);
				}
			}

			if (Thread.currentThread().isInterrupted()) {
				// interrupt thread so doing nothing
				return;
			}

			switch (msg.what) {
			case TYPE_START:
				msgIntent.putExtra("type", TYPE_START);
				sendBroadcast(msgIntent);
				break;
			case TYPE_PROGRESS:
				msgIntent.putExtra("type", TYPE_PROGRESS);
				// Percentage from 0 to 100, computed in DownloadThread.
				msgIntent.putExtra("size", data.getLong("size"));
				sendBroadcast(msgIntent);
				break;
			case TYPE_FINISHED:
				msgIntent.putExtra("type", TYPE_FINISHED);
				sendBroadcast(msgIntent);
				break;
			}
		}
	}
}
