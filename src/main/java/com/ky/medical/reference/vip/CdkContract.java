package com.ky.medical.reference.vip;

/**
 * The activation-code (CDK) exchange of the VIP items screen.
 */
public interface CdkContract {

    interface CdkView {
        void openUrl(String url);

        void showError(String message);
    }
}
