/*
 * Queues toast requests on this handler and later passes each one to the IShowToast target on the
 * handler's thread. Messages with what 1 carry an Integer and messages with what 2 carry a String.
 */
package com.ky.medical.reference.common.handler;

import android.os.Message;

import com.ky.medical.reference.common.api.IShowToast;

public class ShowTostHandler extends BaseHandler<IShowToast>{

    private static final int INT_MSG=1;
    private static final int TEXT_MSG=2;


    public ShowTostHandler(IShowToast reference) {
        super(reference);
    }

    public void sendIntMsg(int msg){
        sendMessage(Message.obtain(this,1,msg));
    }
    public void sendTextMsg(String txt){
        sendMessage(Message.obtain(this,2,txt));
    }

    @Override
    public void handleMessage(Message msg) {
        int type=msg.what;
        IShowToast iShowToast = getT();
        // The target has already been collected, so the message is dropped silently.
        if (iShowToast==null){
            return;
        }
        switch (type){
            case 1:
                getT().showToast((Integer) msg.obj);
                break;
            case 2:
                getT().showToast((String) msg.obj);
                break;
        }
    }
}
