/*
 * Turns a DownloadManager completion broadcast into a call on a DownloadCallback. It looks up the
 * download's row by the id carried in the intent and reads its status. A failed download is
 * removed before onError is called; a successful one calls onComplete. Any other status, or no
 * matching row, produces no callback. It pairs with DownloadTask, which reports only the start
 * when it enqueues, so the end of a transfer reaches the caller through this receiver.
 */
package com.norvotia.crazyenglish.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.norvotia.crazyenglish.listener.CallbackListener;

/*
* Broadcast receiver that listens to download completion
* */

public class DownloadReceiver extends BroadcastReceiver {

    /**
     * Called without a null check, so the receiver must be built with a non-null callback.
     */
    private CallbackListener.DownloadCallback downloadCallback;

    public DownloadReceiver(CallbackListener.DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor cu = null;
        try {
            DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query qry = new DownloadManager.Query();
            // A missing id extra yields -1, which matches no download, so the cursor is empty and
            // moveToFirst below returns false.
            qry.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            cu = dm.query(qry);

            int columnIndex = cu.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (cu.moveToFirst()){
                int status = cu.getInt(columnIndex);

                switch (status){
                    case DownloadManager.STATUS_FAILED: {
                        int failedReason = cu.getInt(cu.getColumnIndex(DownloadManager.COLUMN_REASON));
                        // Every reason, the listed ones and an HTTP status such as 404 alike,
                        // removes the download and calls onError.
                        switch (failedReason){

                            case DownloadManager.ERROR_CANNOT_RESUME:
                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            case DownloadManager.ERROR_UNKNOWN:
                            case DownloadManager.ERROR_FILE_ERROR:
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            default:
                                // The entry is removed by its own id column;
                                // DownloadManager.remove cancels it and deletes its file, partial
                                // or complete, before the caller is told of the failure.
                                dm.remove(cu.getLong(cu.getColumnIndex(DownloadManager.COLUMN_ID)));
                                downloadCallback.onError();
                                break;
                        }
                    }
                    break;
                    // Pending, running and paused statuses match no case and produce no callback;
                    // only the two final states are acted on.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        downloadCallback.onComplete();
                        break;
                }
            }
            cu.close();
        } catch (Exception e) {
            if (cu != null) cu.close();
            downloadCallback.onError();
            e.printStackTrace();
        }
    }
}
