package com.ky.medical.reference.receiver.oppo;

import c.h.a.c.b_2;
import c.h.a.d.f_2;
import c.l.a.d.a_2;
import c.o.d.a.q.a.e_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OPPO push callback; on successful registration the register id is reported.
 */
public class OppoPushCallBack implements b_2 {

    @Override
    public void onRegister(int responseCode, String registerId) {
        // This runs before the status check, so failed attempts also reach a_2.b with their code
        // and id.
        a_2.b("oppo", "状态" + responseCode + "   id=" + registerId);
        // Only a response code of 0 sends the register id on; any other code ends the method after
        // the a_2.b call.
        if (responseCode == 0) {
            Map<String, String> params = new HashMap<>();
            // The id goes under the single key "oppo_regid".
            params.put("oppo_regid",registerId);
            try {
                // Both checked exceptions from e_2.a are caught here, so onRegister never throws
                // them.
                e_2.a(params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUnRegister(int responseCode) {

    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {

    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {

    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {

    }

    @Override
    public void onGetUserAccounts(int responseCode, List<f_2> list) {

    }

    @Override
    public void onSetUserAccounts(int responseCode, List<f_2> list) {

    }

    @Override
    public void onUnsetUserAccounts(int responseCode, List<f_2> list) {

    }

    @Override
    public void onGetTags(int responseCode, List<f_2> list) {

    }

    @Override
    public void onSetTags(int responseCode, List<f_2> list) {

    }

    @Override
    public void onUnsetTags(int responseCode, List<f_2> list) {

    }

    @Override
    public void onGetAliases(int responseCode, List<f_2> list) {

    }

    @Override
    public void onSetAliases(int responseCode, List<f_2> list) {

    }

    @Override
    public void onUnsetAliases(int responseCode, List<f_2> list) {

    }
}
