package com.ky.medical.reference;

import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

/**
 * 百度推送消息receiver
 */
public class PushReceiver extends PushMessageReceiver {

	/**
	 * Each override below only writes a debug log line tagged "PushReceiver". No push callback
	 * changes app state here, and being final, none can be extended.
	 */
	@Override
	public final void a() {
		Log.d("PushReceiver", "onBind");
	}

	@Override
	public final void b() {
		Log.d("PushReceiver", "onUnbind");
		
	}

	@Override
	public final void c() {
		Log.d("PushReceiver", "onSetTags");
		
	}

	@Override
	public final void d() {
		Log.d("PushReceiver", "onDelTags");
		
	}

	@Override
	public final void e() {
		Log.d("PushReceiver", "onListTags");
		
	}

	@Override
	public final void f() {
		Log.d("PushReceiver", "onMessage");
		
	}

	@Override
	public final void g() {
		Log.d("PushReceiver", "onNotificationClicked");
		
	}

	@Override
	public final void h() {
		Log.d("PushReceiver", "onNotificationArrived");
		
	}

}
