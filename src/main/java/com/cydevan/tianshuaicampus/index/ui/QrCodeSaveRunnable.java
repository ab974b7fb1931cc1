/*
 * Runs the host activity's QR code download on whatever thread starts it, passing the URL the
 * activity last stored.
 */
package com.cydevan.tianshuaicampus.index.ui;

class QrCodeSaveRunnable implements Runnable {
    private final TicketInfoActivity activity;

    QrCodeSaveRunnable(TicketInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.download(activity.mQRCodePath);
    }
}
